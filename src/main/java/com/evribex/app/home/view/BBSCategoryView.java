/*
 * Wraps a horizontal topic list in a FrameLayout. Both constructors inflate view_bbs_category and
 * bind a BBSHotTopicAdapter to its list. Callers push topics in through setCategoryData. Tapping
 * an item opens the topic detail screen through ActionManage, passing the tapped entry's id,
 * category name and position as strings.
 */
package com.evribex.app.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.evribex.app.ActionManage;
import com.evribex.app.R;
import com.evribex.app.home.adapter.BBSHotTopicAdapter;
import com.evribex.app.home.bean.TopicEntity;

import java.util.List;

/*
  bbs分类视图
 */
public class BBSCategoryView extends FrameLayout {

    private Context context;
    private BBSHotTopicAdapter adapter;
    private TopicHorizontalListView topicListView;

    public BBSCategoryView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public BBSCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init(){
        // Inflating with a null parent drops the root layout's own layout params; the inflated
        // tree is then added as this frame's child.
        View v = LayoutInflater.from(context).inflate(R.layout.view_bbs_category,null);
        addView(v);

        topicListView = (TopicHorizontalListView) v.findViewById(R.id.hls);
        adapter = new BBSHotTopicAdapter(context);
        topicListView.setAdapter(adapter);



        topicListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Concatenating with an empty string turns each value into text, so a null
                // category name arrives as the word null.
                ActionManage.Companion.builder().doIntentHuatiDtl(context,   "" +   adapter.getData().get(position).getId(),"" + adapter.getData().get(position).getCategoryName(), position +"");
            }
        });

    }

    /**
     * Replaces the adapter's list and redraws; notifyDataSetChanged below only redraws, for data
     * changed in place.
     */
    public void setCategoryData(List<TopicEntity> topicData){
        adapter.setData(topicData);
        adapter.notifyDataSetChanged();
    }

    public void notifyDataSetChanged(){
        adapter.notifyDataSetChanged();
    }
}
