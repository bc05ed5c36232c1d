/*
 * Request callback for department info: on success it sets the picker activity's allDepart from
 * the response's hospital departments, then calls its parse().
 */
package com.evribex.app.kangln.act;

import com.drasarel.FinalHttp;
import com.drasarel.http.bean.ResultObject;
import com.evribex.app.workstation.bean.Info;

class DepartmentInfoCallback extends FinalHttp.Callback<ResultObject<Info>> {

	final DepartmentPickerActivity activity;

	DepartmentInfoCallback(DepartmentPickerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResultObject<Info> result) {
		activity.allDepart = result.getData().getHospitalDepart();
		activity.parse();
	}
}
