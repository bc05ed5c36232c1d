/*
 * Shows a long toast with a custom layout: the url argument goes into the name view and deviceName
 * into the imagename view. It is built from the application context, so no Activity is needed to
 * call it.
 */
package com.evribex.app.invite.view;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evribex.app.App;
import com.evribex.app.R;

public class ToastUtil {
    public static void showDialogStyleToast(String url,String deviceName)
    {
        LayoutInflater inflater=LayoutInflater.from(App.Companion.get());
        View layout=inflater.inflate(R.layout.view_toast_dialog,null);
        TextView tv_url=(TextView) layout.findViewById(R.id.name);
        TextView tv_devicename=(TextView) layout.findViewById(R.id.imagename);
        tv_url.setText(url);
        tv_devicename.setText(deviceName);
        Toast toast=new Toast(App.Companion.get());
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_LONG);
        // With CENTER gravity a negative y offset moves the toast up, here by 100 pixels from the
        // middle.
        int y = -100;
        toast.setGravity(Gravity.CENTER, 0, y);
        toast.show();
    }
}
