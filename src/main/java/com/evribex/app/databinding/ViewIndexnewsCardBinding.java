/*
 * Binds a card layout to an IndexNewsBean by setting its TextView to the bean's userName followed
 * by the hot_news string resource. The calendar view and news list are exposed only by id.
 * setNewsBean registers the bean as observable slot 0, so a new bean and the bean's own change
 * notifications both set dirty bits and request a rebind. executeBindings takes and clears the
 * bits under lock, builds the text and applies it. The static inflate and bind factories check the
 * root tag before building an instance.
 */
package com.evribex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.evribex.app.R;
import com.evribex.entity.local.IndexNewsBean;

public class ViewIndexnewsCardBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.calendarView_cv, 2);
        sViewsWithIds.put(R.id.newsList, 3);
    }
    public final com.evribex.ui.view.CalendarView calendarViewCv;
    private final android.support.v7.widget.CardView mboundView0;
    private final android.widget.TextView mboundView1;
    public final com.evribex.ui.view.NoScrollListView newsList;
    private IndexNewsBean mNewsBean;
    /**
     * Bit 0x1 means the bean was replaced or fully changed, 0x2 means bean field 130 changed, and
     * 0x4 means rebind everything; the 0x7 mask in executeBindings reacts to any of them.
     */
    private long mDirtyFlags = -1L;

    public ViewIndexnewsCardBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, which the bean uses.
        super(bindingComponent, root, 1);
        // There are 4 slots: the tagged views 0 and 1, then the id-only calendar view and list as
        // 2 and 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.calendarViewCv = (com.evribex.ui.view.CalendarView) bindings[2];
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.newsList = (com.evribex.ui.view.NoScrollListView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 90 :
                // Id 90 is the bean variable. A value of the wrong type fails with
                // ClassCastException, and other ids return false.
                setNewsBean((IndexNewsBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setNewsBean(IndexNewsBean NewsBean) {
        // Registers this bean at local slot 0, so its property notifications return through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, NewsBean);
        this.mNewsBean = NewsBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    public IndexNewsBean getNewsBean() {
        return mNewsBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNewsBean((IndexNewsBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewsBean(IndexNewsBean NewsBean, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the notification for all properties and sets 0x1, and 130 sets 0x2. Any
            // other field id returns false and leaves the flags unchanged.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 130: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String hotNewsString = null;
        // The bean is read once, so the text is built from one bean reference even if setNewsBean
        // runs meanwhile.
        com.evribex.entity.local.IndexNewsBean newsBean = mNewsBean;
        java.lang.String newsBeanUserName = null;
        java.lang.String newsBeanUserNameHotNews = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null bean, userName stays null and Java concatenation below produces the
                // text null followed by the hot_news string.
                if (newsBean != null) {
                    // read newsBean.userName
                    newsBeanUserName = newsBean.getUserName();
                }


                // read @string/hot_news
                hotNewsString = mboundView1.getResources().getString(R.string.hot_news);

            // For userName Ann the result is Ann followed directly by the hot_news text, with no
            // separator added here.
            if((dirtyFlags & 0x7L) != 0) {
                                // read newsBean.userName + @string/hot_news
                newsBeanUserNameHotNews = newsBeanUserName
                    + hotNewsString;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Any dirty bit rewrites the text, including 0x2 from field 130, so a change to that
            // field also refreshes this view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, newsBeanUserNameHotNews);
        }
    }
    public static ViewIndexnewsCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewIndexnewsCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ViewIndexnewsCardBinding>inflate(inflater, R.layout.view_indexnews_card, root, attachToRoot, bindingComponent);
    }
    public static ViewIndexnewsCardBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewIndexnewsCardBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_indexnews_card, null, false), bindingComponent);
    }
    public static ViewIndexnewsCardBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewIndexnewsCardBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/view_indexnews_card_0 is accepted; any other view causes a
        // RuntimeException.
        if (!"layout/view_indexnews_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewIndexnewsCardBinding(bindingComponent, view);
    }
}
