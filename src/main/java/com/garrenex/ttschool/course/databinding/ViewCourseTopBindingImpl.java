/*
 * Concrete binding for the course top layout: it resolves five views once into an array and tracks
 * a dirty flag. The constructor hands the views to the parent, tags the root with this binding and
 * marks the binding invalid. executeBindings later only clears that flag, because the layout binds
 * no variables.
 */
package com.garrenex.ttschool.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrenex.ttschool.course.R;

public class ViewCourseTopBindingImpl extends ViewCourseTopBinding  {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new android.util.SparseIntArray();
		// Each slot number is the array index where that id's view lands, and it must match the
		// casts in the private constructor; for example, search_iv goes to slot 4 and is cast to
		// ImageView. Slot 0 is the root, so mapBindings needs 5 slots.
		sViewsWithIds.put(R.id.training_top_radius_ll, 1);
		sViewsWithIds.put(R.id.iv_cover, 2);
		sViewsWithIds.put(R.id.course_name_tv, 3);
		sViewsWithIds.put(R.id.search_iv, 4);
	}

	public ViewCourseTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	private ViewCourseTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[3]
			, (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
			, (android.widget.RelativeLayout) bindings[0]
			, (android.widget.ImageView) bindings[4]
			, (android.widget.LinearLayout) bindings[1]
			);
		// Removes the inflation tag from the root before setRootTag attaches this binding to it.
		this.ln.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 0 is the only flag; any nonzero value keeps hasPendingBindings true until
				// executeBindings runs.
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
