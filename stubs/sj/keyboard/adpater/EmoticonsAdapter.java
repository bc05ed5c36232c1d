// Stand-in for XhsEmoticonsKeyboard's EmoticonsAdapter (sj.keyboard, not served): the cells of one
// emoticon page - its emoticons, then empty cells, the delete button last - each bound by the
// display listener.
package sj.keyboard.adpater;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import sj.keyboard.data.EmoticonPageEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.interfaces.EmoticonDisplayListener;
import sj.keyboard.utils.EmoticonsKeyboardUtils;

public class EmoticonsAdapter<T> extends BaseAdapter {

    private final Context mContext;
    private final EmoticonPageEntity mPage;
    private final EmoticonClickListener mClickListener;
    private EmoticonDisplayListener mDisplayListener;

    public EmoticonsAdapter(Context context, EmoticonPageEntity page, EmoticonClickListener clickListener) {
        mContext = context;
        mPage = page;
        mClickListener = clickListener;
    }

    public void setOnDisPlayListener(EmoticonDisplayListener listener) {
        mDisplayListener = listener;
    }

    /**
     * Only LAST exists in this stub, so the delete cell can only be the page's last one; the
     * library's FOLLOW status, which puts it right after the emoticons, has no counterpart here.
     */
    private boolean isDelBtn(int position) {
        return mPage.getDelBtnStatus() == EmoticonPageEntity.DelBtnStatus.LAST && position == getCount() - 1;
    }

    @Override
    public int getCount() {
        int emoticons = mPage.getEmoticonList().size();
        return mPage.getDelBtnStatus() == null ? emoticons : mPage.getLine() * mPage.getRow();
    }

    @Override
    public Object getItem(int position) {
        return position < mPage.getEmoticonList().size() ? mPage.getEmoticonList().get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(mContext);
            holder.rootView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        int height = parent.getHeight() > 0 ? parent.getHeight() / mPage.getLine()
                : EmoticonsKeyboardUtils.dip2px(mContext, 48);
        holder.rootView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        final Object item = isDelBtn(position) ? null : getItem(position);
        final boolean del = isDelBtn(position);
        holder.iv_emoticon.setImageDrawable(null);
        holder.rootView.setOnClickListener(mClickListener == null ? null
                : v -> mClickListener.onEmoticonClick(item, 0, del));
        if (mDisplayListener != null) mDisplayListener.onBindView(position, parent, holder, item, del);
        return holder.rootView;
    }

    /** One cell: rootView holding ly_root, which holds the emoticon's picture. */
    public static class ViewHolder {

        public View rootView;
        public LinearLayout ly_root;
        public ImageView iv_emoticon;

        ViewHolder(Context context) {
            iv_emoticon = new ImageView(context);
            ly_root = new LinearLayout(context);
            ly_root.setGravity(Gravity.CENTER);
            int size = EmoticonsKeyboardUtils.dip2px(context, 32);
            ly_root.addView(iv_emoticon, new LinearLayout.LayoutParams(size, size));
            FrameLayout root = new FrameLayout(context);
            root.addView(ly_root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            rootView = root;
        }
    }
}
