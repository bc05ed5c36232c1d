/*
 * Routes a content reference, given as a category code plus an id, to the matching detail screen
 * by building an explicit Intent and starting it. newsJump handles numeric source codes and
 * TrendingJump handles named post types. Both require category, context and id to be present, and
 * otherwise only log an error. A known category yields one Intent; an unknown one silently starts
 * nothing.
 */
package com.evribex.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evribex.ui.activity.BBSDetailActivity;
import com.evribex.ui.activity.BBSQuestionDetailActivity;
import com.evribex.ui.activity.LessonDetailActivity;
import com.evribex.ui.activity.LiveDetailActivity;
import com.evribex.ui.activity.NewsDetailActivity;

/**
 * 链接跳转工具类,提供相关的跳转业务及逻辑
 *
 */
public class LinkJumpUtil {
    public static final String TAG = "LinkJumpUtil";

    /**跳转到相关的界面,参数传递了新闻的id以及新闻的来源(资讯,问题id)
     * @param context 传入的上下文对象
     * @param extra1 跳转所参照的类别，註解extra
     * @param resId 跳转所需要传递的id
     */
    public static void newsJump(Context context, String extra1, String resId){
        // Blank values as judged by StringUtil.isBlank, or a null context, skip navigation
        // entirely and only log.
        if (!StringUtil.isBlank(extra1) && context != null && !StringUtil.isBlank(resId)){
            Intent intent = null;
            switch (extra1){
                // Codes "0" and "2" open the same news screen and differ only in the fromType
                // extra passed along; "1" opens the question screen with fromType "1".
                case "0":
                    intent = new Intent(context,NewsDetailActivity.class);
                    intent.putExtra("id",resId);
                    intent.putExtra("fromType","0");
                    break;
                case "1":
                    intent = new Intent(context,BBSQuestionDetailActivity.class);
                    intent.putExtra("id",resId);
                    intent.putExtra("fromType","1");
                    break;
                case "2":
                    intent = new Intent(context,NewsDetailActivity.class);
                    intent.putExtra("id",resId);
                    intent.putExtra("fromType","2");
                    break;
                default:
                    break;
            }
            if (intent != null){
                // On Android, starting an activity from a non-Activity context such as the
                // application context requires FLAG_ACTIVITY_NEW_TASK; otherwise startActivity
                // throws.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        }else {
            LogUtil.e(TAG,"缺少必要参数,无法跳转!");
        }
    }
    /**跳转到相关的界面
     * @param context 传入的上下文对象
     * @param type 跳转所参照的类别  帖子类型，
     * （question，Chair，case，userPost，information资讯，LiveForeshow直播预告）
     * @param resId 跳转所需要传递的id
     */
    public static void TrendingJump(Context context, String type, String resId){
        if (!StringUtil.isBlank(type) && context != null && !StringUtil.isBlank(resId)){
            Intent intent = null;
            switch (type){
                // question, case and userPost share one detail screen, told apart by the int type
                // extra (4, 2 and 8), with the id under "resId". Chair and LiveForeshow instead
                // pass the id as "courseId".
                case "question":
                    intent = new Intent(context,BBSDetailActivity.class);
                    intent.putExtra("resId",resId);
                    intent.putExtra("type",4);
                    break;
                case "Chair":
                    intent = new Intent(context,LessonDetailActivity.class);
                    intent.putExtra("courseId",resId);
                    break;
                case "case":
                    intent = new Intent(context,BBSDetailActivity.class);
                    intent.putExtra("resId",resId);
                    intent.putExtra("type",2);
                    break;
                case "userPost":
                    intent = new Intent(context,BBSDetailActivity.class);
                    intent.putExtra("resId",resId);
                    intent.putExtra("type",8);
                    break;
                // Builds the same intent as newsJump with code "0".
                case "information"://资讯
                    intent = new Intent(context,NewsDetailActivity.class);
                    intent.putExtra("id",resId);
                    intent.putExtra("fromType","0");
                    break;
                case "LiveForeshow"://直播预告
                    intent = new Intent(context,LiveDetailActivity.class);
                    intent.putExtra("courseId",resId);
                    break;
                default:
                    break;
            }
            if (intent != null){
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        }else {
            LogUtil.e(TAG,"缺少必要参数,无法跳转!");
        }
    }
}
