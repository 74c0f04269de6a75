/*
 * A horizontally scrolling container that inflates a LinearListView, sets it to horizontal
 * orientation and makes it its only child. Adapter, click listener and data refresh calls are
 * passed through to that inner list. For smooth scrolling it uses its own Scroller.
 * selfSmoothScrollTo/By start an animation, invalidate triggers a redraw, and each computeScroll
 * call steps the animation and schedules the next frame until it finishes.
 */
package com.garrenex.logic.coms.widgets.sview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import com.garrenex.logic.coms.R;
import com.garrenex.logic.coms.widgets.refresh.LinearListView;

/********************
* @describe 自定义列表(横向滚动)
*  以linearListView为子类的HorizontalScrollView
*  内部列表不需要自定义宽度（计算而得）
********************/
public class HSListView extends HorizontalScrollView {

    private LinearListView listView;
    /**
     * Raw type, because the model type is only known when setOnHSListViewListener is called.
     */
    private OnHSListViewListener onHSListViewListener;

    private final Interpolator DEFAULT_INTERPOLATOR = new LinearInterpolator();
    //平滑滚动的实现类
    private Scroller mScroller;

    public HSListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflated with no parent, so the layout's root params are dropped and replaced by the
        // match_parent/wrap_content params given to addView.
        listView = (LinearListView) View.inflate(context, R.layout.cl_hor_rolling_view, null);
        listView.setOrientation(LinearListView.HORIZONTAL);
        FrameLayout.LayoutParams relativeLayoutLayoutParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        addView(listView, relativeLayoutLayoutParam);

        //不显示水平边缘渐变
        setHorizontalFadingEdgeEnabled(false);
        //取消越界滑动
        setOverScrollMode(OVER_SCROLL_NEVER);
        //设置不显示滚动条,当然也可以通过xml实现
        setHorizontalScrollBarEnabled(false);

        // A linear interpolator gives a constant scroll speed for the whole animation.
        mScroller = new Scroller(context, DEFAULT_INTERPOLATOR);
    }

    /**
     * 设置自定义mScroller
     *
     * @param scroller
     */
    public void setScroller(Scroller scroller) {
        // Later smooth scrolls start from this scroller's final position. An animation still
        // running on the replaced scroller is no longer stepped.
        this.mScroller = scroller;
    }

    public LinearListView getListView() {
        return listView;
    }

    public void setOnItemClickListener(LinearListView.OnItemClickListener onItemClickListener) {
        listView.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Only the first call takes effect. The listener is stored before the adapter check, so if no
     * BaseHSListViewAdapter is set yet, the model never reaches an adapter and later calls return
     * early. Set the adapter first.
     */
    public <T> void setOnHSListViewListener(OnHSListViewListener<T> onHSListViewListener, T model) {
        if(this.onHSListViewListener != null) {
            return;
        }
        this.onHSListViewListener = onHSListViewListener;
        if(listView == null) {
            return;
        }
        ListAdapter listAdapter = listView.getAdapter();
        if(!(listAdapter instanceof BaseHSListViewAdapter)) {
            return;
        }
        BaseHSListViewAdapter baseHSListViewAdapter = (BaseHSListViewAdapter)listAdapter;
        baseHSListViewAdapter.setModel(model);
        baseHSListViewAdapter.setOnHSListViewListener(this.onHSListViewListener);
    }

    public void setAdapter(BaseHSListViewAdapter adapter){
        if(listView == null || adapter == null) {
            return;
        }
        // The adapter can be set only once; calls after the first are ignored.
        if(listView.getAdapter() != null) {
            return;
        }
        listView.setAdapter(adapter);
    }

    public ListAdapter getAdapter(){
        return listView.getAdapter();
    }

    public void notifyDataSetChanged() {
        if(listView == null) {
            return;
        }
        BaseAdapter baseAdapter = (BaseAdapter) listView.getAdapter();
        if(baseAdapter == null) {
            return;
        }
        baseAdapter.notifyDataSetChanged();
    }

    /**
     * 控件内部scrollTo切换时有视觉突兀的感觉，因此通过scroller让视图平滑移动
     *
     * @param x 要移动的目的地x坐标
     * @param y 要移动的目的地y坐标
     */
    public void selfSmoothScrollTo(int x, int y) {
        // The distance is measured from where the last smooth scroll ended, not from the current
        // scroll position. Example: final X 100 and x 300 give dx 200.
        int dx = x - mScroller.getFinalX();
        int dy = y - mScroller.getFinalY();
        selfSmoothScrollBy(dx, dy);
    }

    /**
     * @param dx 分别为在x轴和y轴上要移动的偏移量
     * @param dy 分别为在x轴和y轴上要移动的偏移量
     */
    public void selfSmoothScrollBy(int dx, int dy) {
        // Each call starts from the previous final position, so consecutive calls add up.
        // invalidate leads to a draw, which calls computeScroll.
        mScroller.startScroll(mScroller.getFinalX(), mScroller.getFinalY(), dx, dy);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // While computeScrollOffset returns true, the view moves to the interpolated position and
        // postInvalidate schedules the next frame. When it returns false, the loop stops.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
        // Keeps the HorizontalScrollView's own fling and scroll handling working alongside the
        // custom animation.
        super.computeScroll();
    }
}
