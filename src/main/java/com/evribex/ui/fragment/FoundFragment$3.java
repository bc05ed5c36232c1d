/*
 * Click handler for FoundFragment that opens FoundDepartmentActivity with the extra "type" set to
 * "group". It shares that activity with FoundFragment$2, which sends "department" instead.
 */
package com.evribex.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.evribex.callback.PerfectClickListener;
import com.evribex.ui.activity.FoundDepartmentActivity;

class FoundFragment$3 extends PerfectClickListener {
    final FoundFragment fragment;
    
    FoundFragment$3 (final FoundFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    protected void onNoDoubleClick(final View view) {
        final Intent intent = new Intent(this.fragment.getActivity(), FoundDepartmentActivity.class);
        intent.putExtra("type", "group");
        this.fragment.startActivity(intent);
    }
}
