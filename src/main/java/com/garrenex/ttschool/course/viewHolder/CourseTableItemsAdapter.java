/*
 * Lists the lessons of one course-table group in a RecyclerView and doubles as the Action1
 * callback that pushes grade changes back into those rows. The caller's list is held by reference,
 * so grade and layout-style writes change the caller's beans directly. RecyclerView calls
 * getItemViewType before binding each row, and that call stamps the first and last items with
 * their layout style. onBindViewHolder then reads the style to pick a background, shows the lock
 * state, the 1-based number, the title and the rating, and attaches the click handler. Clicks on
 * unlocked rows reach the OnCourseTableItemListener given to the constructor.
 */
package com.garrenex.ttschool.course.viewHolder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.libsdk.events.Action1;
import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.ttschool.appcommon.beans.CourseListItem;
import com.garrenex.ttschool.appcommon.beans.CourseTableItem;
import com.garrenex.ttschool.course.R;
import com.garrenex.ttschool.course.databinding.ItemCourseTableBinding;

import java.util.List;

public class CourseTableItemsAdapter extends RecyclerView.Adapter<CourseTableItemsAdapter.CourseTableItemViewHolder> implements Action1<CourseListItem> {

    /**
     * Layout style, grade and lock flags are all read from these beans at bind time, so changing a
     * bean and then notifying is how a row is updated.
     */
    private List<CourseTableItem> items;
    private OnCourseTableItemListener onCourseTableItemListener;

    public CourseTableItemsAdapter(List<CourseTableItem> items, OnCourseTableItemListener listener) {
        this.items = items;
        onCourseTableItemListener = listener;
    }

    @Override
    public void call(CourseListItem courseListItem) {
        // A null or empty list has no row to update, so no refresh is triggered.
        if (ObjectJudge.isNullOrEmpty(items)) {
            return;
        }
        for (CourseTableItem item : items) {
            // Rows are matched by lesson id. Only the first match takes the new grade, and the
            // whole list is then rebound because the matching position is not tracked.
            if (item.getLessonId() == courseListItem.getLessonId()) {
                item.setGrade(courseListItem.getGrade());
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 显示样式 1形成一个item
     * 2形成首个item
     * 3形成尾个item
     * 默认非1，2，3中间的item
     */
    @Override
    public int getItemViewType(int position) {
        // With one item that item gets style 1. With several, the first gets 2 and the last gets
        // 3; for example, with 4 items the styles are 2, unchanged, unchanged, 3. Middle items
        // keep whatever style they already carry.
        CourseTableItem item = items.get(position);
        if (items.size() == 1) {
            item.setLayoutStyle(1);
        } else if (items.size() > 1) {
            items.get(0).setLayoutStyle(2);
            items.get(items.size() - 1).setLayoutStyle(3);
        }
        // The super call returns 0 for every position, so all rows share one view type and the
        // method is used only for its styling side effect.
        return super.getItemViewType(position);
    }

    @Override
    public CourseTableItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_table, parent, false);
        return new CourseTableItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CourseTableItemViewHolder vh, int position) {
        CourseTableItem item = items.get(position);
        ItemCourseTableBinding itemBind = vh.getBinding();
        // This depends on getItemViewType having already set the style for this position.
        bindItemBackground(item.getLayoutStyle(), itemBind);
        int size = items.size();
        // A lock value of 1 hides the active area, shows the lock icon and, below, turns the title
        // grey.
        if (item.getLock() == 1) {
            itemBind.activeRl.setVisibility(View.GONE);
            itemBind.lockIv.setVisibility(View.VISIBLE);
        } else {
            itemBind.activeRl.setVisibility(View.VISIBLE);
            itemBind.lockIv.setVisibility(View.GONE);
        }
        // The divider appears under every row except the last; with 3 rows it shows at positions 0
        // and 1.
        itemBind.splitV.setVisibility(size > 1 && position < size - 1 ? View.VISIBLE : View.GONE);
        itemBind.numberTv.setText(String.valueOf(position + 1));
        itemBind.sourceNameTv.setText(item.getLessonTitle());
        itemBind.sourceNameTv.setTextColor(item.getLock() == 1 ? Color.parseColor("#999999") : Color.parseColor("#333333"));
        itemBind.courseScoreArb.setRating(item.getGrade());
        bindItemClick(itemBind, item);
    }

    private void bindItemClick(ItemCourseTableBinding itemBind, CourseTableItem item) {
        View view = itemBind.getRoot();
        // The bean is stored as the view's tag so the click handler reads whichever item the
        // recycled view currently shows.
        view.setTag(item);
        view.setOnClickListener(v -> {
            if (onCourseTableItemListener == null) {
                return;
            }
            Object tag = v.getTag();
            if (tag instanceof CourseTableItem) {
                CourseTableItem tbItem = (CourseTableItem) tag;
                // A locked row only shows a toast and never reaches the listener.
                if (tbItem.getLock() == 1) {
                    ToastUtils.show("暂未解锁");
                    return;
                }
                onCourseTableItemListener.onItemClick(tbItem);
            }
        });
    }

    /**
     * Styles 1, 2 and 3 map to the whole, top and bottom drawables; any other value gives a plain
     * white background.
     */
    private void bindItemBackground(int layoutStyle, ItemCourseTableBinding itemBind) {
        switch (layoutStyle) {
            case 1:
                itemBind.getRoot().setBackgroundResource(R.drawable.course_list_bg);
                break;
            case 2:
                itemBind.getRoot().setBackgroundResource(R.drawable.course_list_top_bg);
                break;
            case 3:
                itemBind.getRoot().setBackgroundResource(R.drawable.course_list_bottom_bg);
                break;
            default:
                itemBind.getRoot().setBackgroundColor(Color.WHITE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as zero rows.
        return items == null ? 0 : items.size();
    }

    /**
     * The adapter itself is the grade callback, so updates go straight to call().
     */
    public Action1<CourseListItem> getNoticeGradeStatusCall() {
        return this;
    }

    static class CourseTableItemViewHolder extends RecyclerView.ViewHolder {
        private ItemCourseTableBinding binding;

        public CourseTableItemViewHolder(View view) {
            super(view);
            // Attaches the generated binding to the view that onCreateViewHolder inflated.
            binding = DataBindingUtil.bind(view);
        }

        public ItemCourseTableBinding getBinding() {
            return binding;
        }
    }

    public interface OnCourseTableItemListener {
        void onItemClick(CourseTableItem item);
    }
}
