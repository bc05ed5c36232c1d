/*
 * Routes app-wide navigation and tracking requests through a single builder: callers get a fresh
 * ActionBuilder from ActionManage.builder() and call one method per destination or tracking event.
 * Most methods either start a host activity with an Intent or hand the intent to RePlugin once
 * PluginManage reports the plugin ready. Web pages go through doIntentWebView, which the task,
 * points-mall, quiz and question-bank methods reuse after building their URLs. Tracking methods
 * parse a JSON string with Gson and pass the bean to a tracking tool. ActionBuilder holds no
 * fields, so calls share no state and may come in any order.
 */
package com.evribex.app

import android.content.Context
import android.content.Intent

import com.seltalio.plugin.afinal.alert.EToast
import com.seltalio.plugin.afinal.log.ELog
import com.seltalio.plugin.content.bean.CategoryDetail
import com.seltalio.plugin.content.bean.InvitationDetail
import com.seltalio.plugin.content.bean.NewDetailsBean
import com.seltalio.plugin.content.bean.NewDetailsDataDetail
import com.seltalio.plugin.live.bean.CourseDetailBean
import com.seltalio.plugin.live.bean.LiveDetailBean
import com.seltalio.plugin.live.jppx.JpkDetailsActivity
import com.seltalio.plugin.live.jppx.JppxDetailsActivity
import com.seltalio.plugin.live.lesson.LessonDetailActivity
import com.seltalio.plugin.live.play.PlayActivity
import com.google.gson.Gson
import com.evribex.app.completeuserinfo.activity.AuthenticationActivity
import com.evribex.app.completeuserinfo.activity.AuthenticationTypeActivity
import com.evribex.app.completeuserinfo.activity.AuthenticatuonDialogActivity
import com.evribex.app.completeuserinfo.activity.ChooseIdentityActivity
import com.evribex.app.division.activity.DivisionDetailActivity
import com.evribex.app.event.EventBusUtil
import com.evribex.app.event.LoginEvent
import com.evribex.app.event.MainPageItemEvent
import com.evribex.app.home.activity.AllNewActivity
import com.evribex.app.home.activity.BBSTopicCategoryActivity
import com.evribex.app.home.activity.LivingForeshowActivity
import com.evribex.app.home.activity.SpecialDetailActivity
import com.evribex.app.invite.Invite_DialogActivity
import com.evribex.app.mine.activity.SubscribeActivity
import com.evribex.app.mine.activity.UserInfoActivity
import com.evribex.app.network.KlnUrlConfig
import com.evribex.app.network.UrlConfig
import com.evribex.app.plugin.ManagePluginLister
import com.evribex.app.plugin.PluginConfig
import com.evribex.app.plugin.PluginManage
import com.evribex.app.sensors.tool.ConsumptionBrowseTool
import com.evribex.app.sensors.tool.ConsumptionTool
import com.evribex.app.sensors.tool.ForumTool
import com.evribex.app.user.login.LoginXActivity
import com.evribex.app.webview.LocalWebViewActivity
import com.evribex.app.wxapi.ShareBean
import com.evribex.app.wxapi.WXShareActivity
import com.evribex.app.wxapi.WebShareBean

import com.qihoo360.replugin.RePlugin
import com.qihoo360.replugin.model.PluginInfo


/**
 * Holds no instance state; it only exposes the companion builder() and the nested ActionBuilder.
 */
class ActionManage {
    companion object {
        /**
         * Returns a new ActionBuilder on each call. Because the builder is stateless, callers can
         * discard it after one use.
         */
        fun builder(): ActionBuilder {
            return ActionBuilder()
        }
    }

    /**
     * Each method builds its own Intent or URL from its arguments, so methods do not depend on one
     * another except where one delegates to another (for example doIntentKlnGoodsInfo to
     * doIntentLocalWebView).
     */
    class ActionBuilder {
        /**
         * 播放器
         * @param url 播放地址
         */
        fun doIntentLocalPlayer(context: Context, url:String) {
            var i = Intent(context, PlayActivity::class.java)
            // The extra key is the string "PlayActivity", matching the target class's simple name.
            // The same naming pattern is used by the lesson, live, Jpk, Jppx, invite and plugin
            // launches below.
            i.putExtra("PlayActivity", url)
            context.startActivity(i)
        }

        /**
         * 回放详情
         * @param id 视频ID
         */
        fun doIntentLessonDetail(context: Context, id:String) {
            // Starts the screen directly from the host's classpath rather than through
            // PluginManage, unlike the content-plugin methods further down.
            var i = Intent(context, LessonDetailActivity::class.java)
            i.putExtra("LessonDetailActivity", id)
            context.startActivity(i)
        }

        /**
         * 视频直播详情
         * @param id 视频ID
         */
        fun doIntentLiveDetail(context: Context, id:String) {
            // This is written fully qualified because the plugin's MainActivity would otherwise
            // clash with com.evribex.app.MainActivity, which doIntentMainApp resolves without an
            // import.
            var i = Intent(context, com.seltalio.plugin.live.MainActivity::class.java)
            // The key "MainActivity" is used here for the live plugin and again for the content
            // and webview plugins, but each intent targets a different class.
            i.putExtra("MainActivity", id)
            context.startActivity(i)
        }

        /**
         * 资讯详情
         * @param id 资讯ID
         */
        fun doIntentNewsDetail(context: Context, id:String) {
            // PluginManage is given the content package and a listener. Only onPluginFinish builds
            // and starts the intent, so the launch waits until PluginManage reports the plugin
            // through that callback.
            PluginManage.Builder().builder(context, PluginConfig.ContentPackage, object : ManagePluginLister {
                override fun onPluginFinish(pluginInfo: PluginInfo) {
                    // The class name is formed as package + ".MainActivity", so it tracks whatever
                    // PluginConfig.ContentPackage holds. The context captured here is the one used
                    // by RePlugin.startActivity when the callback runs.
                    var intent = RePlugin.createIntent(PluginConfig.ContentPackage, PluginConfig.ContentPackage+ ".MainActivity")
                    intent.putExtra("MainActivity", id)
                    RePlugin.startActivity(context, intent)
                }

                override fun onPluginException(error: String) {
                }
            })
        }

        /**
         * 案例详情
         * @param id 案例ID
         */
        fun doIntentCaseDetail(context: Context,id:String) {
            PluginManage.Builder().builder(context, PluginConfig.ContentPackage, object : ManagePluginLister {
                override fun onPluginFinish(pluginInfo: PluginInfo) {
                    // Same flow as doIntentNewsDetail; only the class suffix ".CaseActivity" and
                    // the extra key differ.
                    var intent = RePlugin.createIntent(PluginConfig.ContentPackage, PluginConfig.ContentPackage+ ".CaseActivity")
                    intent.putExtra("CaseActivity", id)
                    RePlugin.startActivity(context, intent)
                }

                override fun onPluginException(error: String) {
                }
            })
        }

        /**
         *
         * 求助详情
         *
         */
        fun doIntentInvitationDetail(context: Context,id:String) {
            PluginManage.Builder().builder(context, PluginConfig.ContentPackage, object : ManagePluginLister {
                override fun onPluginFinish(pluginInfo: PluginInfo) {
                    // Same flow again with ".InvitationActivity"; all three content-detail
                    // launches load PluginConfig.ContentPackage.
                    var intent = RePlugin.createIntent(PluginConfig.ContentPackage, PluginConfig.ContentPackage+ ".InvitationActivity")
                    intent.putExtra("InvitationActivity", id)
                    RePlugin.startActivity(context, intent)
                }

                override fun onPluginException(error: String) {
                }
            })
        }
        /**
         *
         *  专区详情
         *
         * @param id 专区分类ID
         */
        fun doIntentZhuanquDetail(context: Context, id: String) {
            // Passes the id under "categoryId", the same key that doIntentZhuanTiDetail and
            // doIntentF2fDetail use for their screens.
            context.startActivity(Intent(context, DivisionDetailActivity::class.java).putExtra("categoryId", id))
        }

        /**
         *
         *  专题详情
         *
         * @param id 专题分类ID
         */
        fun doIntentZhuanTiDetail(context: Context, id: String) {
            // Shares its target activity and extra key with doIntentF2fDetail, so both produce
            // identical intents for the same id.
            context.startActivity(Intent(context, SpecialDetailActivity::class.java).putExtra("categoryId", id))
        }

        /**
         * 进展课
         *
         * @param id 进展课Id
         */
        fun doIntentJpkDetail(context: Context, id: String) {
            var i = Intent(context, JpkDetailsActivity::class.java)
            // Prefixing "" leaves the id string unchanged, so an id of "15" is stored as "15".
            i.putExtra("JpkDetailsActivity", "" + id)
            context.startActivity(i)
        }

        /**
         * 培训课
         *
         * @param id 培训课Id
         */
        fun doIntentPxkDetail(context: Context, id: String) {
            var i = Intent(context, JppxDetailsActivity::class.java)
            i.putExtra("JppxDetailsActivity", "" + id)
            context.startActivity(i)
        }

        /**
         * F2F
         */
        fun doIntentF2fDetail(context: Context, id: String) {
            // Builds exactly the same intent as doIntentZhuanTiDetail.
            context.startActivity(Intent(context, SpecialDetailActivity::class.java).putExtra("categoryId", id))
        }

        /**
         *
         * 直接跳转直播
         *
         */
        fun doIntentLive(context: Context) {
            context.startActivity(Intent(context, LivingForeshowActivity::class.java))
        }


        /**
         *
         * 视频
         *
         */
        fun doIntentLesson(context: Context) {
            // Does not start an activity itself; it asks HomeActivity to switch to a child tab
            // described by MainPageItemEvent(2). doIntentF2f does the same with
            // MainPageItemEvent(1).
            HomeActivity.openHomeChialTab(context, MainPageItemEvent(2))
        }

        /**
         *
         * 资讯
         *
         */
        fun doIntentNews(context: Context) {
            // doIntentNews, doIntentCase and doIntentInvitation all open AllNewActivity with no
            // extras, so the resulting intents are identical.
            context.startActivity(Intent(context, AllNewActivity::class.java))
        }

        /**
         *
         * 案例
         *
         */
        fun doIntentCase(context: Context) {
            context.startActivity(Intent(context, AllNewActivity::class.java))
        }

        /**
         *
         * 求助
         *
         */
        fun doIntentInvitation(context: Context) {
            context.startActivity(Intent(context, AllNewActivity::class.java))
        }

        /**
         *
         * 专区
         *
         */
        fun doIntentZhuanqu(context: Context) {
            // Delegates to HomeActivity.openHomeTab with an index. doIntentPx passes 3 and
            // doIntentMine passes 4.
            HomeActivity.openHomeTab(context, 1)
        }

        /**
         *
         * 进展
         *
         */
        fun doIntentPx(context: Context) {
            HomeActivity.openHomeTab(context, 3)
        }

        /**
         *
         * F2F
         *
         */
        fun doIntentF2f(context: Context) {
            HomeActivity.openHomeChialTab(context, MainPageItemEvent(1))
        }

        /**
         *
         * 我的
         *
         */
        fun doIntentMine(context: Context) {
            HomeActivity.openHomeTab(context, 4)
        }

        /**
         *
         * 医网认证
         *
         */
        fun doIntentRenzheng(context: Context) {
            context.startActivity(Intent(context, AuthenticationActivity::class.java))
        }

        /**
         *
         * 任务
         *
         */
        fun doIntentRenwu(context: Context) {
            // The query string ?t= with the current epoch milliseconds is placed before the #
            // fragment. In a URL the query must come before the fragment; placed after #, the
            // value would become part of the route "/task" instead.
            doIntentWebView(context, UrlConfig.WEB_URL_ROOT + "/html/app/activity/index.html?t=" + System.currentTimeMillis() + "#/task")
        }

        /**
         * 分享详情
         */
        fun doIntentShareDetail(context: Context,data: String) {
            // Gson throws on malformed JSON and returns null for "null" (a null bean) or an empty
            // string. In either case no activity is started.
            val bean = try {
                Gson().fromJson(data, WebShareBean::class.java)
            } catch (e: Exception) {
                null
            } ?: return
            // The receiving screen reads it back under "sharebean".
            context.startActivity(Intent(context, WXShareActivity::class.java).putExtra("sharebean", ShareBean.Builder(bean.shareUrl)
                    .setTitle(bean.title)
                    .setImageUrl(bean.imageUrl)
                    .setText(bean.text)
                    .setId(bean.id)
                    .setType(bean.type)
                    .build()))
        }

        /**
         * 原生webview
         */
        fun doIntentLocalWebView(context: Context, url: String,title:String) {
            // Both values are passed as given, with no encoding or null handling, under the keys
            // "url" and "title".
            context.startActivity(Intent(context, LocalWebViewActivity::class.java)
                    .putExtra("url", url)
                    .putExtra("title", title))
        }


        /**
         * 药品详情
         */
        fun doIntentKlnGoodsInfo(context: Context, id: String) {
            // The id is appended to KlnUrlConfig.getGoodsInfo by plain string concatenation, so an
            // id of "42" yields that base followed by "42". The page opens in the host's own
            // WebView activity, not the webview plugin.
            doIntentLocalWebView(context, KlnUrlConfig.getGoodsInfo + id, "药品详情")
        }

        /**
         * plugin
         */
        fun doIntentWebView(context: Context, url: String) {
            // Loads PluginConfig.WebViewPackage and, once ready, opens its MainActivity with the
            // URL. Every web page reached through the task, mall, stream, quiz and question-bank
            // methods passes through here.
            PluginManage.Builder().builder(context, PluginConfig.WebViewPackage, object : ManagePluginLister {
                override fun onPluginFinish(pluginInfo: PluginInfo) {
                    // The target class is resolved as WebViewPackage + ".MainActivity", mirroring
                    // the content-plugin pattern.
                    var intent = RePlugin.createIntent(PluginConfig.WebViewPackage, PluginConfig.WebViewPackage+ ".MainActivity")
                    intent.putExtra("MainActivity", url)
                    RePlugin.startActivity(context, intent)
                }

                override fun onPluginException(error: String) {

                }
            })
        }


        /**
         * 积分商城
         */
        fun doIntentJfsc(context: Context) {
            // The URL is logged before delegating, so the timestamped address can be matched with
            // what the plugin loads.
            val url = UrlConfig.WEB_URL_ROOT + "/html/pay.html?t=" + System.currentTimeMillis() + "#/home"
            ELog.d("webview11:" + url)
            doIntentWebView(context, url)
        }

        /**
         * 我是积分流水
         */
        fun doIntentJfls(context: Context) {
            // Identical to doIntentJfsc except for the fragment route "#/integralStream".
            val url = UrlConfig.WEB_URL_ROOT + "/html/pay.html?t=" + System.currentTimeMillis() + "#/integralStream"
            ELog.d("webview11:" + url)
            doIntentWebView(context, url)
        }

        /**
         * 我的订阅
         */
        fun doIntentMyDingyue(context: Context) {
            context.startActivity(Intent(context, SubscribeActivity::class.java))
        }

        /**
         * 极速答题
         */
        fun doIntentJxdt(context: Context) {
            // Follows the same URL shape as doIntentRenwu: root + page path + "?t=" + millis +
            // "#/home".
            doIntentWebView(context, UrlConfig.WEB_URL_ROOT + "/html/speedAnswer/index.html?t=" + System.currentTimeMillis() + "#/home")
        }

        /**
         * 医生题库
         */
        fun doDoctorTiku(context: Context) {
            // Uses the query name "timeStamp" instead of "t" and has no fragment, so the timestamp
            // is the last part of the URL.
            doIntentWebView(context, UrlConfig.WEB_URL_ROOT + "/html/zkzx.html" + "?timeStamp=" + System.currentTimeMillis())

        }

        /**
         * 信息升级
         */
        fun doIntentInfoUpdata(context: Context) {
            context.startActivity(Intent(context, AuthenticatuonDialogActivity::class.java))
        }


        /**
         * 完善信息
         */
        fun doIntentWansxx(context: Context) {
            context.startActivity(Intent(context, ChooseIdentityActivity::class.java))
        }


        /**
         * Opens the authentication-type chooser directly, whereas doIntentWansxx opens
         * ChooseIdentityActivity.
         */
        fun doIntentWansxxType(context: Context) {
            context.startActivity(Intent(context, AuthenticationTypeActivity::class.java))
        }


        /**
         * 登录
         */
        fun doIntentLogin(context: Context) {
            context.startActivity(Intent(context, LoginXActivity::class.java))
        }

        /**
         * 首页
         */
        fun doIntentMainApp(context: Context) {
            // MainActivity here is com.evribex.app.MainActivity, not the live plugin's class of the
            // same name.
            context.startActivity(Intent(context, MainActivity::class.java))
        }

        /**
         * token失效
         */
        fun doIntentOutToken() {
            // Needs no Context; it posts LoginEvent(false) on the shared event bus, and whatever
            // subscribers are registered there handle the logged-out state.
            EventBusUtil.getEventBusUtil().post(LoginEvent(false))
        }
        /**
         * 话题详情
         */
        fun doIntentHuatiDtl(context: Context, id: String,name: String,position:String) {
            // All three values are sent as Strings, including position, under "topicId",
            // "topicName" and "position".
            context.startActivity(Intent(context, BBSTopicCategoryActivity::class.java).putExtra("topicId", id).putExtra("topicName", name).putExtra("position", position))
        }

        /**
         * 用户信息
         */
        fun doIntentUserInfo(context: Context,id: String,type: String) {
            // Passes the id and type under the plain keys "id" and "type".
            context.startActivity(Intent(context,UserInfoActivity::class.java).putExtra("id", id).putExtra("type", type))
        }

        /**
         * 用户邀请
         */
        fun doIntentInvite(context: Context,id: String) {
            // Uses the activity's simple class name as the extra key, as the player and lesson
            // launches do.
            context.startActivity(Intent(context,Invite_DialogActivity::class.java).putExtra("Invite_DialogActivity", id))
        }
        /**
         * 神策页浏览
         */
        fun SensorsPage(pageName: String){
            // Records a page view by name through the ConsumptionBrowseTool singleton; nothing is
            // parsed.
            ConsumptionBrowseTool.getInstance().put(pageName)
        }
        /**
         * 神策 (直播、录播、统计)
         */
        fun SensorsCourse(data: String,type: String){
            // Parses the JSON into CourseDetailBean before recording. Any exception from parsing
            // or from put is caught and logged, so the caller never sees a failure.
            try {
                ConsumptionTool.getInstance().put(Gson().fromJson(data, CourseDetailBean::class.java),type)
            }catch (e:Exception){
                ELog.e("神策", "直录播统计失败 直播 录播 统计")
            }
        }
        /**
         * 神策 (直播、录播、统计)
         */
        fun SensorsCourseLive(data: LiveDetailBean.Data,type: String){
            // Takes an already-parsed LiveDetailBean.Data, so only an exception from put itself
            // can reach the catch block.
            try {
                ConsumptionTool.getInstance().put(data,type)
            }catch (e:Exception){
                ELog.e("神策", "直录播统计失败 直播 录播 统计")
            }
        }
        /**
         * 神策 (直播、录播、互动)
         */
        fun SensorsCourseInteract(data: String,type: String,content: String){
            // Same as SensorsCourse plus a content argument, but exceptions are dropped without
            // logging.
            try {
                ConsumptionTool.getInstance().put(Gson().fromJson(data, CourseDetailBean::class.java),type,content)
            }catch (e:Exception){}
        }
        /**
         * 神策 (直播、录播、互动)
         */
        fun SensorsCourseInteractLive(data: LiveDetailBean.Data,type: String,content: String){
            // Live-data variant of SensorsCourseInteract; exceptions are likewise dropped without
            // logging.
            try {
                ConsumptionTool.getInstance().put(data,type,content)
            }catch (e:Exception){}
        }
        /**
         * 神策 (专区、专题、会议、资讯)
         */
        fun SensorsContent(data:String,type: String,tag: String){
            // Parses into NewDetailsBean. On any exception it shows a toast instead of writing to
            // the log.
            try {
                ConsumptionTool.getInstance().put(Gson().fromJson(data, NewDetailsBean::class.java),type)
            }catch (e:Exception){
                EToast.showToast("直录播统计失败,内容埋点")
            }
        }
        /**
         * 神策 (案例)
         */
        fun SensorsCase(data:String,type: String,types: String,tag: String){
            // Picks the ForumTool instance by type and records a CategoryDetail under types. There
            // is no try block here, so a Gson syntax error reaches the caller.
            ForumTool.getInstance(type).put(Gson().fromJson(data, CategoryDetail::class.java),types)
        }
        /**
         * 神策 (资讯)
         */
        fun SensorsNewDetails(data:String,type: String,types: String,tag: String){
            // Same shape as SensorsCase but parses into NewDetailsDataDetail. Parse errors
            // likewise propagate.
            ForumTool.getInstance(type).put(Gson().fromJson(data, NewDetailsDataDetail::class.java),types)
        }
        /**
         * 神策 (求助)
         */
        fun SensorsInvita(data:String,type: String,types: String,tag: String){
            // Same shape as SensorsCase but parses into InvitationDetail. Parse errors likewise
            // propagate.
            ForumTool.getInstance(type).put(Gson().fromJson(data, InvitationDetail::class.java),types)
        }
    }
}
