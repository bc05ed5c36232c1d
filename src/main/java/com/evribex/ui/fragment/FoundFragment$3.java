package com.evribex.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.evribex.callback.PerfectClickListener;
import com.evribex.ui.activity.FoundDepartmentActivity;

/**
 * Opens the same department screen as the department entry, but passes "group" as the type extra
 * to switch its mode.
 */
class FoundFragment$3 extends PerfectClickListener {
    final /* synthetic */ FoundFragment this$0;
    
    FoundFragment$3 (final FoundFragment this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    protected void onNoDoubleClick(final View view) {
        final Intent intent = new Intent(this.this$0.getActivity(), FoundDepartmentActivity.class);
        intent.putExtra("type", "group");
        this.this$0.startActivity(intent);
    }
}
