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
import com.seltalio.plugin.data.UserDataPlugin;
import com.seltalio.plugin.kangln.KanglnPlugin;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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

    static {
        // the data plug-in, another program, is the stand-in UserDataPlugin
        pluginBinders.put("data-debug/userdata", new UserDataPlugin());
        // the pharmacy plug-in, another program, is the stand-in KanglnPlugin
        pluginBinders.put("app-debug/kanglnInter", new KanglnPlugin());
    }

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

    /**
     * Records the plug-in file. Plug-ins are not loaded here, so a plug-in file holds only its metadata
     * as JSON (pkgname, ver); null when the file is missing or holds none.
     */
    public static PluginInfo install(String path) {
        File file = new File(path);
        try {
            JSONObject meta = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            PluginInfo info = new PluginInfo(meta.getString("pkgname"), file.getPath(), meta.getInt("ver"));
            synchronized (installed) {
                installed.put(meta.getString("pkgname"), info);
            }
            return info;
        } catch (IOException | JSONException e) {
            Log.e(TAG, "install: no plugin in " + path + ": " + e);
            return null;
        }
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
