/*
 * Collapses a header view as the list below it scrolls inside a CoordinatorLayout. layoutDependsOn
 * picks up the header by the id from custom_view_id. Once the header has a height, onLayoutChild
 * records that height as the maximum, moves the list to the header's bottom, and caches the back
 * icon, title and count views and the collapsed height. onNestedPreScroll shrinks the header's
 * layout height on upward drags and regrows it when the list is at its top, moving the list with
 * it. The title size and the count's alpha follow the collapse fraction.
 */
package com.evribex.ui.behavior;

import android.animation.FloatEvaluator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import cn.zgn.library.XRecyclerView;

import com.evribex.app.R;

/**
 * Desc: BBS分类名称界面类，继承CoordinatorLayout.Behavior<View>
 */
public class BBSCategoryActivityBehavior extends CoordinatorLayout.Behavior<View> {

    public static final String TAG = BBSCategoryActivityBehavior.class.getSimpleName();
    private Context context;

    /**
     * With no attributes headerViewId stays 0, so the header is captured only if a dependency has
     * id 0.
     */
    public BBSCategoryActivityBehavior(Context context) {
        this.context = context;
        init(null);
    }


    public BBSCategoryActivityBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    /**
     * The view fields are filled lazily by layoutDependsOn and onLayoutChild, so scroll code must
     * tolerate them being null.
     */
    private int headerViewId;                             //HeaderView的ID
    private XRecyclerView recyclerView;                 //RecyclerView
    private View headerView;                            //上个界面的HeaderView
    private View headerTargetView;                      //上个界面的HeaderView子视图（FakeHeaderView）
    private View headerTitleView;                       //上个界面的HeaderView“帖子标题”字样
    private View headerCountView;                       //上个界面的HeaderView“帖子总数”字样
    private View fristItemView;                         //上个界面的HeaderView下一个子视图，为recyclerView的子视图

    private int headerTitleViewHight;                   //上个界面的HeaderView标头的Text的高度

    private boolean isInit = true;                      //isInit:当前界面第一次加载

    /**
     * The -1 and 0 values mean not measured yet; the later checks for less than 0 read a size only
     * once.
     */
    private int headerViewHightMin = -1;                //初始化HeaderView的最小高度
    private int headerViewHightMax = 0;                 //初始化HeaderView的最大高度
    private float headerTitleViewInitY = -1;             //上个界面的HeaderView标头的Text的初始Y
    private float headerTitleViewMinY = -1;              //上个界面的HeaderView标头的Text的最合适Y
    /**
     * The title's character count, used later to choose the largest text size.
     */
    private int titleLength;
    //根据折叠比例线性计算标题字号和透明度
    private FloatEvaluator fer = new FloatEvaluator();


    private void init(AttributeSet attrs) {
        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomAttr);
            for (int i = 0; i < typedArray.getIndexCount(); i++) {
                int attr = typedArray.getIndex(i);
                switch (typedArray.getIndex(i)) {
                    // custom_view_id holds the header view id; -1 if it is not a resource.
                    case R.styleable.CustomAttr_custom_view_id:
                        headerViewId = typedArray.getResourceId(attr, -1);
                        break;
                }
            }
            typedArray.recycle();
        }
    }


    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        if (child instanceof XRecyclerView) {
            if (null == recyclerView) {
                recyclerView = (XRecyclerView) child;
            }

            // Runs only once, and only after the header has a real height. That height becomes the
            // fully expanded size, and the list is placed so that its top meets the header's
            // bottom.
            if (isInit && null != headerView && headerView.getHeight() > 0) {
                headerViewHightMax = headerView.getHeight();

                recyclerView.setY(headerViewHightMax);

                //获取到Header的子视图返回按钮（FakeHeaderView）
                headerTargetView = headerView.findViewById(R.id.backIv);
                isInit = false;

            }

            // The collapsed height is the back icon's bottom plus its top, leaving the same gap
            // below the icon as above it, e.g. top 20 and bottom 68 give 88.
            if (headerViewHightMin < 0 && null != headerTargetView && headerTargetView.getBottom() > 0) {
                headerViewHightMin = headerTargetView.getBottom() + headerTargetView.getTop();
            }

            if (null == headerTitleView && null != headerView) {
                headerTitleView = headerView.findViewById(R.id.tv_title);
            }

            if (null != headerTitleView && headerTitleViewInitY <= 0) {
                //初始化获取标头的初始Y
                headerTitleViewInitY = headerTitleView.getY();
            }

            if (null != headerTitleView && headerTitleViewHight <= 0) {
                //初始化获取标头title高度
                headerTitleViewHight = headerTitleView.getHeight();
                if (headerTitleView instanceof TextView) {
                    TextView textView = (TextView) headerTitleView;
                    titleLength = textView.getText().toString().length();
                }
            }

            if (headerTitleViewMinY < 0 && headerViewHightMin > 0) {
                //初始化获取标头的最合适Y
                if (null != headerTitleView && headerTitleView.getHeight() > 0) {
                    // Centres the title in the collapsed header, e.g. collapsed height 88 and
                    // title height 30 give 44 - 15 = 29.
                    headerTitleViewMinY = (headerViewHightMin) / 2.0f - (headerTitleView.getHeight()) / 2.0f;
                }
            }

            if (null == headerCountView && null != headerView) {
                headerCountView = headerView.findViewById(R.id.tv_number);
            }
        }

        return super.onLayoutChild(parent, child, layoutDirection);
    }

    /**
     * 关键：每个behavior都需要在布局中指定对应的逻辑
     * 在CoordinatorLayout.Behavior源码层实现默认为return false
     */
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Only stores the header reference; the value returned is the base class's.
        if (dependency.getId() == headerViewId) {
            headerView = dependency;
        }
        return super.layoutDependsOn(parent, child, dependency);
    }


    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        return true;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, View child, View directTargetChild, View target, int nestedScrollAxes) {
        // Accepting only vertical nested scrolls means onNestedPreScroll is reached just for
        // vertical drags.
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout parent, View child, View target, int dx, int dy, int[] consumed) {


        // Finds and caches the list child whose bounds hold the list's origin, later used
        // to tell if the list is at its top.
        if (null == fristItemView) {
            // getHitRect gives bounds in the list's coordinates, so the child holding (0, 0) is
            // the one at the list's top-left. It is cached once; isTopOfRecyclerView rereads its
            // adapter position because the view may be rebound later.
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View childAt = recyclerView.getChildAt(i);
                Rect rect = new Rect();
                childAt.getHitRect(rect);
                if (rect.contains(0, 0)) {
                    fristItemView = childAt;
                    break;
                }
            }
        }

        if (null != headerView) {
            Rect headerViewRect = new Rect();
            headerView.getLocalVisibleRect(headerViewRect);
            // Pull-to-refresh is allowed only while the header is fully expanded.
            if (headerView.getHeight() < headerViewHightMax) {
                recyclerView.setPullRefreshEnabled(false);
            } else {
                recyclerView.setPullRefreshEnabled(true);
            }


            // Fraction is 0 at full height and 1 when collapsed, and the 0.1f factors cancel.
            // Example: max 300, min 88 and height 194 give 106 / 212 = 0.5. The height is read
            // before this drag changes it.
            float fraction = 0.1f * (headerViewHightMax - headerView.getLayoutParams().height) / (0.1f * (headerViewHightMax - headerViewHightMin));
            if (dy > 0) {


                int scrollHightTemp = headerView.getHeight();
                if (scrollHightTemp > headerViewHightMin) {
                    // Clamps to the collapsed height. Example: height 100, min 88 and dy 30 give
                    // 70, so 88 is used. The whole dy is marked consumed even when only part of it
                    // was applied.
                    headerView.getLayoutParams().height = (headerView.getLayoutParams().height - dy) > headerViewHightMin ? (headerView.getLayoutParams().height - dy) : headerViewHightMin;
                    headerView.requestLayout();
                    recyclerView.setY(headerView.getLayoutParams().height);
                    recyclerView.requestLayout();
                    consumed[1] = dy;
                }
            } else {
                // dy is negative here, so height - dy grows; it is clamped to the maximum and
                // happens only when the list shows its first items.
                if (isTopOfRecyclerView() && headerView.getHeight() < headerViewHightMax) {
                    recyclerView.setPullRefreshEnabled(false);
                    headerView.getLayoutParams().height = (headerView.getLayoutParams().height - dy) < headerViewHightMax ? (headerView.getLayoutParams().height - dy) : headerViewHightMax;
                    headerView.requestLayout();
                    recyclerView.setY(headerView.getLayoutParams().height);
                    recyclerView.requestLayout();
                    consumed[1] = dy;
                }
            }
            int textSizeMin = 18;
            int textSizeMax = 18;
            if (titleLength <= 5) {
                textSizeMax = 23;
            }
            // The size goes from textSizeMax at fraction 0 to 18 at fraction 1. Example: a
            // 5-character title at fraction 0.5 gets 23 + 0.5 × (18 - 23) = 20.5. Longer titles
            // stay at 18.
            float textSize = fer.evaluate(fraction, textSizeMax, textSizeMin);

            if (null != headerTitleView && headerTitleView instanceof TextView) {
                TextView titleTv = (TextView) headerTitleView;
                titleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            }

            if (null != headerCountView) {
                // The count fades out, with alpha going from 1 when expanded to 0 when collapsed.
                headerCountView.setAlpha(fer.evaluate(fraction, 1, 0));
            }


        }

        super.onNestedPreScroll(parent, child, target, dx, dy, consumed);
    }


    //判断是否到顶部
    private boolean isTopOfRecyclerView() {
        if (null != fristItemView && null != recyclerView) {
            int fristItemPosition = recyclerView.getChildAdapterPosition(fristItemView);
            // The list counts as at its top when the cached view's adapter position is 0 or 1 and
            // its top matches the list's top.
            if (fristItemPosition <= 1 && fristItemView.getTop() == recyclerView.getTop()) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void onNestedScroll(CoordinatorLayout parent, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(parent, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);


    }
}
