/*
 * Feeds a sectioned list with letter headers and province rows. The section count and the rows per
 * section come from the LetterGroupInfo list, and each header shows that group's letter text. Each
 * row shows the area name from brandList at the row index the base class passes in. A divider in
 * the row is shown or hidden by comparing its name with the previous entry's. setAdapterDataInfo
 * swaps both lists and recomputes the section count without triggering a refresh itself.
 */
package com.evribex.app.completeuserinfo.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.app.completeuserinfo.bean.ProvinceBean;

import java.util.List;

public class SelectProvinceAdapter extends SectionedBaseAdapter {

    private List<ProvinceBean.ProvinceEntity> brandList;
    private List<LetterGroupInfo> eachGroupNumList;
    private Context mcontext;

    /**
     * Caches the group list's size, or 0 when that list is null. Only the constructor and
     * setAdapterDataInfo update it.
     */
    private   int groupCount =0;
    public SelectProvinceAdapter(Context context, List<ProvinceBean.ProvinceEntity> brandlist, List<LetterGroupInfo> eachGroupNumlist){
        mcontext =context;
        this.brandList = brandlist;
        this.eachGroupNumList = eachGroupNumlist;
        if(eachGroupNumlist!=null)
            groupCount =eachGroupNumlist.size();
    }


    public void setAdapterDataInfo(List<ProvinceBean.ProvinceEntity> brandlist, List<LetterGroupInfo> eachGroupNumlist){
        this.brandList = brandlist;
        this.eachGroupNumList = eachGroupNumlist;
        groupCount =0;
        if(eachGroupNumlist!=null)
            groupCount =eachGroupNumlist.size();

    }

    /**
     * Positions are not resolved to items here. getItemView reads brandList directly by row
     * instead.
     */
    public Object getItem(int section, int position) {
        return null;
    }

    public long getItemId(int section, int position) {
        return 0;
    }

    @Override
    public int getSectionCount() {
        return groupCount;
    }

    @Override
    public int getCountForSection(int section) {

        // A null group list or an out-of-range section gives 0 rows instead of an exception.
        if((eachGroupNumList!=null)&&section<eachGroupNumList.size())
            return eachGroupNumList.get(section).getCount();
        return 0;
    }

    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent, int row) {

        LinearLayout layout = null;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = (LinearLayout) inflater.inflate(R.layout.item_province, null);
        } else {
            layout = (LinearLayout) convertView;
        }

        TextView itemtv = (TextView) layout.findViewById(R.id.text_tv);
        View viewSplit = layout.findViewById(R.id.view_split);
        // With an empty brandList the row is returned with its old or default text, unchanged.
        if(!brandList.isEmpty()){
            boolean flag = true;
            final ProvinceBean.ProvinceEntity item =brandList.get(row);
            // The first row always hides the divider. A later row shows it when its name equals
            // the previous row's, so for two consecutive equal names the second shows it, and a
            // change of name hides it. Any exception in the comparison, such as a null name, makes
            // it visible.
            if (row == 0) flag = false;
            else{
                try{
                    flag = brandList.get(row - 1).getAreaName().equals(brandList.get(row).getAreaName());
                }catch (Exception e){
                    flag = true;
                }
            }
            if (flag){
                viewSplit.setVisibility(View.VISIBLE);
            } else {
                viewSplit.setVisibility(View.GONE);
            }
            itemtv.setText(item.getAreaName());

        }
        return layout;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {

        LinearLayout layout = null;
        // The header reads eachGroupNumList with no null or range check, so section must be a
        // valid index into a non-null group list.
        if (convertView == null) {
            LayoutInflater inflator = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = (LinearLayout) inflator.inflate(R.layout.listview_item_header, null);
        } else {
            layout = (LinearLayout) convertView;
        }
        ((TextView) layout.findViewById(R.id.header)).setText(eachGroupNumList.get(section).getBrand_AZ());

        return layout;
    }


}
