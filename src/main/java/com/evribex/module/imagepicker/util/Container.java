/*
 * Static state shared across the image picker: a map of open activities keyed by name, a selection
 * cap (MAX, nine by default) and the list of chosen images. finishAll tears all of this down in
 * order: it empties the selection, finishes each registered activity except the one passed in,
 * empties the map, nulls the static listener on four picker activities, and finishes the excepted
 * activity last.
 */
package com.evribex.module.imagepicker.util;

import android.app.Activity;

import com.evribex.module.imagepicker.activity.GalleryActivity;
import com.evribex.module.imagepicker.activity.ImageSourceDialogActivity;
import com.evribex.module.imagepicker.activity.PickImageActivity;
import com.evribex.module.imagepicker.activity.ShowAllPhotoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class Container {
    public static Map<String, Activity> activityMap = new HashMap<>();
    public static int MAX = 9;
    public static ArrayList<String> AllChoiceImage;
    public static void finishAll(Activity except){
        if(AllChoiceImage != null && !AllChoiceImage.isEmpty()){
            AllChoiceImage.clear();
        }
        if(activityMap != null){
            Set<String> set = activityMap.keySet();
            Iterator<String> it = set.iterator();
            while(it.hasNext()){
                String ket = it.next();
                // Only the entry whose key equals the simple class name of except is skipped; with
                // a null except every entry is finished.
                if(except == null || !ket.equals(except.getClass().getSimpleName())){
                    Activity activity = activityMap.get(ket);
                    // A failing finish is printed and the loop goes on, so one bad entry does not
                    // stop the others.
                    try {
                        activity.finish();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
            // The map is emptied after the loop rather than during it, because removing through
            // the map while iterating its key set would throw ConcurrentModificationException.
            activityMap.clear();
        }
        ShowAllPhotoActivity.listener = null;
        PickImageActivity.listener = null;
        GalleryActivity.listener = null;
        ImageSourceDialogActivity.listener = null;
        // The excepted activity is finished too, only after the others and after the listeners are
        // cleared.
        if(except != null){
            except.finish();
        }

    }
}
