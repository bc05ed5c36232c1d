/*
 * A toolbar whose content comes from its own layout: a left text that closes the hosting activity,
 * a centred title and a right text. The constructor inflates the layout into the toolbar, keeps
 * the three text views and wires the left click. setTitle is redirected to the centred title, and
 * getters give access to all three views.
 */
package com.seltalio.plugin.afinal.view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.evribex.app.R;

/**
 * A title bar: a back text on the left that closes the screen, a centred title and an optional
 * text on the right.
 */
public class SimpleToolbar extends Toolbar {

    /**
     * Assigned in the constructor after super returns, so they are null while the Toolbar
     * constructor runs.
     */
    private AppCompatTextView _left;
    private AppCompatTextView _title;
    private AppCompatTextView _right;

    public SimpleToolbar(Context context) {
        this(context, null);
    }

    public SimpleToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Zero insets let the inflated layout span the whole width.
        setContentInsetsAbsolute(0, 0);
        // Inflated with attachToRoot true, so the layout becomes the toolbar's child.
        LayoutInflater.from(context).inflate(R.layout.simple_toolbar, this, true);
        _left = findViewById(R.id.toolbar_left);
        _title = findViewById(R.id.toolbar_title);
        _right = findViewById(R.id.toolbar_right);
        _left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the view's context is not an Activity itself, such as a wrapper, the click
                // does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    /**
     * The raw views are exposed so callers can change text, colour, clicks or visibility directly.
     */
    public AppCompatTextView get_left() {
        return _left;
    }

    public AppCompatTextView get_title() {
        return _title;
    }

    public AppCompatTextView get_right() {
        return _right;
    }

    public void set_title(String title) {
        _title.setText(title);
    }

    /**
     * Also makes the right text visible.
     */
    public void set_right_text(String text) {
        _right.setText(text);
        _right.setVisibility(VISIBLE);
    }

    /**
     * The Toolbar's own title is never set. The Toolbar constructor can call setTitle from its
     * attributes before _title is assigned, hence the null check.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (_title != null) {
            _title.setText(title);
        }
    }
}
