/*
 * Carries a login flag fixed at construction, plus a Context and LoginBeanData that can also be
 * set afterwards. getContext returns the stored context, or the application context from
 * App.getInstance() when none was stored, as with the one-argument constructor.
 */
package com.evribex.app.event;

import android.content.Context;

import com.seltalio.plugin.login.data.LoginBeanData;
import com.evribex.app.App;

public class LoginEvent {
    private boolean isLogin;
    /**
     * No constructor sets this, so it stays null until setLoginBeanData is called.
     */
    private LoginBeanData loginBeanData;


    public LoginEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }

    private Context context;
    public LoginEvent(boolean isLogin, Context context) {
        this.isLogin = isLogin;
        this.context = context;
    }


    public boolean isLogin() {
        return isLogin;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        if(context==null){
            return App.getInstance().getApplicationContext();
        }
        return context;
    }

    public LoginBeanData getLoginBeanData() {
        return loginBeanData;
    }

    public void setLoginBeanData(LoginBeanData loginBeanData) {
        this.loginBeanData = loginBeanData;
    }
}
