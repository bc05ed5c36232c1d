/*
 * Feeds a sectioned list of provinces grouped by initial letter. eachGroupNumList gives one header
 * per group, with its letter and item count, while brandList holds every province in one flat
 * list. Item rows find their province by totalPos rather than by section and position, so
 * brandList must follow the same group order and counts. setAdapterDataInfo swaps both lists and
 * recomputes the section count.
 */
package com.evribex.ui.view.selectcityview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.entity.network.ProvinceResponse;
import com.evribex.ui.view.selectcityview.model.LetterGroupInfo;

import java.util.List;

public class SelectProvinceAdapter extends SectionedBaseAdapter {

    private List<ProvinceResponse.DataBean> brandList;
    /**
     * Cached size of eachGroupNumList, kept at 0 when that list is null so getSectionCount needs
     * no null check.
     */
    private int groupCount = 0;
    private List<LetterGroupInfo> eachGroupNumList;
    private Context mcontext;

    public SelectProvinceAdapter(Context context, List<ProvinceResponse.DataBean> brandList, List<LetterGroupInfo> eachGroupNumList) {
        mcontext = context;
        this.brandList = brandList;
        this.eachGroupNumList = eachGroupNumList;
        if (eachGroupNumList != null) {
            groupCount = eachGroupNumList.size();
        }
    }

    public void setAdapterDataInfo(List<ProvinceResponse.DataBean> brandList, List<LetterGroupInfo> eachGroupNumList) {
        this.brandList = brandList;
        this.eachGroupNumList = eachGroupNumList;
        // Reset first so that passing a null group list gives zero sections instead of keeping the
        // previous count.
        groupCount = 0;
        if (eachGroupNumList != null) {
            groupCount = eachGroupNumList.size();
        }
    }

    @Override
    public Object getItem(int section, int position) {
        return null;
    }

    @Override
    public long getItemId(int section, int position) {
        return 0;
    }

    @Override
    public int getSectionCount() {
        return groupCount;
    }

    /**
     * A null group list or an out-of-range section yields zero items.
     */
    @Override
    public int getCountForSection(int section) {
        // 某分组包含的子项
        return (eachGroupNumList != null && section < eachGroupNumList.size()) ? eachGroupNumList.get(section).getCount() : 0;
    }

    @Override
    public View getItemView(int section, int position, View convertView,
                            ViewGroup parent, int totalPos) {
        // 子项布局
        LinearLayout layout = null;
        if (convertView == null) {
            LayoutInflater inflator = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = (LinearLayout) inflator.inflate(R.layout.item_province,
                    null);
        } else {
            layout = (LinearLayout) convertView;
        }

        TextView tv_brand_listView = (TextView) layout
                .findViewById(R.id.tv_name);
        View view_split = (View) layout.findViewById(R.id.view_split);

        // With an empty brandList, a recycled row keeps its previous text and divider state.
        if (!brandList.isEmpty()) {

            ProvinceResponse.DataBean brandInfo = brandList.get(totalPos);

            boolean isShowSplitFlag  = true;

            // The divider is hidden on the first row and wherever the first name differs from the
            // previous row's, i.e. at the top of each group; e.g. A, A, B shows it only on the
            // second row.
            if (totalPos == 0) {
                isShowSplitFlag = false;
            } else {
                // Any exception here, such as a null first name, leaves the divider shown.
                try {
                    String preBrandAZ = brandList.get(totalPos - 1).getFirstName();
                    String curBrandAZ = brandList.get(totalPos).getFirstName();

                    if (!preBrandAZ.equals(curBrandAZ)) {
                        isShowSplitFlag = false;
                    } else {
                        isShowSplitFlag = true;
                    }
                } catch (Exception e) {


                }
            }

            if (isShowSplitFlag) {
                view_split.setVisibility(View.VISIBLE);
            } else {
                view_split.setVisibility(View.GONE);
            }

            tv_brand_listView.setText(brandInfo.getName());
        }
        return layout;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView,
                                     ViewGroup parent) {
        LinearLayout layout = null;

        // The header shows the letter stored in this section's group entry and reuses convertView
        // the same way item rows do.
        if (convertView == null) {
            LayoutInflater inflator = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = (LinearLayout) inflator.inflate(
                    R.layout.listview_item_header, null);
        } else {
            layout = (LinearLayout) convertView;
        }

        ((TextView) layout.findViewById(R.id.header)).setText(eachGroupNumList.get(section).getBrand_AZ());
        return layout;
    }
}
