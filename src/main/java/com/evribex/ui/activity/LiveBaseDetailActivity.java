/*
 * An abstract subclass of BaseFragmentActivity that adds no members of its own.
 */
package com.evribex.ui.activity;

import com.evribex.ui.base.BaseFragmentActivity;

public abstract class LiveBaseDetailActivity extends BaseFragmentActivity {

}
