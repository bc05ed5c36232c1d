package com.drasarel.base;

import android.support.v4.app.Fragment;

/**
 * Base of the in-house library's fragments.
 */
public class BaseFragment extends Fragment {
}
