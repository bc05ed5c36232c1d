/*
 * Shows a sectioned course list: ilist holds every row in display order, and glist holds the rows
 * that act as section headers. Each row map carries its TrainMianListEntity under the key "title".
 * getView and isEnabled both treat a row as a header when glist contains its map. Header rows get
 * a centred title. Course rows get name, picture, schedule or interest count and a payment label,
 * and a tap opens TrainDetailActivity.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.entity.network.TrainMianListEntity;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.ui.module.college.TrainDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Train_Mian_Adapter extends BaseHighLightAdapter {
    /**
     * Header rows. contains compares with Map.equals, so a row counts as a header when its map has
     * the same entries as one here, not only when it is the same object.
     */
    private List<Map<String, TrainMianListEntity>> glist = new ArrayList<Map<String, TrainMianListEntity>>();
    /**
     * All rows, headers included; getCount and every position refer to this list alone.
     */
    private List<Map<String, TrainMianListEntity>> ilist = new ArrayList<Map<String, TrainMianListEntity>>();

    private LayoutInflater mInflater;
    private Context context;

    public Train_Mian_Adapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public List<Map<String, TrainMianListEntity>> getGlist() {
        return glist;
    }

    public void setGlist(List<Map<String, TrainMianListEntity>> glist) {
        this.glist = glist;
    }

    public List<Map<String, TrainMianListEntity>> getIlist() {
        return ilist;
    }

    public void setIlist(List<Map<String, TrainMianListEntity>> ilist) {
        this.ilist = ilist;
    }

    @Override
    public int getCount() {
        return ilist.size();
    }

    @Override
    public Object getItem(int position) {
        return ilist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows report themselves as disabled so the list does not treat them as selectable;
        // course rows defer to the superclass.
        return (glist.contains(ilist.get(position))) ? false : super.isEnabled(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call and convertView is not used, so nothing from an
        // earlier row can carry over into this one.
        View view = null;

        if (glist.contains(ilist.get(position))) {
            view = mInflater.inflate(R.layout.train_main_list_gitem, null);
            TextView train_main_gitem_tvw = (TextView) view.findViewById(R.id.train_main_gitem_tv);
            TextView train_main_gitem_view = (TextView) view.findViewById(R.id.train_main_gitem_view);
            // The course name is wrapped in dashes, e.g. "Safety" becomes "— Safety —".
            train_main_gitem_tvw.setText("— " + ilist.get(position).get("title").getCourseName() + " —");
            // The divider shows above every header except one at position 0, so the first section
            // has no line above it.
            if (position > 0) {
                train_main_gitem_view.setVisibility(View.VISIBLE);
            } else {
                train_main_gitem_view.setVisibility(View.GONE);
            }
        } else {
            view = mInflater.inflate(R.layout.train_main_list_iitem, null);
            LinearLayout train_main_list_item_ll = (LinearLayout) view.findViewById(R.id.train_main_list_item_ll);
            TextView train_main_item_con_tv = (TextView) view.findViewById(R.id.train_main_item_con_tv);
            ImageView train_main_item_img = (ImageView) view.findViewById(R.id.train_main_item_img);
            TextView train_main_item_tiem_dress_tv = (TextView) view.findViewById(R.id.train_main_item_tiem_dress_tv);
            TextView train_main_item_jg_tv = (TextView) view.findViewById(R.id.train_main_item_jg_tv);
            train_main_item_con_tv.setText(ilist.get(position).get("title").getCourseName());
            ImageLoadHelper.loadImageWithLoading(context, ilist.get(position).get("title").getPicUrl(), train_main_item_img);
            // Course type "2" shows a date range and city; any other type, null included, shows
            // the interest count instead.
            if (ilist.get(position).get("title").getCourseType() != null && ilist.get(position).get("title").getCourseType().equals("2")) {
                if (ilist.get(position).get("title").getStartDt() != null && !ilist.get(position).get("title").getStartDt().equals("") &&
                        ilist.get(position).get("title").getEndDt() != null && !ilist.get(position).get("title").getEndDt().equals("")) {
                    // Each date is split on '-' and parts 1 and 2 are used, so both dates need at
                    // least three parts: start "Y-M-D", end "Y-M2-D2" and city C give "M.D-M2.D2
                    // C".
                    String[] str = ilist.get(position).get("title").getStartDt().split("-");
                    String[] str1 = ilist.get(position).get("title").getEndDt().split("-");

                    train_main_item_tiem_dress_tv.setText(str[1] + "." + str[2] + "-" + str1[1] + "." + str1[2] + " " + ilist.get(position).get("title").getCity());
                } else {
                    train_main_item_tiem_dress_tv.setText("");
                }
            } else {
                // A positive click count is shown followed by "位同仁有意向" (colleagues interested),
                // e.g. 12 gives "12位同仁有意向"; zero or less leaves the text blank.
                if (ilist.get(position).get("title").getClickCount() > 0) {
                    train_main_item_tiem_dress_tv.setText(ilist.get(position).get("title").getClickCount() + "位同仁有意向");
                } else {
                    train_main_item_tiem_dress_tv.setText("");
                }
            }

            // Pay status picks both the label and its colour: "1" is pending payment in red, "2"
            // is enrolled, "3" is ended and "0" shows the price; null or any other value leaves
            // the label as the layout defines it.
            if (ilist.get(position).get("title").getPayStatus() != null && ilist.get(position).get("title").getPayStatus().equals("1")) {
                train_main_item_jg_tv.setText("待支付");
                train_main_item_jg_tv.setTextColor(context.getResources().getColor(R.color.actionsheet_red));
            } else if (ilist.get(position).get("title").getPayStatus() != null && ilist.get(position).get("title").getPayStatus().equals("2")) {
                train_main_item_jg_tv.setText("已报名");
                train_main_item_jg_tv.setTextColor(context.getResources().getColor(R.color.category_tab_highlight_text_dark));
            } else if (ilist.get(position).get("title").getPayStatus() != null && ilist.get(position).get("title").getPayStatus().equals("3")) {
                train_main_item_jg_tv.setText("已结束");
                train_main_item_jg_tv.setTextColor(context.getResources().getColor(R.color.home_menu_text_normal_color));
            } else if (ilist.get(position).get("title").getPayStatus() != null && ilist.get(position).get("title").getPayStatus().equals("0")) {
                // The price is divided by 100 before display; if getPrice is an integer type,
                // 12345 shows as "￥123" with the remainder dropped.
                train_main_item_jg_tv.setText("￥" + ilist.get(position).get("title").getPrice() / 100L);
                train_main_item_jg_tv.setTextColor(context.getResources().getColor(R.color.category_tab_highlight_text_dark));
            }
            // Only course rows get a tap handler; header rows have none.
            train_main_list_item_ll.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TrainDetailActivity.class);
                    // The course id is passed as a string under "trainId"; position is captured as
                    // final, so the tap opens the row that was bound.
                    intent.putExtra("trainId", "" + ilist.get(position).get("title").getCourseId());
                    context.startActivity(intent);
                }
            });
        }


        return view;
    }
}
