/*
 * Adds a chat extension entry, with its own icon and title, that opens a prescription screen in a
 * separately loaded plugin. On click it first tries to set the prescription type through a binder
 * fetched from that plugin and shows a toast on failure. It then launches the prescription
 * activity whatever the outcome of the binder step, passing the chat target as the user id.
 */
package com.evribex.app.workstation.serveword.ext.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.support.v4.app.Fragment;

import com.seltalio.plugin.afinal.alert.EToast;
import com.seltalio.plugin.kangln.KanglnInter;
import com.qihoo360.replugin.RePlugin;
import com.evribex.app.R;
import com.evribex.app.plugin.PluginConfig;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class PharmacyPlugin implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.ic_chat_pharmacy);
    }

    @Override
    public String obtainTitle(Context context) {
        return "推荐用药";
    }

    @Override
    public void onClick(Fragment fragment, RongExtension rongExtension) {
        try {
            try {
                // A null binder makes asInterface return null, which leads to the else branch and
                // its toast.
                KanglnInter anInterface = KanglnInter.Stub.asInterface(RePlugin.fetchBinder("app-debug", "kanglnInter"));
                if (anInterface != null) {
                    anInterface.setPrescriptionType(4);
                } else {
                    EToast.showToast("数据存储失败1");
                }
            } catch (RemoteException e) {
                e.printStackTrace();
                EToast.showToast("数据存储失败1");
            }
        } catch (Error e) {
            EToast.showToast("数据存储失败2");
        }
        Intent intent = RePlugin.createIntent(PluginConfig.Companion.getKanglnPackage(), PluginConfig.Companion.getKanglnPackage() + ".activity.PrescriptionActivity");
        // Integer.valueOf throws NumberFormatException when the target id is not a decimal
        // integer.
        intent.putExtra("userId", Integer.valueOf(rongExtension.getTargetId()));
        RePlugin.startActivity(fragment.getActivity(), intent);
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }
}
