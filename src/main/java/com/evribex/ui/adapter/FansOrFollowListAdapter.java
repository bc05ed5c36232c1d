/*
 * ListView adapter for a list of fans or followed users that reuses row views through a tag-held
 * ViewHolder. Three inputs decide what each row shows: the entry's auth flag shows or hides the
 * badge and job lines, the ViewPoint chooses between the follow button and the detail arrow, and a
 * FANS list always switches to the detail arrow. Taps on the follow button and on the detail area
 * go to one listener with the entry at that row.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.local.FansOrFollow;
import com.evribex.entity.local.FansOrFollowBean;
import com.evribex.entity.local.ViewPoint;
import com.evribex.module.imageloader.ImageLoadHelper;

import java.util.List;

public class FansOrFollowListAdapter extends BaseAdapter {
    private Context context;
    private OnFansOrFollowViewClickListener listener;
    /**
     * Held by reference; setData swaps the list but does not notify, so the caller has to call
     * notifyDataSetChanged afterwards.
     */
    private List<FansOrFollowBean> data;
    /**
     * FANS here hides the follow button whatever viewPoint says.
     */
    private FansOrFollow fansOrFollow;
    private ViewPoint viewPoint;

    public FansOrFollowListAdapter(Context context, List<FansOrFollowBean> data,
            FansOrFollow fansOrFollow, ViewPoint viewPoint, OnFansOrFollowViewClickListener listener) {
        this.context = context;
        this.data = data;
        this.fansOrFollow = fansOrFollow;
        this.viewPoint = viewPoint;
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
        // Row ids are just positions, so they do not stay with an entry when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Finds the child views only when a row is first inflated; recycled rows get their holder
        // back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView =
                    LayoutInflater.from(context).inflate(R.layout.item_list_fans_or_follow, parent, false);
            holder.headerIco_iv = (ImageView) convertView.findViewById(R.id.header_iv);
            holder.auth_iv = (ImageView) convertView.findViewById(R.id.renzheng_iv);
            holder.detail_iv = (ImageView) convertView.findViewById(R.id.detail_iv);
            holder.nickName_tv = (TextView) convertView.findViewById(R.id.nickName_tv);
            holder.dutie_tv = (TextView) convertView.findViewById(R.id.zhicheng_tv);
            holder.companyName_tv = (TextView) convertView.findViewById(R.id.yiyuan_tv);
            holder.guanzhu_tv = (TextView) convertView.findViewById(R.id.guanzhu_tv);
            holder.detail_ll = (LinearLayout) convertView.findViewById(R.id.detail_ll);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every visibility is set on both branches, because a recycled row may still carry the
        // state of the entry it showed before.
        if (data.get(position).auth) {
            holder.auth_iv.setVisibility(View.VISIBLE);
            holder.dutie_tv.setVisibility(View.VISIBLE);
            holder.companyName_tv.setVisibility(View.VISIBLE);
        } else {
            holder.auth_iv.setVisibility(View.GONE);
            holder.dutie_tv.setVisibility(View.GONE);
            holder.companyName_tv.setVisibility(View.GONE);
        }
        // SELF shows the follow button and hides the detail arrow; any other ViewPoint does the
        // reverse.
        if (viewPoint == ViewPoint.SELF) {
            holder.guanzhu_tv.setVisibility(View.VISIBLE);
            holder.detail_iv.setVisibility(View.GONE);
        } else {
            holder.guanzhu_tv.setVisibility(View.GONE);
            holder.detail_iv.setVisibility(View.VISIBLE);
        }
        // The follow button's look is set even when the button is hidden: gray with the followed
        // text when follow is true, and blue with the follow-prompt text otherwise.
        if (data.get(position).follow) {
            holder.guanzhu_tv.setBackgroundResource(R.drawable.bg_corners_gray);
            holder.guanzhu_tv.setText("已关注");
            holder.guanzhu_tv.setTextColor(context.getResources().getColor(R.color.word_gray));
        } else {
            holder.guanzhu_tv.setBackgroundResource(R.drawable.bg_corners_solid_blue);
            holder.guanzhu_tv.setText("+关注");
            holder.guanzhu_tv.setTextColor(context.getResources().getColor(com.drasarel.sdk.R.color.white));
        }
        // Runs after the ViewPoint step and overrides it. For example, viewPoint SELF with FANS
        // leaves the follow button hidden and the detail arrow shown.
        if (this.fansOrFollow == FansOrFollow.FANS) {
            holder.guanzhu_tv.setVisibility(View.GONE);
            holder.detail_iv.setVisibility(View.VISIBLE);
        }

        ImageLoadHelper.loadHeaderImage(context, data.get(position).headerIco, holder.headerIco_iv);
        holder.nickName_tv.setText(data.get(position).nickName);
        // Joins department and duty with "|"; Java string concatenation prints a null field as
        // "null".
        holder.dutie_tv.setText(data.get(position).department + "|" + data.get(position).dutie);
        holder.companyName_tv.setText(data.get(position).companyName);
        // Listeners are created again on every getView, because a recycled row may now show
        // another position. The handler reads data.get(position) at click time, so it sees
        // whatever entry sits at that index then.
        holder.guanzhu_tv.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (listener != null) {
                    listener.onFollowClick(data.get(position).follow, data.get(position));
                }
            }
        });
        holder.detail_ll.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (listener != null) {
                    listener.onDetailClick(data.get(position));
                }
            }
        });
        return convertView;
    }

    public List<FansOrFollowBean> getData() {
        return data;
    }

    public void setData(List<FansOrFollowBean> data) {
        this.data = data;
    }

    /**
     * Cached once per inflated row and stored as the row's tag.
     */
    class ViewHolder {
        ImageView headerIco_iv;
        ImageView auth_iv;
        ImageView detail_iv;
        TextView nickName_tv;
        TextView dutie_tv;
        TextView companyName_tv;
        TextView guanzhu_tv;
        LinearLayout detail_ll;
    }

    /**
     * One callback for both tap targets; onFollowClick also receives the entry's follow flag as
     * read at click time.
     */
    public interface OnFansOrFollowViewClickListener {
        void onFollowClick(boolean isFollow, FansOrFollowBean bean);

        void onDetailClick(FansOrFollowBean bean);
    }

    /**
     * Replaces the listener given to the constructor; with null, both tap targets do nothing.
     */
    public void setListener(OnFansOrFollowViewClickListener listener) {
        this.listener = listener;
    }
}
