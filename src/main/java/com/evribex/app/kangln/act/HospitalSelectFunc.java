/*
 * Timer step that simulates a click on position 0 of the hospital picker's mLeftList, passing a
 * null view and id 0.
 */
package com.evribex.app.kangln.act;

import rx.functions.Func1;

class HospitalSelectFunc implements Func1<Long, Object> {

	final HospitalInfoCallback callback;

	HospitalSelectFunc(HospitalInfoCallback callback) {
		this.callback = callback;
	}

	@Override
	public Object call(Long aLong) {
		callback.activity.onItemClick(callback.activity.mLeftList, null, 0, 0L);
		return null;
	}
}
