/*
 * Turns a string response into an IBaseNetRequestQueueCallback result, and first checks that the
 * body can be mapped onto clazz. onSucceed moves itself off the main thread and looks for one
 * errorCode/message pair in the body's data field, which clears the stored token and user id and
 * opens LoginActivity. For BaseRequestEntity requests it then writes obj into the body's request
 * field before parsing. Parse failures and non-200 codes go to onFailed, and each callback call is
 * posted through ThreadUtil.post.
 */
package com.evribex.module.nohttp;

import android.content.Intent;

import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Response;
import com.evribex.app.ManagerApplication;
import com.evribex.cache.sp.MyPreferences;
import com.evribex.cache.sp.SpHelper;
import com.evribex.module.nohttp.callback.IBaseNetRequestQueueCallback;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.BaseResponseEntity;
import com.evribex.ui.activity.LoginActivity;
import com.evribex.util.JsonUtil;
import com.evribex.util.LogUtil;
import com.evribex.util.ThreadUtil;

final class ClassResponseListener implements OnResponseListener<String> {

    final String finalUrl;
    final IBaseNetRequestQueueCallback callback;
    /**
     * The original request payload; when it is a BaseRequestEntity it is merged into the reply
     * under the key request, so the caller gets the reply and its request back in one JSON string.
     */
    final Object obj;
    /**
     * Used only to check that the reply parses; the callback still receives a string, never the
     * parsed object.
     */
    final Class clazz;

    ClassResponseListener(String finalUrl, IBaseNetRequestQueueCallback callback, Object obj, Class clazz){
        this.finalUrl = finalUrl;
        this.callback = callback;
        this.obj = obj;
        this.clazz = clazz;
    }

    @Override
    public void onStart(int what) {

    }

    @Override
    public void onSucceed(final int what, final Response<String> response) {
        // When NoHttp delivers on the main thread, the same call is handed to ThreadUtil.execute
        // and this call returns, so the JSON work and the possible activity launch run only when
        // isMainThread reports false.
        if (ThreadUtil.isMainThread()){
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    onSucceed(what, response);
                }
            });
        }else {
            if (response.responseCode() == 200) {
                LogUtil.i("NetRequest", "所请求接口为：" + finalUrl + "\n返回数据为：" + response.get());
                String data = JsonUtil.getKeyValue(response.get(), "data");
                // The substring test on the data text comes before the two exact field checks;
                // both errorCode and message must match, so the same code with a different message
                // does not clear the session.
                if (data.contains("errorCode")) {
                    if (JsonUtil.jsonJudger(data, "errorCode", "EU011") &&
                            JsonUtil.jsonJudger(data, "message", "用户登陆已经过期，请重新登陆")) {
                        // The token and user id are cleared before LoginActivity starts.
                        // FLAG_ACTIVITY_NEW_TASK is needed because the intent is started from the
                        // application context, not from an activity.
                        SpHelper.saveToken("");
                        MyPreferences.setUserId("");
                        Intent intent = new Intent(ManagerApplication.getApplication(), LoginActivity.class);
                        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                        ManagerApplication.getApplication().startActivity(intent);
                    }
                }
                // The session handling above does not return, so a matching error reply still
                // reaches the callback below when it parses.
                if (callback != null) {
                    if (obj instanceof BaseRequestEntity) {
                        // setValueByKey returns the reply JSON with obj placed under request; that
                        // merged string, not response.get(), is both parsed and passed to
                        // onNetRequestSuccess.
                        final String requestString = JsonUtil.setValueByKey(response.get(), "request", obj);
                        Object processedObj = JsonUtil.json2Object(requestString, clazz);
                        // A null from json2Object means the text did not fit clazz, and the 200
                        // reply is then reported through onFailed.
                        if (processedObj != null){
                            if (processedObj instanceof BaseResponseEntity && obj instanceof BaseRequestEntity){
                                ((BaseResponseEntity) processedObj).setRequest((BaseRequestEntity) obj);
                            }
                            ThreadUtil.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onNetRequestSuccess(what, requestString);
                                }
                            });
                        }else{
                            onFailed(what, response);
                        }
                    } else {
                        Object processedObj = JsonUtil.json2Object(response.get(), clazz);
                        if (processedObj != null){
                            ThreadUtil.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onNetRequestSuccess(what, response.get());
                                }
                            });
                        }else{
                            onFailed(what, response);
                        }
                    }
                }
            } else {
                // Non-200 codes go straight to onFailed on whichever thread reached here; onFailed
                // itself only posts the callback.
                onFailed(what, response);
            }
        }
    }

    @Override
    public void onFailed(int what, final Response<String> response) {
        LogUtil.e("NetRequest", "postStringRequest()-->onFailed....");
        if (callback != null) {
            if (obj instanceof BaseRequestEntity) {
                // A BaseRequestEntity payload goes through the same setValueByKey merge as on
                // success, so the failure callback gets the merged text and not the raw body.
                final String requestString = JsonUtil.setValueByKey(response.get(), "request", obj);
                ThreadUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onNetRequestFailed(what, requestString, finalUrl, response.responseCode());
                    }
                });
            } else {
                ThreadUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onNetRequestFailed(what, response.get(), finalUrl, response.responseCode());
                    }
                });
            }
        }
    }

    @Override
    public void onFinish(int what) {
    }
}
