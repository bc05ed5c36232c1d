/*
 * Request callback for hospital info: on success it replaces the picker activity's mLeft with the
 * response's provinces.
 */
package com.evribex.app.kangln.act;

import com.drasarel.FinalHttp;
import com.drasarel.http.bean.ResultObject;
import com.evribex.app.workstation.bean.Info;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

class HospitalInfoCallback extends FinalHttp.Callback<ResultObject<Info>> {

	final HospitalPickerActivity activity;

	HospitalInfoCallback(HospitalPickerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResultObject<Info> result) {
		activity.mLeft.clear();
		activity.mLeft.addAll(result.getData().getProvinces());

		// After 500 ms on the main thread, HospitalSelectFunc selects the first left-hand row, so
		// the view work happens on that thread.
		Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
				.map(new HospitalSelectFunc(this)).subscribe();
	}
}
