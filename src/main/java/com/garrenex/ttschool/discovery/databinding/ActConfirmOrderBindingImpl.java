/*
 * Concrete binding for act_confirm_order. Static tables describe eight view slots: the root
 * RelativeLayout at slot 0, a LinearLayout at slot 1 hosting five included layouts at slots 2 to
 * 6, and the title view at slot 7. The constructor maps the view tree into those slots and hands
 * them to the superclass. mDirtyFlags keeps one bit per include plus 0x20 for a full refresh;
 * executeBindings clears it and runs each include at once, as this layout binds no variables of
 * its own.
 */
package com.garrenex.ttschool.discovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrenex.ttschool.common.base.TitleBarView;
import com.garrenex.ttschool.discovery.BR;
import com.garrenex.ttschool.discovery.R;

public class ActConfirmOrderBindingImpl extends ActConfirmOrderBinding {

    /**
     * For each parent slot, this table records the include names, the slots they take and their
     * layout ids.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slot.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The order of the names array fixes the slots: address 2, course info 3, coupons 4, pay
        // type 5, submit 6. The superclass call reads bindings[3] and bindings[4] accordingly.
        sIncludes.setIncludes(1,
                new String[]{"layout_confirm_order_address", "layout_confirm_order_course_info",
                        "layout_confirm_order_coupons", "layout_confirm_order_pay_type",
                        "layout_confirm_order_submit"},
                new int[]{2, 3, 4, 5, 6},
                new int[]{R.layout.layout_confirm_order_address,
                        R.layout.layout_confirm_order_course_info,
                        R.layout.layout_confirm_order_coupons,
                        R.layout.layout_confirm_order_pay_type,
                        R.layout.layout_confirm_order_submit});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 7);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x20.
     */
    private long mDirtyFlags = -1L;

    public ActConfirmOrderBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                      @NonNull View root) {
        // mapBindings walks root and fills an array of eight slots, the same count used for the
        // IncludedLayouts table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActConfirmOrderBindingImpl(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        // The 5 is the number of observed local fields, matching onFieldChange cases 0 to 4. The
        // arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 5
                , (LayoutConfirmOrderAddressBinding) bindings[2]
                , (LayoutConfirmOrderCouponsBinding) bindings[4]
                , (LayoutConfirmOrderCourseInfoBinding) bindings[3]
                , (LayoutConfirmOrderPayTypeBinding) bindings[5]
                , (LayoutConfirmOrderSubmitBinding) bindings[6],
                (TitleBarView) bindings[7]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings read to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);

        // Stores this binding on the root so that bind can find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than ORed: 0x20 sits above the five per-include bits
            // and marks the whole binding dirty. Each include is invalidated too, so it rebinds
            // itself.
            mDirtyFlags = 0x20L;
        }
        addressView.invalidateAll();
        courseInfoView.invalidateAll();
        couponsView.invalidateAll();
        payTypeView.invalidateAll();
        submitView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first, then each include in turn; the first one with work
            // makes the answer true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (addressView.hasPendingBindings()) {
            return true;
        }
        if (courseInfoView.hasPendingBindings()) {
            return true;
        }
        if (couponsView.hasPendingBindings()) {
            return true;
        }
        if (payTypeView.hasPendingBindings()) {
            return true;
        }
        if (submitView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Every include gets the same owner, so any LiveData it observes follows the same
        // lifecycle.
        addressView.setLifecycleOwner(lifecycleOwner);
        courseInfoView.setLifecycleOwner(lifecycleOwner);
        couponsView.setLifecycleOwner(lifecycleOwner);
        payTypeView.setLifecycleOwner(lifecycleOwner);
        submitView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored; any id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are not in slot order. 0 is submit, 1 is course info, 2 is address, 3 is
        // pay type and 4 is coupons, setting bits 0x1, 0x2, 0x4, 0x8 and 0x10 respectively.
        switch (localFieldId) {
            case 0:
                return onChangeSubmitView((com.garrenex.ttschool.discovery.databinding.LayoutConfirmOrderSubmitBinding) object, fieldId);
            case 1:
                return onChangeCourseInfoView((LayoutConfirmOrderCourseInfoBinding) object, fieldId);
            case 2:
                return onChangeAddressView((LayoutConfirmOrderAddressBinding) object, fieldId);
            case 3:
                return onChangePayTypeView((LayoutConfirmOrderPayTypeBinding) object, fieldId);
            case 4:
                return onChangeCouponsView((LayoutConfirmOrderCouponsBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSubmitView(@NonNull final LayoutConfirmOrderSubmitBinding ViewModel,
                                       int fieldId) {
        // Only BR._all, an invalidation of the whole include, sets the bit and asks for a rebind;
        // any other field id returns false and changes nothing. The four handlers below follow the
        // same rule.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCourseInfoView(@NonNull final LayoutConfirmOrderCourseInfoBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddressView(@NonNull final com.garrenex.ttschool.discovery.databinding.LayoutConfirmOrderAddressBinding ViewModel,
                                        int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePayTypeView(@NonNull final LayoutConfirmOrderPayTypeBinding ViewModel,
                                        int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCouponsView(@NonNull final LayoutConfirmOrderCouponsBinding ViewModel,
                                        int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the includes run, so a change arriving during the pass sets
            // new bits and schedules another pass instead of being lost. executeBindingsOn then
            // runs each include's pending bindings now.
            mDirtyFlags = 0;
        }
        executeBindingsOn(addressView);
        executeBindingsOn(courseInfoView);
        executeBindingsOn(couponsView);
        executeBindingsOn(payTypeView);
        executeBindingsOn(submitView);
    }
}
