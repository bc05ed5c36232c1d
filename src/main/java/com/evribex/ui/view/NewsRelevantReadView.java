/*
 * Shows a titled list of related reading items backed by ReadRelevantAdapter. init inflates the
 * layout and creates the adapter once, setAdapterData later pushes items into that same adapter,
 * and setListener hands the item-click callback to the adapter.
 */
package com.evribex.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.entity.local.ReadRelevantBean;
import com.evribex.ui.adapter.ReadRelevantAdapter;

import java.util.List;

public class NewsRelevantReadView extends FrameLayout {
    public NewsRelevantReadView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public NewsRelevantReadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public NewsRelevantReadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private Context context;
    private View rootView;
    private TextView title_tv;
    private ListView relevant_list_lv;
    private List<ReadRelevantBean> adapterData;
    private ReadRelevantAdapter adapter;
    private OnRelevantItemClickListener listener;

    private void init() {
        rootView = inflate(context, R.layout.view_news_relevant_read, (ViewGroup) getParent());
        title_tv = (TextView) rootView.findViewById(R.id.title_tv);
        relevant_list_lv = (ListView) rootView.findViewById(R.id.relevant_list_lv);
        addView(rootView);

        // adapterData is still null here, since only setAdapterData assigns it, so the adapter
        // starts without data.
        adapter = new ReadRelevantAdapter(context, adapterData);
        relevant_list_lv.setAdapter(adapter);
    }

    public List<ReadRelevantBean> getAdapterData() {
        return adapterData;
    }

    /**
     * A null list is stored in the field but not passed on, so the adapter keeps and shows its
     * previous items.
     */
    public void setAdapterData(List<ReadRelevantBean> adapterData) {
        this.adapterData = adapterData;
        if (adapterData != null) {
            adapter.setData(adapterData);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The adapter is created in init, which every constructor runs, so it always exists when the
     * listener is handed over.
     */
    public void setListener(OnRelevantItemClickListener listener) {
        this.listener = listener;
        adapter.setListener(listener);
    }

    /**
     * Item callbacks receive a view id and the bean of the tapped row.
     */
    public interface OnRelevantItemClickListener {
        void OnRelevantItemClick(int viewId, ReadRelevantBean bean);
    }
}
