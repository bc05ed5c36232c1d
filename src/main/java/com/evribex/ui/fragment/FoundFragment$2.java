package com.evribex.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.evribex.callback.PerfectClickListener;
import com.evribex.ui.activity.FoundDepartmentActivity;

/**
 * Opens the department screen in its "department" mode, picked by the "type" extra that the screen
 * reads.
 */
class FoundFragment$2 extends PerfectClickListener {
    final /* synthetic */ FoundFragment this$0;
    
    FoundFragment$2 (final FoundFragment this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    protected void onNoDoubleClick(final View view) {
        final Intent intent = new Intent(this.this$0.getActivity(), FoundDepartmentActivity.class);
        intent.putExtra("type", "department");
        this.this$0.startActivity(intent);
    }
}
