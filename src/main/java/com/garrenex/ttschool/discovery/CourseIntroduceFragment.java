/*
 * Shows a course description as HTML in a web view that is at least one screen tall.
 */
package com.garrenex.ttschool.discovery;

import android.os.Bundle;

import com.garrenex.libsdk.manager.ObjectManager;
import com.garrenex.ttschool.common.base.BaseFragment;
import com.garrenex.ttschool.discovery.databinding.FragCourseIntroduceBinding;

public class CourseIntroduceFragment extends BaseFragment<FragCourseIntroduceBinding> {
    String desc;

    @Override
    protected int getLayoutResId() {
        return R.layout.frag_course_introduce;
    }

    public CourseIntroduceFragment() {
    }

    public CourseIntroduceFragment(String desc) {
        this.desc = desc;
        // Also kept in the arguments, which a fragment that the system creates again gets back.
        Bundle arguments = new Bundle();
        arguments.putString("desc", desc);
        setArguments(arguments);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The arguments take priority over the field, so a fragment rebuilt through the
        // no-argument constructor still gets its text.
        if (getArguments() != null) {
            desc = getArguments().getString("desc");
        }
        // Java string concatenation turns a null desc into the four characters null, so a string
        // always reaches the web view.
        String html ="" + desc;
        mBinding.webview.setMinimumHeight(ObjectManager.getScreenHeight(getContext()));
        // With a null base URL the markup loads with no origin; it is declared as UTF-8 HTML.
        mBinding.webview.loadDataWithBaseURL(null, html, "text/html", "utf-8",null);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyLoadData() {

    }

}
