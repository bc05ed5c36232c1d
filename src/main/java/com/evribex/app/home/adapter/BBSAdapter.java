/*
 * Shows a list of forum entries in a RecyclerView, with an optional header view in the first slot.
 * getItemViewType, getItemCount and getRealPosition all shift positions by one when a header is
 * set, so list index = adapter position − 1 in that case. Each row is bound in one of two layouts:
 * "note" entries show a date, and other entries show duty, hospital and a cover picture. Row
 * clicks go to the registered OnBBSItemClickListener, chosen by data type.
 */
package com.evribex.app.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.app.home.bean.BBSEntity;
import com.evribex.app.utils.imageloader.ImageLoadHelper;

import java.util.ArrayList;
import java.util.List;

public class BBSAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;
    /**
     * Null means no header. When set, it takes adapter position 0 and is handed to the
     * RecyclerView as-is rather than inflated.
     */
    private View mHeaderView;

    private Context context;
    /**
     * Starts empty so getItemCount returns 0 (or 1 with a header) before setData is called.
     */
    private List<BBSEntity> list = new ArrayList<>();

    public BBSAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header slots reuse the supplied view. Every other slot inflates a fresh item layout.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new BBSAdapter.BodyHolder(mHeaderView);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.view_item_bbs_case, parent, false);
        return new BBSAdapter.BodyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header has no data to bind, and its holder's view fields stay null, so binding must
        // stop here.
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        if (holder instanceof BBSAdapter.BodyHolder) {
            final int itemViewType = getItemViewType(position);
            // Uses the holder's layout position with the header offset removed, not the position
            // parameter. For example, with a header and 3 entries, layout position 2 reads list
            // index 1.
            final BBSEntity data = list.get(getRealPosition(holder));

            final BBSAdapter.BodyHolder holder2 = (BBSAdapter.BodyHolder) holder;

            // Tags the row with its adapter position, which includes the header offset.
            holder2.itemView.setTag(position);

            // With no photo URL, the avatar view is left untouched.
            if (data.getHeadPhoto() != null && !"".equals(data.getHeadPhoto())) {
                ImageLoadHelper.loadCircleImage(context, data.getHeadPhoto(), holder2.iv_userPic);
            }

            // The cover picture is shown only for non-note entries that have a backPic. Otherwise
            // it is hidden, so recycled rows don't keep an old picture visible.
            if (!data.getDataType().equals("note") && data.getBackPic() != null) {
                holder2.iv_pic.setVisibility(View.VISIBLE);
                ImageLoadHelper.loadImageWithCache(context, data.getBackPic(), holder2.iv_pic);
            } else {
                holder2.iv_pic.setVisibility(View.GONE);
            }
            holder2.tv_title.setText(data.getTitle() == null ? "" : data.getTitle());
            holder2.tv_nickName.setText(data.getUserName() == null ? "" : data.getUserName());
            // The read count is appended to a fixed suffix string.
            holder2.tv_commentCount.setText(data.getReadNum() + "位同行阅读");
            // Notes show only the date. Other entries swap that for duty and hospital, and each
            // branch resets the other branch's visibility for recycled rows.
            if (data.getDataType().equals("note")) {
                holder2.tv_time.setVisibility(View.VISIBLE);
                holder2.tv_duties.setVisibility(View.GONE);
                holder2.tv_location.setVisibility(View.GONE);
                holder2.tv_time.setText(data.getDate());
            } else {
                holder2.tv_time.setVisibility(View.GONE);
                holder2.tv_duties.setVisibility(View.VISIBLE);
                holder2.tv_location.setVisibility(View.VISIBLE);
                holder2.tv_duties.setText(data.getDuty());
                holder2.tv_location.setText(data.getHospital());
            }
            holder2.tv_description.setText(data.getContent() == null ? "" : data.getContent());

            holder2.root_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        if (data.getDataType().equals("note")) {
                            // The type passed here is always "1", because header positions
                            // returned earlier and getItemViewType only yields 0 or 1.
                            listener.onNoteItemClick(data.getId() + "", itemViewType + "");
                        } else {
                            listener.onCaseItemClick(data.getId() + "", itemViewType + "");
                        }
                    }
                }
            });
        }
    }

    private int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        // Without a header, positions map straight to list indexes. With one, position 0 would map
        // to −1, but the header is never bound.
        return mHeaderView == null ? position : position - 1;
    }


    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be a header, and only while a header view is set.
        if (position == 0 && mHeaderView != null) {
            return TYPE_HEADER;
        }

        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // With a header, 3 entries give a count of 4.
        return mHeaderView == null ? list.size() : list.size() + 1;
    }

    class BodyHolder extends RecyclerView.ViewHolder {
        ImageView iv_pic, iv_userPic;
        TextView tv_title, tv_nickName, tv_duties, tv_location, tv_time, tv_commentCount, tv_description;
        LinearLayout root_ll;

        public BodyHolder(View itemView) {
            super(itemView);
            // The header view has no item child views to look up, so the holder fields are left
            // null.
            if (itemView == mHeaderView) {
                return;
            }
            getItemViewType();
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_title = itemView.findViewById(R.id.tv_title);

            root_ll = itemView.findViewById(R.id.root_ll);

            iv_userPic = itemView.findViewById(R.id.iv_userPic);
            tv_nickName = itemView.findViewById(R.id.tv_nickName);
            tv_commentCount = itemView.findViewById(R.id.tv_commentCount);
            tv_time = itemView.findViewById(R.id.tv_time);

            tv_duties = itemView.findViewById(R.id.tv_duties);
            tv_location = itemView.findViewById(R.id.tv_location);

            tv_description = itemView.findViewById(R.id.tv_description);
        }
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
    }

    /**
     * Replaces the list reference without notifying, so the caller must trigger a refresh
     * afterwards.
     */
    public void setData(List<BBSEntity> list) {
        this.list = list;
    }

    private OnBBSItemClickListener listener;

    public void setListener(OnBBSItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The receiver gets the entry id and the view type, both as strings.
     */
    public interface OnBBSItemClickListener {
        void onCaseItemClick(String id, String type);

        void onNoteItemClick(String id, String type);
    }

}
