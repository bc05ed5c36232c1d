/*
 * Observable department entry with an id and a name; each setter notifies its BR id so bound views
 * show the new value. Both fields stay null after the no-arg constructor.
 */
package com.evribex.entity.local;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.evribex.app.BR;

public class DepartmentBean extends BaseObservable {

    private String deptId;
    private String deptName;

    public DepartmentBean() {
    }
    @Bindable
    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
        notifyPropertyChanged(BR.deptId);
    }

    @Bindable
    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
        notifyPropertyChanged(BR.deptName);
    }
}
