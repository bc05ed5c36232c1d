/*
 * Click handler for FoundFragment that starts FoundDoctorActivity from the fragment's activity;
 * the action runs in onNoDoubleClick, the hook that PerfectClickListener subclasses implement.
 */
package com.evribex.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.evribex.callback.PerfectClickListener;
import com.evribex.ui.activity.FoundDoctorActivity;

class FoundFragment$1 extends PerfectClickListener {
    final FoundFragment fragment;
    
    FoundFragment$1 (final FoundFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    protected void onNoDoubleClick(final View view) {
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), FoundDoctorActivity.class));
    }
}
