/*
 * Exposes five views of the course top layout: a rounded cover image, a course name text, a search
 * icon, an inner linear layout and the root relative layout named ln. The static inflate and bind
 * overloads without a component delegate to deprecated versions that use DataBindingUtil's default
 * component. Those versions pass the view_course_top resource to ViewDataBinding to build the
 * concrete subclass.
 */
package com.garrenex.ttschool.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.course.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ViewCourseTopBinding extends ViewDataBinding {

	@NonNull
	public final TextView courseNameTv;

	@NonNull
	public final RoundedImageView ivCover;

	/**
	 * ln is the layout root; the subclass takes it from slot 0 of the mapped views, not through an
	 * id entry.
	 */
	@NonNull
	public final android.widget.RelativeLayout ln;

	@NonNull
	public final android.widget.ImageView searchIv;

	@NonNull
	public final LinearLayout trainingTopRadiusLl;

	/**
	 * The views arrive already resolved from the layout. The local field count is the number of
	 * observable fields the subclass watches, and the subclass passes 0.
	 */
	protected ViewCourseTopBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView courseNameTv, RoundedImageView ivCover, android.widget.RelativeLayout ln, android.widget.ImageView searchIv, LinearLayout trainingTopRadiusLl) {
		super(_bindingComponent, _root, _localFieldCount);
		this.courseNameTv = courseNameTv;
		this.ivCover = ivCover;
		this.ln = ln;
		this.searchIv = searchIv;
		this.trainingTopRadiusLl = trainingTopRadiusLl;
	}

	public static ViewCourseTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ViewCourseTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// With attachToRoot true, the inflated view is added to root; with false, root only lends
		// layout params.
		return ViewDataBinding.<ViewCourseTopBinding>inflateInternal(inflater, R.layout.view_course_top, root, attachToRoot, component);
	}

	public static ViewCourseTopBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull

	@Deprecated
	public static ViewCourseTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Without a parent, the root gets no layout params until the caller attaches it.
		return ViewDataBinding.<ViewCourseTopBinding>inflateInternal(inflater, R.layout.view_course_top, null, false, component);
	}

	public static ViewCourseTopBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ViewCourseTopBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast assumes the view was inflated from view_course_top.
		return (ViewCourseTopBinding)bind(component, view, R.layout.view_course_top);
	}
}
