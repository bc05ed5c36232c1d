package com.evribex.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.evribex.callback.PerfectClickListener;
import com.evribex.ui.activity.FoundDoctorActivity;

/**
 * Opens the doctor search screen; PerfectClickListener filters double taps so only one screen
 * starts.
 */
class FoundFragment$1 extends PerfectClickListener {
    final /* synthetic */ FoundFragment this$0;
    
    FoundFragment$1 (final FoundFragment this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    protected void onNoDoubleClick(final View view) {
        this.this$0.startActivity(new Intent(this.this$0.getActivity(), FoundDoctorActivity.class));
    }
}
