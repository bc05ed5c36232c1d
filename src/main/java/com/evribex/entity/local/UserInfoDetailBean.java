/*
 * Nickname and phone are ObservableFields, so bound views update on each set() without
 * notifyPropertyChanged.
 */
package com.evribex.entity.local;

import android.databinding.BaseObservable;
import android.databinding.ObservableField;

public class UserInfoDetailBean extends BaseObservable {

    public final ObservableField<String> nickName = new ObservableField<>();
    public final ObservableField<String> phone = new ObservableField<>();
}
