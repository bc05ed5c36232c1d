/*
 * Maps a main page tab position to a newly built fragment. Positions 0, 1 and 2 get fixed fragment
 * types. Every other position gets the category fragment, which learns its position from its
 * arguments.
 */
package com.evribex.ui.activity;

import android.os.Bundle;

import com.evribex.ui.base.BaseFragment;
import com.evribex.ui.fragment.BBSFragment;
import com.evribex.ui.fragment.FaceToFaceFragment;
import com.evribex.ui.fragment.MainPageCategoryNewFragment;
import com.evribex.ui.fragment.MainPageCategoryOtherFragment;

public class MainPageFragmentMange {
    public static final String ARG_POSITION = "position";

    public static BaseFragment newInstance(int position) {
        BaseFragment f;
        switch (position) {
            case 0:
                f = new MainPageCategoryNewFragment();
                break;
            case 1:
                f = new FaceToFaceFragment();
                break;
            case 2:
                f = new BBSFragment();
                break;
            // Covers negative values and anything above 2. For example, position 5 yields a
            // MainPageCategoryOtherFragment whose bundle holds position = 5.
            default:
                f = new MainPageCategoryOtherFragment();
                Bundle b = new Bundle();
                // The literal key matches ARG_POSITION. Only this branch sets arguments, so the
                // first three fragments receive none.
                b.putInt("position", position);
                f.setArguments(b);
                break;
        }
        return f;
    }
}
