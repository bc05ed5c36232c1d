package com.evribex.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Calendar leaf of the news card: updateDate shows today's month and day.
 */
public class CalendarView extends AppCompatTextView {

    public CalendarView(Context context) {
        super(context);
        updateDate();
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateDate();
    }

    public void updateDate() {
        setText(new SimpleDateFormat("MM/dd", Locale.getDefault()).format(new Date()));
    }
}
