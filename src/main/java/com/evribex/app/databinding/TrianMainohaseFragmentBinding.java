/*
 * Holds view references for the trian_mainohase_fragment layout, whose root includes a
 * data_view_disconnect layout with its own DataViewDisconnectBinding. It declares no variables and
 * binds no values of its own. invalidateAll, hasPendingBindings and executeBindings each pass
 * through to the included binding, so the dirty state and binding passes of the two stay linked.
 * The other views, among them the XRecyclerView list, are only looked up by id.
 */
package com.evribex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zgn.library.XRecyclerView;

import com.evribex.app.R;

public class TrianMainohaseFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots match the array size given to mapBindings. The include entry places
        // data_view_disconnect under root slot 0, at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"data_view_disconnect"},
            new int[] {1},
            new int[] { com.evribex.app.R.layout.data_view_disconnect});
        // Each view that is reached only by id gets a fixed slot from 2 to 9 in the mapped array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header1, 2);
        sViewsWithIds.put(R.id.competitive1, 3);
        sViewsWithIds.put(R.id.competitive_tv1, 4);
        sViewsWithIds.put(R.id.competitive_view1, 5);
        sViewsWithIds.put(R.id.train1, 6);
        sViewsWithIds.put(R.id.train_tv1, 7);
        sViewsWithIds.put(R.id.train_view1, 8);
        sViewsWithIds.put(R.id.train_mainpase_list, 9);
    }
    // views
    public final android.widget.LinearLayout competitive1;
    public final TextView competitiveTv1;
    public final android.view.View competitiveView1;
    public final DataViewDisconnectBinding dataViewDisconnect;
    public final android.widget.LinearLayout header1;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.LinearLayout train1;
    public final XRecyclerView trainMainpaseList;
    public final TextView trainTv1;
    public final android.view.View trainView1;

    private long mDirtyFlags = -1L;
    public TrianMainohaseFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved, and onFieldChange reads it as slot 0 for the included
        // binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.competitive1 = (android.widget.LinearLayout) bindings[3];
        this.competitiveTv1 = (TextView) bindings[4];
        this.competitiveView1 = (android.view.View) bindings[5];
        // dataViewDisconnect must be assigned before the invalidateAll call at the end of the
        // constructor, because that call dereferences this field.
        this.dataViewDisconnect = (DataViewDisconnectBinding) bindings[1];
        setContainedBinding(this.dataViewDisconnect);
        this.header1 = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.train1 = (android.widget.LinearLayout) bindings[6];
        this.trainMainpaseList = (XRecyclerView) bindings[9];
        this.trainTv1 = (TextView) bindings[7];
        this.trainView1 = (android.view.View) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidation cascades, so the included layout is fully rebound along with this one.
        dataViewDisconnect.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (dataViewDisconnect.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * This layout has no variables, so every id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataViewDisconnect((DataViewDisconnectBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 from the included binding sets bit 0x1 and returns true; other ids return false.
     */
    private boolean onChangeDataViewDisconnect(DataViewDisconnectBinding DataViewDisconnect, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are only cleared, since no view here is bound to a value. The pass then runs
        // the included binding's pending bindings.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(dataViewDisconnect);
    }

    /**
     * With a parent given, the overloads go through DataBindingUtil.inflate; without one, they
     * inflate a detached view and pass it to bind.
     */
    public static TrianMainohaseFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TrianMainohaseFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TrianMainohaseFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.trian_mainohase_fragment, root, attachToRoot, bindingComponent);
    }
    public static TrianMainohaseFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TrianMainohaseFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.trian_mainohase_fragment, null, false), bindingComponent);
    }
    public static TrianMainohaseFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Only a root carrying the trian_mainohase_fragment layout tag is accepted; any other tag
     * throws RuntimeException.
     */
    public static TrianMainohaseFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/trian_mainohase_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TrianMainohaseFragmentBinding(bindingComponent, view);
    }
}
