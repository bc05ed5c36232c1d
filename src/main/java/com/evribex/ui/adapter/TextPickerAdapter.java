/*
 * Shows a single-choice list of strings in which the chosen row's text is drawn in a highlight
 * color and every other row is black. Tapping a row reports the strings, the tapped value and its
 * position to an optional listener, then moves the highlight from lastTV to the tapped view and
 * records the position. getView colors each row by comparing its position with
 * currentCheckdPosition, and setData clears the choice when new strings arrive.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;

import java.util.List;

public class TextPickerAdapter extends BaseAdapter {


    private Context context;
    /**
     * May be null, in which case getCount returns 0 and getView is never asked for a row.
     */
    private List<String> data;

    public TextPickerAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Set only by the three-argument constructor; with the two-argument constructor, a tap only
     * moves the highlight.
     */
    private OnItemViewClickListener listener;

    public TextPickerAdapter(Context context, List<String> data, OnItemViewClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * -1 means nothing is chosen, so no position matches it and every row is drawn black.
     */
    private int currentCheckdPosition = -1;//当前选中的position

    /**
     * Holds the highlighted TextView. getView moves it to the view the checked position is bound
     * to, so after recycling it shows another position only while the checked row is off screen.
     */
    private TextView lastTV = null;//上一次选中的view

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text_picker, parent, false);
            holder = new ViewHolder();
            holder.tv = (TextView) convertView.findViewById(R.id.item_text_pick_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The color is set on every bind, so a recycled view never keeps another row's highlight.
        // For example, if position 3 is chosen, binding position 3 draws the text in 0xff42c5d2
        // and points lastTV at this view.
        if (currentCheckdPosition == position) {

            holder.tv.setTextColor(0xff42c5d2);
            lastTV = holder.tv;
        } else
            holder.tv.setTextColor(Color.BLACK);

        // A final local reference so the click listener can reach this row's view.
        final TextView tv = holder.tv;
        holder.tv.setText(data.get(position));

        // A new listener replaces the old one on each bind, so it always uses the position that
        // was just bound. The listener callback runs before the highlight moves, so during the
        // callback currentCheckdPosition still holds the previous choice.
        holder.tv.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (listener != null) {
                    listener.onItemViewClick(data, data.get(position), position);
                }
                //恢复上一次选中的颜色
                if (lastTV != null) {
                    lastTV.setTextColor(Color.BLACK);
                    lastTV.invalidate();
                }

                //改变当前选中的样式
                tv.setTextColor(0xff42c5d2);
                tv.invalidate();
                //记录当前选中的position
                currentCheckdPosition = position;
                //记录当前选中的view
                lastTV = tv;
            }
        });

        return convertView;
    }

    /**
     * Created once per inflated row and stored in the tag.
     */
    class ViewHolder {
        TextView tv;
    }

    public List<String> getData() {
        return data;
    }

    /**
     * Clears the choice and blackens the last highlighted view, but only stores the list. For
     * example, after a choice at position 2, setData leaves currentCheckdPosition at -1 and no row
     * highlighted once the list is redrawn.
     */
    public void setData(List<String> data) {
        this.data = data;
        currentCheckdPosition = -1;//重置全部
        if (lastTV != null) {
            lastTV.setTextColor(Color.BLACK);
            lastTV.invalidate();
        }
    }

    public interface OnItemViewClickListener {
        void onItemViewClick(List<String> allData, String currentData, int position);
    }
}
