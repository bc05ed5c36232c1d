/*
 * Click handler for FoundFragment that opens FoundDepartmentActivity with the extra "type" set to
 * "department". FoundFragment$3 opens the same activity with "group", so this extra is what
 * selects the listing.
 */
package com.evribex.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.evribex.callback.PerfectClickListener;
import com.evribex.ui.activity.FoundDepartmentActivity;

class FoundFragment$2 extends PerfectClickListener {
    final FoundFragment fragment;
    
    FoundFragment$2 (final FoundFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    protected void onNoDoubleClick(final View view) {
        final Intent intent = new Intent(this.fragment.getActivity(), FoundDepartmentActivity.class);
        intent.putExtra("type", "department");
        this.fragment.startActivity(intent);
    }
}
