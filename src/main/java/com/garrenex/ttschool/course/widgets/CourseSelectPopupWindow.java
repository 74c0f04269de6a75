/*
 * Shows a drop-down course picker. requestCourseList fetches the courses into selectItems and
 * selects the first one by default. Then show builds a PopupWindow under the anchor with one row
 * for each cached course. Tapping a row calls onSelectedCourse and dismisses the window;
 * subclasses override onSelectedCourse and onDismissDialog to react. show returns false and
 * displays nothing until a fetch has returned a non-empty list.
 */
package com.garrenex.ttschool.course.widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.ttschool.appcommon.beans.CourseSelectItem;
import com.garrenex.ttschool.appcommon.network.RestCallBack;
import com.garrenex.ttschool.appcommon.network.RestUtils;
import com.garrenex.ttschool.course.R;
import com.garrenex.ttschool.course.databinding.CourseSelectPopViewBinding;

import java.util.ArrayList;
import java.util.List;

public class CourseSelectPopupWindow {

    private PopupWindow popupWindow;
    private CourseSelectPopViewBinding binding;

    /**
     * Holds the latest non-empty fetch result; it is replaced whole, so rows built by show reflect
     * the list as it was at that moment.
     */
    private List<CourseSelectItem> selectItems = new ArrayList<>();

    /**
     * A null or empty result leaves the previous list and selection untouched. A non-empty result
     * replaces the list and calls onSelectedCourse with its first item as the default choice.
     */
    public void requestCourseList() {
        RestUtils.get("/api/v1/schedule/courseList", null, new RestCallBack<List<CourseSelectItem>>() {
            @Override
            public void onSuccess(List<CourseSelectItem> result) {
                if (ObjectJudge.isNullOrEmpty(result)){
                    return;
                }
                selectItems.clear();
                selectItems.addAll(result);
                onSelectedCourse(result.get(0));
            }

            @Override
            public void onFailure(int httpCode, String errorMsg) {

            }
        });
    }

    /**
     * Each call inflates a fresh layout and PopupWindow and replaces both fields, so the row click
     * handlers dismiss whichever window is current. The window is 126dp wide and opens 40dp below
     * the anchor. Focusable together with outside-touchable lets a tap outside dismiss it, which
     * calls onDismissDialog.
     */
    public boolean show(Context context, View anchor) {
        if (ObjectJudge.isNullOrEmpty(selectItems)){
            return false;
        }
        View contentView = View.inflate(context, R.layout.course_select_pop_view, null);
        binding = DataBindingUtil.bind(contentView);
        popupWindow = new PopupWindow(contentView, PixelUtils.dip2px(126), ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow外部区域是否可触摸
        popupWindow.setOutsideTouchable(true);
        // 设置PopupWindow是否获取焦点
        popupWindow.setFocusable(true);
        // 设置PopupWindow是否能响应外部点击事件，true时，点击外部，PopupWindow dismiss
        popupWindow.setOutsideTouchable(true);
        buildItems(context, binding.courseListLl);
        popupWindow.setOnDismissListener(this::onDismissDialog);
        popupWindow.showAsDropDown(anchor, 0, PixelUtils.dip2px(40));
        return true;
    }

    private void buildItems(Context context, LinearLayout layout) {
        for (CourseSelectItem item : selectItems) {
            layout.addView(buildItemView(context, item));
        }
    }


    /**
     * Each row is full width and 40dp tall. The course rides on the TextView's tag, and the click
     * lambda reads it back from there.
     */
    private View buildItemView(Context context, CourseSelectItem item) {
        View itemView = View.inflate(context, R.layout.course_select_pop_item, null);
        itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PixelUtils.dip2px(context, 40)));
        TextView courseNameTv = itemView.findViewById(R.id.course_name_tv);
        courseNameTv.setText(item.getCourseName());
        courseNameTv.setTag(item);
        courseNameTv.setOnClickListener(v -> {
            Object t = v.getTag();
            if (t instanceof CourseSelectItem) {
                onSelectedCourse((CourseSelectItem) t);
            }
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        });

        return itemView;
    }

    /**
     * Hook, empty here; it runs whenever the popup closes, including after a row tap.
     */
    protected void onDismissDialog() {
    }

    /**
     * Hook, empty here; it is called with the first fetched course and with each course the user
     * taps.
     */
    protected void onSelectedCourse(CourseSelectItem item) {

    }
}
