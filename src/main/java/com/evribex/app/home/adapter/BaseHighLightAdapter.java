/*
 * Colours search words inside item text for list adapters that extend it. setHighLightText stores
 * the trimmed query split on single spaces. The two Spannable builders then colour the first match
 * of each stored word with a fixed colour, and they differ only in that colour.
 */
package com.evribex.app.home.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 高亮显示的adapter
 */
public abstract class BaseHighLightAdapter extends BaseAdapter {

    /**
     * Holds the words from the most recent setHighLightText call. It is empty until the first
     * call.
     */
    private List<String> highLightList = new ArrayList<>();

    /**
     * 设置需要高亮显示的字符串
     */
    public void setHighLightText(String text) {
        // Each call replaces the previous words. text must not be null, since trim is called on
        // it.
        highLightList.clear();
        text = text.trim();
        if (text.contains(" ")) {
            // Splitting " ab cd " gives "ab" and "cd". Doubled spaces yield empty entries, which
            // match at index 0 with zero length and colour nothing.
            String[] temps = text.split(" ");
            for (String str : temps) {
                highLightList.add(str);
            }
        } else {
            highLightList.add(text);
        }
    }

    /**
     * 实现高亮显示
     */
    public Spannable getHighLightStr(String originText) {
        Spannable spannable = new SpannableString(originText);
        if (highLightList.size() != 0) {
            for (String string : highLightList) {
                // Only the first occurrence of each word is coloured. For example, "ab" in
                // "xxabyyab" colours indexes 2 to 4.
                int start = originText.indexOf(string);
                if (start == -1) {
                    continue;
                }
                int end = start + string.length();
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#609ce5")), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
    public Spannable getHighLightStrSearch(String originText) {
        // Works the same way as getHighLightStr, but applies a different colour.
        Spannable spannable = new SpannableString(originText);
        if (highLightList.size() != 0) {
            for (String string : highLightList) {
                int start = originText.indexOf(string);
                if (start == -1) {
                    continue;
                }
                int end = start + string.length();
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#F63636")), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

}
