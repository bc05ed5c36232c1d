/*
 * Live search for hospital names: on each text change it either clears the activity's suggestion
 * list or queries getHospital with the current text.
 */
package com.evribex.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class RealNameTextWatcher implements TextWatcher {

    final RealNameActivity activity;

    RealNameTextWatcher(RealNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Reads activity.etHospital rather than the charSequence argument. Empty text clears and
        // refreshes the adapter; anything else triggers a lookup on every keystroke.
        if (TextUtils.isEmpty(activity.etHospital.getText().toString())){
            activity.adapter.setList(null);
            activity.adapter.notifyDataSetChanged();
        }else {
            activity.getHospital(activity.etHospital.getText().toString());
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
