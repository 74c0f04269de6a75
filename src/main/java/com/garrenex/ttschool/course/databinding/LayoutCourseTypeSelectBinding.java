/*
 * Exposes the single text view of the course type select layout and gives static factories that
 * either inflate that layout or attach to a view already inflated from it. Each inflate and bind
 * overload without a component argument passes DataBindingUtil's default component to its
 * deprecated counterpart. That counterpart hands the layout resource to ViewDataBinding, which
 * builds the concrete binding.
 */
package com.garrenex.ttschool.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.course.R;

public abstract class LayoutCourseTypeSelectBinding extends ViewDataBinding {

	/**
	 * Final and filled once per binding from the view array that the concrete subclass resolves
	 * from the layout.
	 */
	@NonNull
	public final TextView l2CourseSelectTv;

	protected LayoutCourseTypeSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView l2CourseSelectTv) {
		super(_bindingComponent, _root, _localFieldCount);
		this.l2CourseSelectTv = l2CourseSelectTv;
	}

	public static LayoutCourseTypeSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static LayoutCourseTypeSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// With attachToRoot false, root only supplies layout params, and the returned root view is
		// not yet added to it.
		return ViewDataBinding.<LayoutCourseTypeSelectBinding>inflateInternal(inflater, R.layout.layout_course_type_select, root, attachToRoot, component);
	}

	public static LayoutCourseTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull

	@Deprecated
	public static LayoutCourseTypeSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// A null parent means the root view gets no layout params until the caller adds it to a
		// container.
		return ViewDataBinding.<LayoutCourseTypeSelectBinding>inflateInternal(inflater, R.layout.layout_course_type_select, null, false, component);
	}

	public static LayoutCourseTypeSelectBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static LayoutCourseTypeSelectBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast assumes the view came from layout_course_type_select.
		return (LayoutCourseTypeSelectBinding)bind(component, view, R.layout.layout_course_type_select);
	}
}
