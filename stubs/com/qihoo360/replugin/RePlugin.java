// Stand-in for RePlugin's host API (com.qihoo360.replugin.RePlugin), the plug-in host the app runs in.
// Plug-ins are not loaded here: an activity of a plug-in starts when the app itself holds its class,
// otherwise the plug-in is reported missing. Installed plug-in files and binders are kept by name.
package com.qihoo360.replugin;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.qihoo360.replugin.model.PluginInfo;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class RePlugin {
    private static final String TAG = "RePlugin";

    /** Binders the host registered, by name. */
    private static final Map<String, IBinder> globalBinders = new HashMap<>();
    /** Binders the plug-ins hand out, by plug-in name and binder name. */
    private static final Map<String, IBinder> pluginBinders = new HashMap<>();
    /** Installed plug-ins, by plug-in name. */
    private static final Map<String, PluginInfo> installed = new HashMap<>();

    public static Intent createIntent(String pluginName, String cls) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(pluginName, cls));
        return intent;
    }

    /** Starts the activity the intent names if the app holds its class; false if the plug-in is missing. */
    public static boolean startActivity(Context context, Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            return false;
        }
        String cls = component.getClassName();
        try {
            Class.forName(cls, false, RePlugin.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "plugin " + component.getPackageName() + " is missing: no " + cls);
            return false;
        }
        intent.setClassName(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    /** Records the plug-in file; its name is the file's name without the extension. */
    public static PluginInfo install(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            Log.e(TAG, "install: no plugin file " + path);
            return null;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        PluginInfo info = new PluginInfo(name, file.getPath(), 0);
        synchronized (installed) {
            installed.put(name, info);
        }
        return info;
    }

    public static PluginInfo getPluginInfo(String name) {
        synchronized (installed) {
            return installed.get(name);
        }
    }

    public static boolean registerGlobalBinder(String name, IBinder binder) {
        synchronized (globalBinders) {
            globalBinders.put(name, binder);
        }
        return true;
    }

    /** The binder a plug-in hands out under that name, else the host's binder of that name, else null. */
    public static IBinder fetchBinder(String pluginName, String binderName) {
        IBinder binder = pluginBinders.get(pluginName + "/" + binderName);
        if (binder != null) {
            return binder;
        }
        synchronized (globalBinders) {
            return globalBinders.get(binderName);
        }
    }
}
