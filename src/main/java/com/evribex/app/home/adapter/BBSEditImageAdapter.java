/*
 * Feeds a grid of images for an editor. Each entry is either a picked local file with a remove
 * button, or an "add" placeholder whose image URL is the literal "add". Views are recycled through
 * a ViewHolder stored in the view's tag. Clicks on the image or on the remove icon report the item
 * position to the listener supplied in the constructor.
 */
package com.evribex.app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evribex.app.R;
import com.evribex.app.home.bean.BBSEditImageEntity;
import com.evribex.app.utils.imageloader.ImageLoadHelper;
import com.evribex.app.view.MyGridView;

import java.util.List;

public class BBSEditImageAdapter extends BaseAdapter {

    /**
     * Stays null until setImageData is called, and getCount treats null as 0 items.
     */
    private List<BBSEditImageEntity> imageList;
    private Context context;
    private int index = 0;

    public BBSEditImageAdapter(Context context,BBSEditImageClickListener listener) {
        this.context = context;
        this.listener=listener;
    }

    @Override
    public int getCount() {
        // The count includes the "add" placeholder if the caller puts one in the list.
        return imageList != null ? imageList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return imageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        // The first use inflates the view and caches its two child views in the tag. Later calls
        // read them back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_edit_image, null);
            holder.imageIv = view.findViewById(R.id.imageIv);
            holder.removeIv = view.findViewById(R.id.removeIv);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        //避免无限递归调用
        if (parent instanceof MyGridView) {
            // While MyGridView is measuring, the view comes back unbound, without images or click
            // listeners.
            if (((MyGridView) parent).isOnMeasure) {
                return view;
            }
        }
        BBSEditImageEntity entity = imageList.get(position);
        // The placeholder shows the add drawable and hides the remove icon. Real entries load
        // their local file and show the remove icon.
        if ("add".equals(entity.getImageurl())) {
            ImageLoadHelper.loadImage(context, R.drawable.add_image, holder.imageIv);
            holder.removeIv.setVisibility(View.GONE);
        } else {
            ImageLoadHelper.loadImage(context, entity.getLocalFile(), holder.imageIv);
            holder.removeIv.setVisibility(View.VISIBLE);
        }
        // Listeners are reattached on every bind, so a recycled view reports its current position
        // rather than the one it was first made for.
        holder.imageIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.imageClick(position);
            }
        });
        holder.removeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.delImageClick(position);
            }
        });

        return view;
    }

    class ViewHolder {
        ImageView imageIv, removeIv;
    }

    /**
     * Stores the list reference only. The caller must call notifyDataSetChanged to refresh the
     * grid.
     */
    public void setImageData(List<BBSEditImageEntity> imageList) {
        this.imageList = imageList;
    }

    private BBSEditImageClickListener listener;

    public interface BBSEditImageClickListener {
        void imageClick(int position);
        void delImageClick(int position);
    }
}
