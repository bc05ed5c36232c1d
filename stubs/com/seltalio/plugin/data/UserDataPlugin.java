// Stand-in for the data plug-in ("data-debug"), another program that the plug-in host loads: its binder
// "userdata" answers the token the app last saved. RePlugin's stand-in hands it out.
package com.seltalio.plugin.data;

import com.evribex.app.config.AppConfig;
import com.evribex.app.workstation.FinalKit;

public class UserDataPlugin extends Tokey.Stub {

    @Override
    public String getLastTokey() {
        return FinalKit.fetchString(AppConfig.Companion.getTOKEN(), "");
    }
}
