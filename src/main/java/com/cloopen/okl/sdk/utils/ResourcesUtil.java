/*
 * Looks up resources by name at runtime with getIdentifier, always in the running application's
 * package, and turns them into views, ids or a checked-state drawable.
 */
package com.cloopen.okl.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

public class ResourcesUtil {
    public static View getLayout(String layoutName, Activity context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // getIdentifier returns 0 when the name is not found, and inflating resource 0 throws
        // instead of returning null.
        int resId = context.getResources().getIdentifier(layoutName, "layout", applicationInfo.packageName);
        // The layout is inflated with a null root, so the view has no parent and the caller must
        // attach it.
        return context.getLayoutInflater().inflate(resId, null);
    }

    public static int getResId(String idName, Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // A result of 0 means that no id with that name exists in the package.
        return context.getResources().getIdentifier(idName, "id", applicationInfo.packageName);
    }

    public static int getDrawable(String drawName, Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        return context.getResources().getIdentifier(drawName, "drawable", applicationInfo.packageName);
    }

    /**
     * 获取可点击状态图片背景
     *
     * @param checkedDrawableId 选中状态图片名称
     * @param uncheckedDrawableId 未选中状态图片名称
     * @return StateListDrawable图片背景
     */
    public static Drawable getSelectDrawable(String checkedDrawableId, String uncheckedDrawableId, Context context) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        Drawable drawable = context.getResources().getDrawable(getDrawable(uncheckedDrawableId, context));
        Drawable checkedDrawable = context.getResources().getDrawable(getDrawable(checkedDrawableId, context));
        // StateListDrawable uses the first state set that matches, so a checked view shows
        // checkedDrawable and an unchecked view shows the unchecked image.
        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);
        stateListDrawable.addState(new int[]{-android.R.attr.state_checked}, drawable);
        return stateListDrawable;
    }
}
