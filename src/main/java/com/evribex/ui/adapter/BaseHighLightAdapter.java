/*
 * Base for list adapters that colour query words inside a text. setHighLightText splits a query
 * into words and keeps them in a list. Each getHighLight method then wraps the first occurrence of
 * each word in a colour span: blue in one method, red in the other. The word list lasts until the
 * next setHighLightText call, and both getters read it.
 */
package com.evribex.ui.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseHighLightAdapter extends BaseAdapter {

    private List<String> highLightList;

    public BaseHighLightAdapter() {
        highLightList = new ArrayList<String>();
    }

    /**
     * 设置需要高亮显示的字符
     *
     * @param highLightText
     */
    public void setHighLightText(String highLightText) {
        highLightList.clear();
        // The text must not be null. It is trimmed and then split on single spaces, so " java ui "
        // becomes the two words "java" and "ui", and "java" stays one word.
        String s = highLightText.trim();
        if (s.contains(" ")) {
            String[] sd = s.split(" ");
            for (String word : sd) {
                highLightList.add(word);
            }
        } else {
            highLightList.add(s);
        }
    }

    public Spannable getHighLightStr(String origString) {

        Spannable wordtoSpan = new SpannableString(origString);

        if (highLightList.size() == 0) {
            return wordtoSpan;
        } else {
            for (String word : highLightList) {
                // Matching is case-sensitive and covers only the first occurrence of each word.
                // For "java" in "Java and java", start is 9 and end is 13, so only the lowercase
                // copy is coloured.
                int start = origString.indexOf(word);
                if (start == -1) {
                    continue;
                }
                // The exclusive-exclusive flag keeps text inserted at either edge of the word out
                // of the colour.
                int end = start + word.length();
                wordtoSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#609ce5")), start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return wordtoSpan;
        }

    }

    public Spannable getHighLightStrSearch(String origString) {

        Spannable wordtoSpan = new SpannableString(origString);

        if (highLightList.size() == 0) {
            return wordtoSpan;
        } else {
            for (String word : highLightList) {
                // Works the same way as getHighLightStr but colours matches red, for search
                // results.
                int start = origString.indexOf(word);
                if (start == -1) {
                    continue;
                }
                int end = start + word.length();
                wordtoSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#F63636")), start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return wordtoSpan;
        }

    }

}
