/*
 * Holds typed references to the views of the fapiao_view layout so callers can reach them without
 * lookups, and binds no variables. A caller gets an instance from an inflate overload or from bind
 * on an already inflated root, and the constructor maps the view tree once into the public final
 * fields. The dirty flag follows the usual binding contract: the constructor marks the binding
 * dirty, hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.evribex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evribex.app.R;

public class FapiaoViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array built by mapBindings. Slots run from 1 to 19
        // and slot 0 is kept for the root, so the array has 20 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pay_fapiao_net_tv, 1);
        sViewsWithIds.put(R.id.pay_fapiao_zhi_tv, 2);
        sViewsWithIds.put(R.id.pay_fapiao_youji_d, 3);
        sViewsWithIds.put(R.id.pay_fapiao_address_ll_d, 4);
        sViewsWithIds.put(R.id.pay_fapiao_address_tv, 5);
        sViewsWithIds.put(R.id.pay_fapiao_address_et, 6);
        sViewsWithIds.put(R.id.pay_fapiao_address_ll_z, 7);
        sViewsWithIds.put(R.id.pay_fapiao_address_tv_z, 8);
        sViewsWithIds.put(R.id.pay_fapiao_address_et_z, 9);
        sViewsWithIds.put(R.id.pay_fapiao_title_pros_tv, 10);
        sViewsWithIds.put(R.id.pay_fapiao_title_dw_tv, 11);
        sViewsWithIds.put(R.id.pay_fapiao_title_gr_ll, 12);
        sViewsWithIds.put(R.id.pay_fapiao_dwname_gr_et, 13);
        sViewsWithIds.put(R.id.pay_fapiao_title_dw__ll, 14);
        sViewsWithIds.put(R.id.pay_fapiao_dwname_et, 15);
        sViewsWithIds.put(R.id.pay_fapiao_code_et, 16);
        sViewsWithIds.put(R.id.pay_fapiao_content_tv, 17);
        sViewsWithIds.put(R.id.pay_fapiao_content_px_tv, 18);
        sViewsWithIds.put(R.id.pay_fapiao_content_fw_tv, 19);
    }

    // views
    @NonNull
    public final EditText payFapiaoAddressEt;
    @NonNull
    public final EditText payFapiaoAddressEtZ;
    @NonNull
    public final LinearLayout payFapiaoAddressLlD;
    @NonNull
    public final LinearLayout payFapiaoAddressLlZ;
    @NonNull
    public final TextView payFapiaoAddressTv;
    @NonNull
    public final TextView payFapiaoAddressTvZ;
    @NonNull
    public final EditText payFapiaoCodeEt;
    @NonNull
    public final TextView payFapiaoContentFwTv;
    @NonNull
    public final TextView payFapiaoContentPxTv;
    @NonNull
    public final TextView payFapiaoContentTv;
    @NonNull
    public final EditText payFapiaoDwnameEt;
    @NonNull
    public final EditText payFapiaoDwnameGrEt;
    @NonNull
    public final TextView payFapiaoNetTv;
    @NonNull
    public final LinearLayout payFapiaoTitleDwLl;
    @NonNull
    public final TextView payFapiaoTitleDwTv;
    @NonNull
    public final LinearLayout payFapiaoTitleGrLl;
    @NonNull
    public final TextView payFapiaoTitleProsTv;
    @NonNull
    public final LinearLayout payFapiaoYoujiD;
    @NonNull
    public final TextView payFapiaoZhiTv;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x1;
     * either way it stays nonzero until executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root LinearLayout, kept so its layout tag can be cleared after mapping.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public FapiaoViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields are registered, which is why onFieldChange has no slot
        // to handle.
        super(bindingComponent, root, 0);
        // Walks the tree under root once and returns the views by slot: slot 0 holds the root, and
        // slots 1 to 19 come from sViewsWithIds. Each cast below must match the element type in
        // the layout, or construction fails with a ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, because it is needed only until the mapping
        // above is done.
        this.mboundView0.setTag(null);
        this.payFapiaoAddressEt = (EditText) bindings[6];
        this.payFapiaoAddressEtZ = (EditText) bindings[9];
        this.payFapiaoAddressLlD = (LinearLayout) bindings[4];
        this.payFapiaoAddressLlZ = (LinearLayout) bindings[7];
        this.payFapiaoAddressTv = (TextView) bindings[5];
        this.payFapiaoAddressTvZ = (TextView) bindings[8];
        this.payFapiaoCodeEt = (EditText) bindings[16];
        this.payFapiaoContentFwTv = (TextView) bindings[19];
        this.payFapiaoContentPxTv = (TextView) bindings[18];
        this.payFapiaoContentTv = (TextView) bindings[17];
        this.payFapiaoDwnameEt = (EditText) bindings[15];
        this.payFapiaoDwnameGrEt = (EditText) bindings[13];
        this.payFapiaoNetTv = (TextView) bindings[1];
        this.payFapiaoTitleDwLl = (LinearLayout) bindings[14];
        this.payFapiaoTitleDwTv = (TextView) bindings[11];
        this.payFapiaoTitleGrLl = (LinearLayout) bindings[12];
        this.payFapiaoTitleProsTv = (TextView) bindings[10];
        this.payFapiaoYoujiD = (LinearLayout) bindings[3];
        this.payFapiaoZhiTv = (TextView) bindings[2];
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so hasPendingBindings returns true right
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks because invalidateAll, hasPendingBindings and executeBindings all read or swap the
        // same flag.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables, so every variableId is rejected with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flag in one locked step. There are no bound expressions, so the
        // pass has nothing else to do, and hasPendingBindings reads false afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FapiaoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component, which is null unless one has been set; that is why
        // the component parameter below is @Nullable.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FapiaoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates R.layout.fapiao_view under root, attaches it only if attachToRoot is true, and
        // returns its binding.
        return (FapiaoViewBinding) DataBindingUtil.<FapiaoViewBinding>inflate(inflater, R.layout.fapiao_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FapiaoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FapiaoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, and then goes through
        // bind and its tag check.
        return bind(inflater.inflate(R.layout.fapiao_view, null, false), bindingComponent);
    }

    @NonNull
    public static FapiaoViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FapiaoViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root that carries this layout's tag. A view from another layout, or one
        // with a null tag, fails with a RuntimeException that names the tag it found.
        if (!"layout/fapiao_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FapiaoViewBinding(bindingComponent, view);
    }
}
