/*
 * Renders one week group of the course table: a title, a nested lesson list and the date range its
 * lessons span. Each showData call builds a fresh CourseTableItemsAdapter over the group's lesson
 * list and stores it on the ItemVO. Callers can then reach that adapter's grade callback through
 * ItemVO.getNoticeGradeStatusCall. Lesson clicks from the nested list go to the holder's event
 * processor. The min and max open dates live in fields that are reset on every bind, because
 * holders are reused across groups.
 */
package com.garrenex.ttschool.course.viewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garrenex.libsdk.events.Action1;
import com.garrenex.ttschool.appcommon.beans.CourseListItem;
import com.garrenex.ttschool.appcommon.beans.CourseTableGroupItem;
import com.garrenex.ttschool.appcommon.beans.CourseTableItem;
import com.garrenex.ttschool.common.datalist.model.BaseVO;
import com.garrenex.ttschool.common.datalist.viewholder.BaseViewHolder;
import com.garrenex.ttschool.course.R;
import com.garrenex.ttschool.course.databinding.ItemCourseListGroupBinding;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class CourseTableViewHolder extends BaseViewHolder<CourseTableViewHolder.ItemVO> {
    private ItemCourseListGroupBinding binding;
    private long minOpenClassTime, maxOpenClassTime;
    /**
     * Forwards a lesson click with its item only when an event processor has been set; otherwise
     * the click is dropped.
     */
    private CourseTableItemsAdapter.OnCourseTableItemListener onCourseTableItemListener = (item) -> {
        if (mOnEventProcessor == null) {
            return;
        }
        mOnEventProcessor.process(21457, item);
    };

    @Override
    public View createView(ViewGroup parent) {
        super.createView(parent);
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.item_course_list_group, parent, false);
        return binding.getRoot();
    }

    @Override
    public void showData(int position, ItemVO itemVO) {
        super.showData(position, itemVO);
        CourseTableGroupItem groupItem = itemVO.getGroupItem();
        // A missing group returns early and leaves the views with whatever they showed before.
        if(groupItem == null){
            return;
        }
        binding.weekTv.setText(groupItem.getTitle());
        LinearLayoutManager llm = new LinearLayoutManager(context);
        binding.courseListRv.setLayoutManager(llm);
        // The adapter wraps the group's own list, so grade updates made through it change the
        // group data.
        CourseTableItemsAdapter adapter = new CourseTableItemsAdapter(groupItem.getL2LessonVoList(), onCourseTableItemListener);
        // Storing the adapter on the VO links outside grade updates to the list now on screen; a
        // later bind replaces it.
        itemVO.setCourseTableItemsAdapter(adapter);
        binding.courseListRv.setAdapter(adapter);
        // Both bounds are cleared so dates from a group shown earlier in this holder cannot leak
        // into this range.
        minOpenClassTime = maxOpenClassTime = 0;
        compareOpenTime(groupItem.getL2LessonVoList());
        SimpleDateFormat ds = new SimpleDateFormat("M月d号", Locale.getDefault());
        // An empty lesson list leaves both bounds at 0, so the range shows the date of epoch
        // millisecond 0 in the default time zone.
        String minTime = ds.format(minOpenClassTime);
        String maxTime = ds.format(maxOpenClassTime);
        binding.weekTimeTv.setText(String.format("（%s~%s）", minTime, maxTime));
    }

    /**
     * A value of 0 means no bound yet, so the first item seeds both fields. For dates 5, 3 and 8
     * the result is min 3 and max 8.
     */
    private void compareOpenTime(List<CourseTableItem> l2LessonVoList) {
        for (CourseTableItem item : l2LessonVoList) {
            if (minOpenClassTime == 0) {
                minOpenClassTime = item.getOpenClassDate();
            }
            if (maxOpenClassTime == 0) {
                maxOpenClassTime = item.getOpenClassDate();
            }
            if (minOpenClassTime > item.getOpenClassDate()) {
                minOpenClassTime = item.getOpenClassDate();
            }
            if (maxOpenClassTime < item.getOpenClassDate()) {
                maxOpenClassTime = item.getOpenClassDate();
            }
        }
    }

    /**
     * Pairs a group with the adapter created when it was last shown.
     */
    public static class ItemVO extends BaseVO {
        private CourseTableGroupItem groupItem;
        private CourseTableItemsAdapter courseTableItemsAdapter;

        public ItemVO(CourseTableGroupItem groupItem) {
            super(CourseTableViewHolder.class);
            this.groupItem = groupItem;
        }

        public CourseTableGroupItem getGroupItem() {
            return groupItem;
        }

        public void setCourseTableItemsAdapter(CourseTableItemsAdapter adapter) {
            this.courseTableItemsAdapter = adapter;
        }

        public Action1<CourseListItem> getNoticeGradeStatusCall() {
            // Returns null until the VO has been bound at least once.
            return courseTableItemsAdapter == null ? null : courseTableItemsAdapter.getNoticeGradeStatusCall();
        }
    }
}
