/*
 * Builds a two-page ViewPager for a home-screen control panel from one list of entries handed in
 * through setData. Each time a page is created, instantiateItem splits that list in two. Page 0
 * shows the first part as a row of four square images, with an arrow that asks the listener to
 * move to the next page. Page 1 shows the second part in a GridView, after grouping and reordering
 * it. Tapping any entry fills the JumpDataBean and ShareBean objects returned by getInstance() and
 * passes them to Util.goToActivity.
 */
package com.evribex.app.home.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evribex.app.R;
import com.evribex.app.bean.JumpDataBean;
import com.evribex.app.bean.ShareBean;
import com.evribex.app.home.bean.MainControlPanelBean;
import com.evribex.app.utils.CalculateGridViewHeightUtil;
import com.evribex.app.utils.SortListUtil;
import com.evribex.app.utils.SplitListUtil;
import com.evribex.app.utils.Util;
import com.evribex.app.utils.imageloader.ImageLoadHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     description : ViewPager加载动态添加内容
 * </pre>
 */
public class ControlPanelVPAdapter extends PagerAdapter {

    private Context context;
    /**
     * Full entry list set by setData; instantiateItem reads it every time either page is built, so
     * setData must run before the pager asks for pages.
     */
    private List<MainControlPanelBean.ControlPanelEntity> list;
    private View mCurrentView;
    /**
     * Rebuilt from list on every instantiateItem call; the page-0 click handlers read this field
     * when tapped, not a copy taken at build time.
     */
    private List<MainControlPanelBean.ControlPanelEntity> listOne;
    /**
     * Second part of the split, used only to build page 1.
     */
    private List<MainControlPanelBean.ControlPanelEntity> listTwo;
    /**
     * Receives the "more" arrow tap on page 0 so the host can move the pager to page 1.
     */
    private ToSecondPage listener;

    public ControlPanelVPAdapter(Context context, ToSecondPage listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Always two pages, whatever the size of list; the page contents depend on the split done
        // in instantiateItem.
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page's root view as its key object, so a page matches its
        // key only when they are the same view.
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = null;
        try {
            // Split with size 4; the results are read by index 0 and 1, so a split that yields
            // fewer than two lists throws here and is caught by the outer handler.
            List<List<MainControlPanelBean.ControlPanelEntity>> splitList = SplitListUtil.createList2Child(list, 4);
            listOne = splitList.get(0);
            listTwo = splitList.get(1);

            if (position == 0) {
                view = View.inflate(context, R.layout.item_viewpager_control_panel_one, null);
                LinearLayout ll_one = (LinearLayout) view.findViewById(R.id.ll_one);
                ImageView iv_more_panel = (ImageView) view.findViewById(R.id.iv_more_panel);
                iv_more_panel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.pageChange();
                    }
                });
                List<View> allViews = new ArrayList<>();
                try {
                    // Reads listOne indexes 0 to 3; if listOne has fewer than four entries, get(i)
                    // throws, the inner catch logs it, and the items added so far stay in the row.
                    for (int i = 0; i < 4; i++) {//一共四个条目
                        final View item_images = LayoutInflater.from(context).inflate(R.layout.item_control_panel_one_image, null);
                        ImageView iv_control_panel_img = (ImageView) item_images.findViewById(R.id.iv_control_panel_img);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_control_panel_img.getLayoutParams();
                        // Width and height use the same value, so each image is square and four of
                        // them fill about the screen width.
                        params.height = getImageWidth();
                        params.width = getImageWidth();
                        // The image request starts before the new size is applied on the next
                        // line; both happen before the item is attached to ll_one.
                        ImageLoadHelper.loadImageWithCache(context,listOne.get(i).getCoverPicUrl(),iv_control_panel_img);
                        iv_control_panel_img.setLayoutParams(params);
                        ll_one.addView(item_images);
                        // Copy of the loop index, because the anonymous listener can only capture
                        // a final local.
                        final int finalI = i;
                        item_images.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Every tap overwrites the fields of the objects returned by
                                // getInstance(); only the last tapped entry's values reach
                                // Util.goToActivity.
                                JumpDataBean jumpDataBean = JumpDataBean.getInstance();
                                jumpDataBean.setType(listOne.get(finalI).getJumpType());
                                jumpDataBean.setResId(listOne.get(finalI).getDataId());
                                jumpDataBean.setTitle(listOne.get(finalI).getTitle());
                                jumpDataBean.setImageUrl(listOne.get(finalI).getCoverPicUrl());
                                jumpDataBean.setResUrl(listOne.get(finalI).getLink());
                                ShareBean shareBean = ShareBean.getInstance();
                                shareBean.setShareUrl(listOne.get(finalI).getLink());
                                shareBean.setShareTitle(listOne.get(finalI).getTitle());
                                shareBean.setShareImg(listOne.get(finalI).getCoverPicUrl());
                                // Entries have no description of their own, so an empty string is
                                // sent as the share text.
                                shareBean.setShareDescription("");
                                Util.goToActivity(context,jumpDataBean,shareBean);
                            }
                        });


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (position == 1) {
                try {
                    view = View.inflate(context, R.layout.item_viewpager_control_panel_two, null);
                    GridView gv_two = (GridView) view.findViewById(R.id.gv_two);
                    // listTwo is grouped with size 4, and SortListUtil turns the groups back into
                    // one flat list; the grid adapter and the click handler below both index this
                    // same list, so a grid position maps to the right entry.
                    List<List<MainControlPanelBean.ControlPanelEntity>> listSort = SplitListUtil.createListBySize(listTwo, 4);
                    List<MainControlPanelBean.ControlPanelEntity> listForSortThree = SortListUtil.sortForContrlPanel(listSort);
                    gv_two.setAdapter(new ControlPanelGVAdapter(context,listForSortThree));
                    // Runs after setAdapter because the height is worked out from the children the
                    // adapter supplies.
                    CalculateGridViewHeightUtil.setGridViewHeightBasedOnChildren(gv_two);
                    //item 监听
                    gv_two.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            String str = listForSortThree.get(position).getId() + "";
                            if (str != null) {
                                JumpDataBean jumpDataBean = JumpDataBean.getInstance();
                                jumpDataBean.setType(listForSortThree.get(position).getJumpType());
                                jumpDataBean.setResId(listForSortThree.get(position).getDataId());
                                jumpDataBean.setTitle(listForSortThree.get(position).getTitle());
                                jumpDataBean.setImageUrl(listForSortThree.get(position).getCoverPicUrl());
                                jumpDataBean.setResUrl(listForSortThree.get(position).getLink());
                                ShareBean shareBean = ShareBean.getInstance();
                                shareBean.setShareUrl(listForSortThree.get(position).getLink());
                                shareBean.setShareTitle(listForSortThree.get(position).getTitle());
                                shareBean.setShareImg(listForSortThree.get(position).getCoverPicUrl());
                                shareBean.setShareDescription("");
                                Util.goToActivity(context,jumpDataBean,shareBean);
                                return;
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The container holds one tag, so it ends up with the position of the last page built,
            // not of the page on screen.
            container.setTag(position);
            container.addView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The returned view is the key later passed to isViewFromObject and destroyItem.
        return view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        // Removes the same view that instantiateItem added, which is possible because the key
        // object is that view.
        container.removeView((View) object);
    }

    //按屏幕宽度计算图片宽度
    public int getImageWidth() {
        // Example: 1080 px wide at density 3 gives 1080 - 3*3 = 1071, then 1071 / 4 = 267 (integer
        // division), so each image is 267 px square.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        //获取屏幕的宽、高
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        width = (int) (width - dm.density * 3);
        width = width / 4;
        return width;
    }

    /**
     * The default PagerAdapter.getItemPosition, which is not overridden here, keeps existing
     * pages, so pages already built are not rebuilt; the new list is used for pages created after
     * this.
     */
    public void setData(List<MainControlPanelBean.ControlPanelEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Implemented by the host to react to the page-0 arrow, usually by switching the pager to page
     * 1.
     */
    public interface ToSecondPage{
        void pageChange();
    }
}
