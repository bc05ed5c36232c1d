/*
 * Shows a vertical list of images from path strings, each row loading one image through
 * ImageLoadHelper after Util.getImageUri converts the path. getView inflates a row once, caches
 * its image view in a ViewHolder tag and rebinds the image and click listener on every call.
 * Tapping an image opens ImageViewActivity with the whole list and the tapped position. setList
 * swaps the backing list without refreshing, so callers must trigger notifyDataSetChanged.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.ui.activity.ImageViewActivity;
import com.evribex.util.Util;

import java.util.ArrayList;
import java.util.List;

public class QuestionImagesListAdapter extends BaseHighLightAdapter {

    private LayoutInflater mInflater = null;
    private Context mContext;
    /**
     * Read by getCount, bindView and the click cast; a null list gives zero rows, and the list
     * must be an ArrayList for the image viewer cast to succeed.
     */
    List<String> list = new ArrayList<String>();

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public QuestionImagesListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }


    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Indexes the list directly, so it needs a non-null list and a valid position.
        return list.get(position);
    }


    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so rows are told apart by position only.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row keeps its ViewHolder tag from createView, so only new rows are inflated
        // before binding.
        if (convertView == null)
            convertView = createView(position);

        bindView(convertView, position);
        return convertView;
    }


    private View createView(int position) {
        View root = mInflater.inflate(R.layout.question_image_list_item, null);
        ViewHolder holder = new ViewHolder(root);
        root.setTag(holder);
        return root;
    }

    private void bindView(View v, final int position) {
        final ViewHolder viewHolder = (ViewHolder) v.getTag();
        String entity = list.get(position);

        ImageLoadHelper.loadImage(mContext, Util.getImageUri(entity), viewHolder.imgphoto);

        // Rebinding replaces the listener, so the captured position matches the image now shown.
        viewHolder.imgphoto.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(mContext, ImageViewActivity.class);
                // The cast passes the backing list itself to the viewer; a non-ArrayList list
                // fails here at tap time.
                intent.putStringArrayListExtra("paths", (ArrayList<String>) list);
                intent.putExtra("index", position);
                mContext.startActivity(intent);
            }
        });
    }


    /**
     * Caches the image view once per inflated row.
     */
    public class ViewHolder {
        public final ImageView imgphoto;
        public final View root;

        public ViewHolder(View root) {

            imgphoto = (ImageView) root.findViewById(R.id.img_photo);
            this.root = root;
        }
    }


}
