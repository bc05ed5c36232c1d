/*
 * Turns a JumpDataBean into navigation by switching on its type string, with three entry points
 * that each recognise their own set of type values. goToActivity handles configured jumps;
 * JpushJopView handles push payloads and then records resId with PushTool; StartJopView handles a
 * smaller set and records nothing. Most cases delegate to ActionManage.Companion.builder(), a few
 * start an activity directly with an extra, and tab-level targets post an event on the default
 * EventBus instead of starting anything. Unmatched types do nothing, and only goToActivity lets
 * exceptions, including one from a null jump or type, reach the caller.
 */
package com.evribex.app.utils;

import android.content.Context;
import android.content.Intent;

import com.seltalio.plugin.afinal.log.ELog;
import com.evribex.app.ActionManage;
import com.evribex.app.bean.JumpDataBean;
import com.evribex.app.bean.ShareBean;
import com.evribex.app.division.activity.DivisionDetailActivity;
import com.evribex.app.event.MainPageItemEvent;
import com.evribex.app.event.ManTabSelectEvent;
import com.evribex.app.home.activity.AllNewActivity;
import com.evribex.app.home.activity.BBSSearchActivity;
import com.evribex.app.home.activity.SearchNewActivity;
import com.evribex.app.mine.activity.LessonRecordActivity;
import com.evribex.app.mine.activity.MyCollectActivity;
import com.evribex.app.sensors.tool.PushTool;

import org.greenrobot.eventbus.EventBus;

public class Util {

    /**
     * @param jump 跳转配置，按类型打开对应页面
     * @param shareBean 分享的配置
     */
    public static void goToActivity(Context context, JumpDataBean jump, ShareBean shareBean){

        // Switching on a null String throws NullPointerException, and nothing in this method
        // catches it, so jump and its type must be non-null.
        switch (jump.getType()){
            case "liveDetail":
                ActionManage.Companion.builder().doIntentLiveDetail(context,jump.resId);
                break;
            case "videoDetail":
                ActionManage.Companion.builder().doIntentLessonDetail(context,jump.resId);
                break;
            case "informationDetail":
                ActionManage.Companion.builder().doIntentNewsDetail(context,jump.resId);
                break;
            case "questionDetail":
                ActionManage.Companion.builder().doIntentInvitationDetail(context, jump.resId);
                break;
            case "caseDetail":
                ActionManage.Companion.builder().doIntentCaseDetail(context, jump.resId);
                break;
            case "dayTask":
                ActionManage.Companion.builder().doIntentRenwu(context);
                break;
            case "IntegralMall":
                ActionManage.Companion.builder().doIntentJfsc(context);
                break;
            case "channelList":
                // Tab targets post ManTabSelectEvent rather than start an activity, so they only
                // take effect if a subscriber is registered on the default EventBus when the event
                // is posted.
                EventBus.getDefault().post(new ManTabSelectEvent(ManTabSelectEvent.DIVISION));
                break;
            case "nativeChannelDetail":
                // The channel detail screen is opened directly, with the resource id under the
                // "categoryId" extra, which is the key DivisionDetailActivity has to read.
                Intent intent = new Intent(context, DivisionDetailActivity.class);
                intent.putExtra("categoryId", jump.getResId());
                context.startActivity(intent);
                break;
            case "extLinkChannelDetail":
                // External-link channels and plain extLink use the same web view route, and both
                // pass resUrl rather than resId.
                ActionManage.Companion.builder().doIntentWebView(context, jump.getResUrl());
                break;
            case "challengeAnswer":
                ActionManage.Companion.builder().doIntentJxdt(context);
                break;
            case "jppxList":
                EventBus.getDefault().post(new ManTabSelectEvent(ManTabSelectEvent.JPPX));
                break;
            case "jpkDetail":
                ActionManage.Companion.builder().doIntentJpkDetail(context, jump.getResId());
                break;
            case "trainingClassDetail":
                ActionManage.Companion.builder().doIntentPxkDetail(context, jump.getResId());
                break;
            case "extLink":
                ActionManage.Companion.builder().doIntentWebView(context,jump.getResUrl());
                break;
            case "cjmdmList":
                // Posts MainPageItemEvent(1) for a main-page subscriber to act on; no activity is
                // started here.
                EventBus.getDefault().post(new MainPageItemEvent(1));
                break;
            case "cjmdmDetail":
                ActionManage.Companion.builder().doIntentZhuanTiDetail(context,jump.resId);
                break;
            case "informationList":
                // informationList and caseList both open AllNewActivity with no extras, so the
                // intent does not say which list was asked for.
                context.startActivity(new Intent(context, AllNewActivity.class));
                break;
            case "myCollection":
                context.startActivity(new Intent(context,MyCollectActivity.class));
                break;
            case "lectureNotes":
                context.startActivity(new Intent(context, LessonRecordActivity.class));
                break;
            case "caseList":
                context.startActivity(new Intent(context, AllNewActivity.class));
                break;
            case "indexSearch":
                context.startActivity(new Intent(context, SearchNewActivity.class));
                break;
            case "caseSearch":
                // The case search screen receives resId under the "trainId" extra.
                Intent intent2 = new Intent(context, BBSSearchActivity.class);
                intent2.putExtra("trainId", jump.getResId());
                context.startActivity(intent2);
                break;
            case "workstation":
                EventBus.getDefault().post(new ManTabSelectEvent(ManTabSelectEvent.WORKSTATION));
                break;
            // feedback falls through to default and, like any unknown type, does nothing.
            case "feedback":
            default:
                break;
        }

    }

    /**
     * Handles push-payload types: every web-view case here (Link, channelLinkP, exchangeRecords)
     * passes resId, not resUrl, as the address. Any exception from the switch or from PushTool is
     * caught and logged, so the caller never sees it.
     */
    public static void JpushJopView(Context context, JumpDataBean jump){
        try {
            switch (jump.getType()){
                case "liveForeshow":
                    ActionManage.Companion.builder().doIntentLiveDetail(context, jump.resId);
                    break;
                case "Chair":
                    ActionManage.Companion.builder().doIntentLessonDetail(context, jump.resId);
                    break;
                case "Link":
                    ActionManage.Companion.builder().doIntentWebView(context, jump.resId);
                    break;
                case "channelP":
                    ActionManage.Companion.builder().doIntentZhuanquDetail(context, jump.resId);
                    break;
                case "channelLinkP":
                    ActionManage.Companion.builder().doIntentWebView(context, jump.resId);
                    break;
                case "exchangeRecords":
                    ActionManage.Companion.builder().doIntentWebView(context, jump.resId);
                    break;
                // indexPage has no navigation of its own, but it still reaches the PushTool record
                // after the switch.
                case "indexPage":
                default:
                    break;
            }
            // Records the push source only after the switch completes; if navigation throws, the
            // record is skipped. The current page is left to the tracked one.
            PushTool.getInstance().put(jump.resId, null);
        } catch (Exception e) {
            ELog.d("发生未知错误");
        }
    }

    /**
     * Handles a third set of types: Link here uses resUrl, and INFORMATION and BBS both open the
     * same doIntentInvitation route. No PushTool record is made, and exceptions are caught and
     * logged as in JpushJopView.
     */
    public static void StartJopView(Context context, JumpDataBean jump){
        try {
            switch (jump.getType()){
                case "liveForeshow":
                    ActionManage.Companion.builder().doIntentLiveDetail(context, jump.resId);
                    break;
                case "Chair":
                    ActionManage.Companion.builder().doIntentLessonDetail(context, jump.resId);
                    break;
                case "Link":
                    ActionManage.Companion.builder().doIntentWebView(context, jump.resUrl);
                    break;
                case "INFORMATION":
                    ActionManage.Companion.builder().doIntentInvitation(context);
                    break;
                case "BBS":
                    ActionManage.Companion.builder().doIntentInvitation(context);
                    break;
                case "IDENTITY":
                    ActionManage.Companion.builder().doIntentWansxxType(context);
                    break;
                // Unknown types, and a null type once its exception is caught, leave the current
                // screen unchanged.
                default:
                    break;
            }
        } catch (Exception e) {
            ELog.d("发生未知错误");
        }
    }
}
