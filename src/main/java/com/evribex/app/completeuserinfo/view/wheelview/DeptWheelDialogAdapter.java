/*
 * Wheel data whose rows are second-level departments from DepartmentBean, each shown by its name.
 */
package com.evribex.app.completeuserinfo.view.wheelview;

import android.content.Context;

import com.evribex.app.completeuserinfo.bean.DepartmentBean;

import java.util.List;

/**
 * 二级科室滚轮的数据
 */
public class DeptWheelDialogAdapter extends AbstractWheelAdapter<DepartmentBean.DepartmentEntity.SecondDepartmentEntity> {

    public DeptWheelDialogAdapter(Context context, List<DepartmentBean.DepartmentEntity.SecondDepartmentEntity> data) {
        super(data);
    }

    @Override
    protected CharSequence itemText(DepartmentBean.DepartmentEntity.SecondDepartmentEntity item) {
        // Shows the department name, which may be null if the entry never got a name.
        return item.getName();
    }
}
