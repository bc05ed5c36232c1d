/*
 * Keeps a news card layout in step with a NewsBean. The constructor pulls the layout's views into
 * fields and marks everything stale. setNews and the observed bean's property-change callbacks
 * each set a bit in mDirtyFlags. executeBindings later takes and clears those bits under the
 * object lock, reads only the bean properties whose bits are set, and writes the title, hint text
 * and picture into the views. The static inflate and bind methods build instances, and bind
 * refuses a view whose root tag is not this layout's.
 */
package com.evribex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.entity.local.NewsBean;
import com.evribex.util.ViewBindingMethodUtil;

public class ItemIndexnewsCardBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no bound expressions, mapped to their slots in the bindings array:
     * the two LinearLayouts go to slots 5 and 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout indexNewsHasPicLl;
    public final LinearLayout indexNewsNoPicLl;
    private final LinearLayout rootLl;
    private final TextView titleFirstTv;
    private final TextView hintTv;
    private final TextView titleSecondTv;
    public final ImageView picIv;
    private NewsBean mNews;
    /**
     * Bits of pending work. 0x1 is the bean reference or the whole bean, 0x2 feeds picUrl, 0x4
     * feeds the title, 0x8, 0x10 and 0x20 feed the hint, and 0x40 is a full refresh. The starting
     * value of -1 marks every bit until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.indexNews_hasPic_ll, 5);
        sViewsWithIds.put(R.id.indexNews_noPic_ll, 6);
    }

    public ItemIndexnewsCardBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 1 matches the single observed object, the bean that setNews registers at
        // local slot 0.
        super(bindingComponent, root, 1);
        // Slots 0 to 4 hold the views tagged for binding in the layout and slots 5 and 6 come from
        // sViewsWithIds, which makes an array of 7.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.indexNewsHasPicLl = (LinearLayout) bindings[5];
        this.indexNewsNoPicLl = (LinearLayout) bindings[6];
        this.rootLl = (LinearLayout) bindings[0];
        // The layout tags only served to locate these views, so they are cleared once the views
        // are held in fields.
        this.rootLl.setTag(null);
        this.titleFirstTv = (TextView) bindings[2];
        this.titleFirstTv.setTag(null);
        this.hintTv = (TextView) bindings[3];
        this.hintTv.setTag(null);
        this.titleSecondTv = (TextView) bindings[4];
        this.titleSecondTv.setTag(null);
        this.picIv = (ImageView) bindings[1];
        this.picIv.setTag(null);
        setRootTag(root);
        // Starts with a full refresh so the first executeBindings fills every bound view, even
        // before any bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x40 lies inside every mask that executeBindings tests (0x43, 0x45, 0x79), so
                // the next pass rewrites the title, hint and picture.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any update bit is still waiting for executeBindings to consume it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 89 is the id of the news variable. Any other id leaves the binding untouched and
            // reports false.
            case 89 :
                setNews((NewsBean) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setNews(NewsBean News) {
        // Moves the property listener from the previous bean to this one, so the new bean's
        // changes arrive in onFieldChange as local field 0.
        updateRegistration(0, News);
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 is part of every mask, so swapping the bean refreshes the title, hint and
        // picture together.
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    public NewsBean getNews() {
        return mNews;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNews((NewsBean) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a bean property id to its dirty bit and returns true so the base class schedules a
     * rebind. Id 0 means the whole bean changed and sets 0x1. Ids not listed return false and
     * cause no rebind.
     */
    private boolean onChangeNews(NewsBean News, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 121: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 20: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 18: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 105: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 101: {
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
        // Reading and zeroing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String newsTitle = null;
        NewsBean news = mNews;
        String newsPicUrl = null;
        String NewsHintTextNewsCollectCountNewsReadCountNewsCommentCount = null;
        int newsCommentCount = 0;
        int newsReadCount = 0;
        int newsCollectCount = 0;

        // 0x7f covers all seven update bits. When none are set, nothing is read from the bean.
        if ((dirtyFlags & 0x7fL) != 0) {


                if ((dirtyFlags & 0x79L) != 0) {
                        // Without a bean the three counts stay 0, but hintText is still called, so
                        // the hint is built from zero counts. The arguments go in the order
                        // comment, collect, read.
                        if (news != null) {
                            // read news.commentCount
                            newsCommentCount = news.getCommentCount();
                            // read news.readCount
                            newsReadCount = news.getReadCount();
                            // read news.collectCount
                            newsCollectCount = news.getCollectCount();
                        }

                        // read NewsBean.hintText(news.commentCount, news.collectCount, news.readCount)
                        NewsHintTextNewsCollectCountNewsReadCountNewsCommentCount = NewsBean.hintText(newsCommentCount, newsCollectCount, newsReadCount);
                }
                // Runs for bit 0x4, 0x1 or 0x40. With no bean the title stays null, and that null
                // is written to both title views below.
                if ((dirtyFlags & 0x45L) != 0 && news != null) {
                    // read news.title
                    newsTitle = news.getTitle();
                }
                if ((dirtyFlags & 0x43L) != 0 && news != null) {
                    // read news.picUrl
                    newsPicUrl = news.getPicUrl();
                }
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.titleFirstTv, newsTitle);
            TextViewBindingAdapter.setText(this.titleSecondTv, newsTitle);
        }
        if ((dirtyFlags & 0x79L) != 0) {
            TextViewBindingAdapter.setText(this.hintTv, NewsHintTextNewsCollectCountNewsReadCountNewsCommentCount);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            ViewBindingMethodUtil.loadImage(this.picIv, newsPicUrl);
        }
    }
    /**
     * Inflates item_indexnews_card with the default component. The overloads differ only in parent
     * handling and in which component they use.
     */
    public static ItemIndexnewsCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemIndexnewsCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemIndexnewsCardBinding)DataBindingUtil.<ItemIndexnewsCardBinding>inflate(inflater, R.layout.item_indexnews_card, root, attachToRoot, bindingComponent);
    }
    public static ItemIndexnewsCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemIndexnewsCardBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check below applies on
        // this path too.
        return bind(inflater.inflate(R.layout.item_indexnews_card, null, false), bindingComponent);
    }
    public static ItemIndexnewsCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemIndexnewsCardBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's root tag. Any other view, or one with no tag,
        // throws instead of being bound.
        if (!"layout/item_indexnews_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemIndexnewsCardBinding(bindingComponent, view);
    }
}
