/*
 * Connects the activity_registration layout to a SignUpToPayEntity bean and an image string. It
 * fills text views, shows or hides invoice-related views and loads an image, with an included
 * fapiao_view binding nested inside. Each setter ORs a bit into mDirtyFlags under the object lock
 * and asks for a rebind. executeBindings later takes and clears those flags and updates only the
 * views whose bits are set. Bit 0x4 stands for the bean, 0x2 for the image, 0x8 for a full
 * invalidation and 0x1 for a change reported by the included binding, which is invalidated,
 * checked and executed together with this one.
 */
package com.evribex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.entity.network.SignUpToPayRequest;
import com.evribex.ui.view.AuditProgressView;
import com.evribex.util.ViewBindingMethodUtil;

public class ActivityRegistrationBinding extends ViewDataBinding {
    /**
     * Describes the layout's one include: it sits inside the view at slot 9 and its binding takes
     * slot 12, out of 18 slots in all.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(18);
    /**
     * Maps plain view ids to slots 13–17, for views that carry no bound expression but are still
     * exposed as fields.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView enrollInfoNameTvTitle;
    public final RelativeLayout fapiaoView;
    private SignUpToPayRequest.SignUpToPayEntity mBean;
    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces it with 8 before
     * any binding runs.
     */
    private long mDirtyFlags = -1;
    private String mImage;
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView11;
    private final ImageView mboundView8;
    public final FapiaoViewBinding payFapiaoView;
    public final TextView registationAddress;
    public final TextView registationName;
    public final TextView registationPre;
    public final TextView registationTiem;
    public final TextView registationUsernameAndPhone;
    public final TextView registationZhiwe;
    public final TextView submitEnrollTv;
    public final AuditProgressView trainEnrollAudit1;
    public final AuditProgressView trainEnrollAudit2;
    public final AuditProgressView trainEnrollAudit3;
    public final AuditProgressView trainEnrollAudit4;

    static {
        sIncludes.setIncludes(9, new String[] { "fapiao_view" }, new int[] { 12 }, new int[] { R.layout.fapiao_view });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.train_enroll_audit1, 13);
        sViewsWithIds.put(R.id.train_enroll_audit2, 14);
        sViewsWithIds.put(R.id.train_enroll_audit3, 15);
        sViewsWithIds.put(R.id.train_enroll_audit4, 16);
        sViewsWithIds.put(R.id.enroll_info_name_tv_title, 17);
    }

    public ActivityRegistrationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; slot 0 is payFapiaoView, whose changes
        // arrive through onFieldChange.
        super(bindingComponent, root, 1);
        // Walks the root view once and returns an 18-entry array indexed by slot; each cast below
        // must match the view type found at that slot in the layout.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.enrollInfoNameTvTitle = ((TextView) bindings[17]);
        this.fapiaoView = ((RelativeLayout) bindings[9]);
        // Tags are cleared only on views reached through a binding tag; the id-only views at slots
        // 13–17 are left as they are.
        this.fapiaoView.setTag(null);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((ImageView) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView11 = ((TextView) bindings[11]);
        this.mboundView11.setTag(null);
        this.mboundView8 = ((ImageView) bindings[8]);
        this.mboundView8.setTag(null);
        this.payFapiaoView = ((FapiaoViewBinding) bindings[12]);
        // Registers the included binding as a child so its rebinds and pending state are tied to
        // this one.
        setContainedBinding(this.payFapiaoView);
        this.registationAddress = ((TextView) bindings[4]);
        this.registationAddress.setTag(null);
        this.registationName = ((TextView) bindings[2]);
        this.registationName.setTag(null);
        this.registationPre = ((TextView) bindings[7]);
        this.registationPre.setTag(null);
        this.registationTiem = ((TextView) bindings[3]);
        this.registationTiem.setTag(null);
        this.registationUsernameAndPhone = ((TextView) bindings[5]);
        this.registationUsernameAndPhone.setTag(null);
        this.registationZhiwe = ((TextView) bindings[6]);
        this.registationZhiwe.setTag(null);
        this.submitEnrollTv = ((TextView) bindings[10]);
        this.submitEnrollTv.setTag(null);
        this.trainEnrollAudit1 = ((AuditProgressView) bindings[13]);
        this.trainEnrollAudit2 = ((AuditProgressView) bindings[14]);
        this.trainEnrollAudit3 = ((AuditProgressView) bindings[15]);
        this.trainEnrollAudit4 = ((AuditProgressView) bindings[16]);
        setRootTag(root);
        // Schedules the first full bind, since no view holds data yet.
        invalidateAll();
    }

    public static ActivityRegistrationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegistrationBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_registration carries this tag; any other view fails
        // here with a RuntimeException.
        if (!"layout/activity_registration_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ActivityRegistrationBinding(bindingComponent, view);
    }

    public static ActivityRegistrationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegistrationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegistrationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil inflates and binds in one step and honours
        // attachToRoot.
        return (ActivityRegistrationBinding) DataBindingUtil.<ActivityRegistrationBinding>inflate(inflater, R.layout.activity_registration, root, attachToRoot, bindingComponent);
    }

    public static ActivityRegistrationBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated unattached and then passes through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.activity_registration, null, false), bindingComponent);
    }

    /**
     * Field id 0 from the included binding sets bit 0x1. Neither mask in executeBindings tests
     * that bit, so it only keeps hasPendingBindings true until the next pass, where
     * executeBindingsOn runs the included binding in any case.
     */
    private boolean onChangePayFapiaoView(FapiaoViewBinding payFapiaoView, int fieldId) {
        switch (fieldId) {
            default:
                return false;
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = (1L | this.mDirtyFlags);
                }
                return true;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a setter running at the same time either
            // lands before the read or leaves its bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int invoiceStatusTypeSVisibility = 0;
        String address = null;
        Boolean invoiceStatusTypeX = null;
        int invoiceStatusTypeSSVisibility = 0;
        String nameAndPhone = null;
        String courseName = null;
        Boolean faPiaoView = null;
        Boolean invoiceStatusTypeSS = null;
        String image = this.mImage;
        String job = null;
        int faPiaoViewVisibility = 0;
        String timeon = null;
        String hospital = null;
        String invoiceStatusType = null;
        int invoiceStatusTypeXVisibility = 0;
        Boolean invoiceStatusTypeS = null;
        // Both variables are read once into locals, so this pass works from the values seen here
        // even if a setter runs meanwhile.
        SignUpToPayRequest.SignUpToPayEntity bean = this.mBean;
        // bits 0x4 (bean) and 0x8 (invalidate all) trigger a rebind of the bean fields
        if ((0xCL & dirtyFlags) != 0L) {
            // With a null bean every string and Boolean stays null, which clears all the bound
            // texts.
            if (bean != null) {
                address = bean.getAddress();
                courseName = bean.getCourse_name();
                timeon = bean.getTimeon();
                hospital = bean.getHospital();
            }
            if (bean != null) {
                invoiceStatusTypeX = bean.getInvoiceStatusTypeX(bean);
                nameAndPhone = bean.getooName(bean);
                faPiaoView = bean.getFaPiaoView(bean);
                invoiceStatusTypeSS = bean.getInvoiceStatusTypeSS(bean);
                job = bean.getJob(bean);
                invoiceStatusType = bean.getInvoiceStatusType(bean);
                invoiceStatusTypeS = bean.getInvoiceStatusTypeS(bean);
            }
            // safeUnbox turns a null Boolean into false, so a missing bean or flag hides the
            // matching view. Example: a null bean gives all four values false and all four views
            // GONE.
            boolean showInvoiceStatusTypeX = DynamicUtil.safeUnbox(invoiceStatusTypeX);
            boolean showFaPiaoView = DynamicUtil.safeUnbox(faPiaoView);
            boolean showInvoiceStatusTypeSS = DynamicUtil.safeUnbox(invoiceStatusTypeSS);
            boolean showInvoiceStatusTypeS = DynamicUtil.safeUnbox(invoiceStatusTypeS);
            // These blocks record each visibility choice as bits in the local copy only:
            // 0x800/0x400 for X, 0x200/0x100 for the fapiao view, 0x80/0x40 for SS and 0x20/0x10
            // for S. They never reach mDirtyFlags.
            if ((0xCL & dirtyFlags) != 0L) {
                if (showInvoiceStatusTypeX) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((0xCL & dirtyFlags) != 0L) {
                if (showInvoiceStatusTypeX) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((0xCL & dirtyFlags) != 0L) {
                if (showFaPiaoView) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((0xCL & dirtyFlags) != 0L) {
                if (showFaPiaoView) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((0xCL & dirtyFlags) != 0L) {
                if (showInvoiceStatusTypeSS) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((0xCL & dirtyFlags) != 0L) {
                if (showInvoiceStatusTypeSS) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((0xCL & dirtyFlags) != 0L) {
                if (showInvoiceStatusTypeS) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((0xCL & dirtyFlags) != 0L) {
                if (showInvoiceStatusTypeS) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // GONE rather than INVISIBLE, so hidden views take no space in the layout.
            invoiceStatusTypeXVisibility = showInvoiceStatusTypeX ? View.VISIBLE : View.GONE;
            faPiaoViewVisibility = showFaPiaoView ? View.VISIBLE : View.GONE;
            invoiceStatusTypeSSVisibility = showInvoiceStatusTypeSS ? View.VISIBLE : View.GONE;
            invoiceStatusTypeSVisibility = showInvoiceStatusTypeS ? View.VISIBLE : View.GONE;
        }
        // Worked example: after invalidateAll (8) and then setBean (OR 4), the flags are 0xC, so
        // this block and the image block both run. A later setImage alone gives 0x2, which skips
        // this block and only reloads the image.
        if ((0xCL & dirtyFlags) != 0L) {
            fapiaoView.setVisibility(faPiaoViewVisibility);
            // The same invoiceStatusType text goes to mboundView11 and submitEnrollTv, but each is
            // shown by its own flag: S for the first and SS for the second.
            TextViewBindingAdapter.setText(mboundView11, invoiceStatusType);
            mboundView11.setVisibility(invoiceStatusTypeSVisibility);
            mboundView8.setVisibility(invoiceStatusTypeXVisibility);
            TextViewBindingAdapter.setText(registationAddress, address);
            TextViewBindingAdapter.setText(registationName, courseName);
            TextViewBindingAdapter.setText(registationPre, hospital);
            TextViewBindingAdapter.setText(registationTiem, timeon);
            TextViewBindingAdapter.setText(registationUsernameAndPhone, nameAndPhone);
            TextViewBindingAdapter.setText(registationZhiwe, job);
            TextViewBindingAdapter.setText(submitEnrollTv, invoiceStatusType);
            submitEnrollTv.setVisibility(invoiceStatusTypeSSVisibility);
        }
        // bits 0x2 (image) and 0x8 (invalidate all) trigger a reload of the image
        if ((0xAL & dirtyFlags) != 0L) {
            // Also runs on a full invalidation, and receives null when no image has been set.
            ViewBindingMethodUtil.loadImage(mboundView1, image);
        }
        // Called on every pass, so the included layout applies its own dirty state whether or not
        // any bit here was set.
        executeBindingsOn(payFapiaoView);
    }

    public SignUpToPayRequest.SignUpToPayEntity getBean() {
        return this.mBean;
    }

    public String getImage() {
        return this.mImage;
    }

    /**
     * True while this binding has any bit set or while the included binding still has work.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
        }
        return this.payFapiaoView.hasPendingBindings();
    }

    /**
     * Replaces the flags with 8 rather than ORing it in; both masks in executeBindings test that
     * bit, so every view is refreshed. The included binding is invalidated too.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.payFapiaoView.invalidateAll();
        requestRebind();
    }

    /**
     * Only local field 0, the included binding, is observed; any other id reports no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
            case 0:
                return onChangePayFapiaoView((FapiaoViewBinding) object, fieldId);
        }
    }

    /**
     * The field is assigned before the flag, so the next pass reads the new bean;
     * notifyPropertyChanged(9) tells observers of this binding that variable id 9 changed.
     */
    public void setBean(SignUpToPayRequest.SignUpToPayEntity bean) {
        this.mBean = bean;
        synchronized (this) {
            this.mDirtyFlags = (0x4 | this.mDirtyFlags);
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Bit 0x2 alone triggers only the image reload in executeBindings.
     */
    public void setImage(String image) {
        this.mImage = image;
        synchronized (this) {
            this.mDirtyFlags = (0x2 | this.mDirtyFlags);
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    /**
     * Routes a value by id: 9 goes to setBean and 69 to setImage. A wrong object type for a known
     * id throws ClassCastException, and an unknown id returns false without changing anything.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean bool = true;
        switch (variableId) {
            case 9:
                setBean((SignUpToPayRequest.SignUpToPayEntity) variable);
                break;
            case 69:
                setImage((String) variable);
                break;
            default:
                bool = false;
                break;
        }
        return bool;
    }
}
