/*
 * Concrete binding for the course type select layout: it maps the layout's views into an array,
 * keeps the root RelativeLayout and the one text view, and tracks a dirty flag. invalidateAll
 * marks the flag and requests a rebind. executeBindings only clears the flag, because this layout
 * binds no variables or observable fields.
 */
package com.garrenex.ttschool.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrenex.ttschool.course.R;

public class LayoutCourseTypeSelectBindingImpl extends LayoutCourseTypeSelectBinding  {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// The text view's id maps to slot 1 of the bindings array; slot 0 is the root, which is
		// why mapBindings is asked for 2 slots.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.l2_course_select_tv, 1);
	}
	// views
	@NonNull
	private final android.widget.RelativeLayout mboundView0;

	public LayoutCourseTypeSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}
	private LayoutCourseTypeSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[1]
			);
		this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
		// Clears the tag that inflation left on the root; setRootTag then attaches this binding to
		// the root so it can be looked up from the view later.
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Only bit 0 is used. Any nonzero value makes hasPendingBindings return true until
				// executeBindings resets the flag.
				mDirtyFlags = 0x1L;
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
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
