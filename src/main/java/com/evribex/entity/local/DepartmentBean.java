package com.evribex.entity.local;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

/**
 * Both setters notify, so views bound to either field refresh.
 */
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
        notifyPropertyChanged(47);
    }

    @Bindable
    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
        notifyPropertyChanged(48);
    }
}
