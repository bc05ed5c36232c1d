/*
 * Holds the listener that receives the list of picked strings, or a cancel.
 */
package com.evribex.module.imagepicker.callback;

import java.util.ArrayList;

public class CallBack {
    public interface ImagePickerListener {
        void onPicked(ArrayList<String> pickedList);
        void onCancel();
    }
}
