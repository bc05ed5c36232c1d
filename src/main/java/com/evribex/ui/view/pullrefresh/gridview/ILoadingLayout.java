package com.evribex.ui.view.pullrefresh.gridview;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * Label, drawable and typeface setters, separate from the same-named pullrefresh ILoadingLayout.
 */
public interface ILoadingLayout {

    public void setLastUpdatedLabel(CharSequence label);

    public void setLoadingDrawable(Drawable drawable);

    public void setPullLabel(CharSequence pullLabel);

    public void setReleaseLabel(CharSequence releaseLabel);

    public void setRefreshingLabel(CharSequence refreshingLabel);

    /**
     * Set the Typeface to use for the text's in the Loading Layout.
     *
     * @param tf - Typeface to use
     */
    public void setTextTypeface(Typeface tf);

}
