/*
 * Shows role choices as a list of images, each loaded from its entity's picture URL into a
 * recycled row. When a ChioceRoleListener is supplied, tapping a row maps the entity's numeric id
 * to one of the listener's five callbacks, with the constants holding the ids 1 to 5. Built with
 * the two-argument constructor, the rows show images but ignore taps.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evribex.app.R;
import com.evribex.entity.network.SelectRoleRequest;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.ui.fragment.AuthenticationSelectRoleFragment;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Select_RolelistAdapter extends BaseAdapter {

    private static final int YISHENG = 1;
    private static final int HUSHI = 2;
    private static final int YJSHI = 3;
    private static final int YIXUESHENG = 4;
    private static final int XINGZHENGRENYUAN = 5;
    private Context context;
    /**
     * Both constructors replace this with the caller's list, which must be non-null because
     * getCount reads its size without a check.
     */
    private List<SelectRoleRequest.SelectRoleEntity> list = new ArrayList<>();
    private AuthenticationSelectRoleFragment.ChioceRoleListener chioceRoleListener;

    public Fragment_Select_RolelistAdapter(Context context, List<SelectRoleRequest.SelectRoleEntity> list) {
        this.context = context;
        this.list = list;
    }

    public Fragment_Select_RolelistAdapter(Context context, List<SelectRoleRequest.SelectRoleEntity> list, AuthenticationSelectRoleFragment.ChioceRoleListener chioceRoleListener) {
        this.context = context;
        this.list = list;
        this.chioceRoleListener = chioceRoleListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = createView(position);
        }

        // Every row, new or recycled, carries the ViewHolder that createView set as its tag, so
        // this cast holds.
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();

        ImageLoadHelper.loadImageWithLoading(context, list.get(position).getPicUrl(), viewHolder.imageView);

        // Without braces this if governs only the setOnClickListener call, and the return always
        // runs; a new listener is set on each getView so the captured position matches the row now
        // shown.
        if (chioceRoleListener!=null)

            viewHolder.root.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The id is read from the list at tap time; an id outside 1 to 5 matches no
                    // case and the tap does nothing. Only the nurse and pharmacist callbacks
                    // receive the id, so id 2 calls onChioceHUShi(2).
                    switch ((list.get(position)).getId()) {//1医生;2护士;3药师;4医学生;5行政人员
                        case YISHENG:
                            chioceRoleListener.onChioceYiSheng();
                            break;
                        case HUSHI:
                            chioceRoleListener.onChioceHUShi(list.get(position).getId());
                            break;
                        case YJSHI:
                            chioceRoleListener.onChioceYaoShi(list.get(position).getId());
                            break;
                        case YIXUESHENG:
                            chioceRoleListener.onChioceYiXueSheng();
                            break;
                        case XINGZHENGRENYUAN:
                            chioceRoleListener.onChioceXingZheng();
                            break;
                    }
                }
            });
        return convertView;
    }

    private View createView(int position) {
        // Inflated with a null parent, so the inflater applies no layout parameters from the
        // item's root element.
        View convertView = LayoutInflater.from(context).inflate(R.layout.fragment_select_rolelist_item, null);
        ViewHolder viewHolder = new ViewHolder(convertView);
        convertView.setTag(viewHolder);
        return convertView;
    }

    public class ViewHolder {
        public final ImageView imageView;
        public final View root;

        public ViewHolder(View root) {
            imageView = (ImageView) root.findViewById(R.id.fragment_select_rolelist_item_imageview);
            this.root = root;
        }
    }
}
