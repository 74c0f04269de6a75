/*
 * Pull-to-refresh and load-more container that lays out one content view with a header parked just
 * above its top edge and a footer just below its bottom edge. It slides all children together by
 * the spinner offset. Touches go through handleTouch to startDragIfAllowed, dragBy and
 * onDragReleased, which move the spinner and step the RefreshState. startRefresh or startLoadMore
 * then call the listeners, and the caller must later call finishRefresh or finishLoadMore to get
 * back to None. Header and footer hear each state change through setState, and their measured
 * heights serve as drag thresholds.
 */
package com.garrenex.logic.coms.widgets.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.garrenex.logic.coms.widgets.refresh.api.DefaultRefreshFooterCreator;
import com.garrenex.logic.coms.widgets.refresh.api.DefaultRefreshInitializer;
import com.garrenex.logic.coms.widgets.refresh.api.RefreshFooter;
import com.garrenex.logic.coms.widgets.refresh.api.RefreshHeader;
import com.garrenex.logic.coms.widgets.refresh.api.RefreshLayout;
import com.garrenex.logic.coms.widgets.refresh.constant.RefreshState;
import com.garrenex.logic.coms.widgets.refresh.listener.OnLoadMoreListener;
import com.garrenex.logic.coms.widgets.refresh.listener.OnRefreshListener;
import com.garrenex.logic.coms.widgets.refresh.listener.OnRefreshLoadMoreListener;
import com.garrenex.logic.coms.widgets.refresh.listener.SimpleMultiPurposeListener;

/**
 * 下拉刷新、上拉加载布局。
 * 头部排在内容之上、尾部排在内容之下, 拖动时三者一起平移(spinner, 向下为正);
 * 内容滚动到底部时自动加载更多(enableAutoLoadMore)。
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /**
     * Static and shared by every instance; only layouts built with useDefaults consult it, and
     * only when attached without a footer.
     */
    private static DefaultRefreshFooterCreator sFooterCreator;
    private static DefaultRefreshInitializer sRefreshInitializer;

    private final boolean useDefaults;
    /**
     * Minimum finger travel in pixels before a vertical move becomes a drag.
     */
    private final int touchSlop;

    private RefreshHeader refreshHeader;
    private RefreshFooter refreshFooter;
    private View contentView;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private SimpleMultiPurposeListener multiPurposeListener;

    /**
     * New drags, autoRefresh and auto load-more only begin from None.
     */
    private RefreshState state = RefreshState.None;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean enableAutoLoadMore = true;
    private boolean enableLoadMoreWhenContentNotFull = true;
    private boolean enableFooterFollowWhenNoMoreData = false;
    private boolean enableOverScrollDrag = false;
    private boolean disableContentWhenLoading = false;
    private boolean noMoreData = false;
    /**
     * Fraction of finger travel applied to the spinner: with 0.5, a 40 px move shifts the content
     * 20 px.
     */
    private float dragRate = 0.5f;
    private int reboundDuration = 300;
    /**
     * Fixed footer height in pixels from setFooterHeight; 0 lets the footer measure its natural
     * height.
     */
    private int footerHeightPx = 0;
    /**
     * 0 means unset, so applyPrimaryColor leaves backgrounds alone; a fully transparent color has
     * no effect either.
     */
    private int primaryColor = 0;

    /**
     * Measured in onMeasure and 0 until then; these serve as drag thresholds and as spinner
     * targets while refreshing or loading.
     */
    private int headerHeight;
    private int footerHeight;
    /**
     * Current offset in pixels: positive reveals the header, negative the footer, 0 is at rest.
     */
    private int spinner;
    /**
     * Kept so a new rebound can cancel the running one instead of two animators writing the
     * spinner.
     */
    private ValueAnimator reboundAnimator;

    /**
     * downY anchors the slop test; lastY is the previous sample, so each drag step uses only the
     * delta since the last move.
     */
    private float downY;
    private float lastY;
    private boolean isDragging;
    //拖动方向: 1 下拉, -1 上拉
    private int dragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, true);
    }

    /**
     * @param useDefaults 是否使用本布局的全局默认配置(初始化器与默认尾部)
     */
    protected SmartRefreshLayout(Context context, AttributeSet attrs, boolean useDefaults) {
        super(context, attrs);
        this.useDefaults = useDefaults;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The global initializer runs during construction, so setters called on the layout
        // afterwards override what it configured.
        if (useDefaults && sRefreshInitializer != null) {
            sRefreshInitializer.initialize(context, this);
        }
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    public static void setDefaultRefreshInitializer(DefaultRefreshInitializer initializer) {
        sRefreshInitializer = initializer;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A footer set earlier in code or by the initializer takes priority; a null result from
        // the creator leaves no footer.
        if (refreshFooter == null && useDefaults && sFooterCreator != null) {
            setRefreshFooter(sFooterCreator.createRefreshFooter(getContext(), this));
        }
        View content = getContentView();
        if (content != null) {
            // Replaces any scroll listener the content had, and checks for auto load-more on every
            // scroll; the content must already be a child at attach time.
            content.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> autoLoadMoreOnScroll());
        }
    }

    //region 配置
    @Override
    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (refreshHeader != null) {
            // The old view is removed first, so only one header view from this method is in the
            // tree.
            removeView(refreshHeader.getView());
        }
        refreshHeader = header;
        if (header != null) {
            applyPrimaryColor(header.getView());
            // Index 0 draws the header beneath the content; getContentView skips it regardless of
            // position.
            addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (refreshFooter != null) {
            removeView(refreshFooter.getView());
        }
        refreshFooter = footer;
        if (footer != null) {
            applyPrimaryColor(footer.getView());
            addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // Syncs the new footer with a no-more-data flag that may have been set before it
            // existed.
            footer.setNoMoreData(noMoreData);
        }
        return this;
    }

    public RefreshHeader getRefreshHeader() {
        return refreshHeader;
    }

    public RefreshFooter getRefreshFooter() {
        return refreshFooter;
    }

    public RefreshState getState() {
        return state;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        enableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled) {
        enableFooterFollowWhenNoMoreData = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableOverScrollDrag(boolean enabled) {
        enableOverScrollDrag = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setDisableContentWhenLoading(boolean disable) {
        disableContentWhenLoading = disable;
        return this;
    }

    @Override
    public SmartRefreshLayout setDragRate(float rate) {
        dragRate = rate;
        return this;
    }

    @Override
    public SmartRefreshLayout setReboundDuration(int duration) {
        reboundDuration = duration;
        return this;
    }

    @Override
    public SmartRefreshLayout setFooterHeight(float heightDp) {
        // Converts dp to pixels by density: 60 dp at density 2.0 gives 120 px; requestLayout lets
        // onMeasure apply it.
        footerHeightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp, getResources().getDisplayMetrics());
        requestLayout();
        return this;
    }

    @Override
    public SmartRefreshLayout setPrimaryColorsId(int... primaryColorIds) {
        // Only the first id is used; an empty array changes nothing.
        if (primaryColorIds.length > 0) {
            primaryColor = ContextCompat.getColor(getContext(), primaryColorIds[0]);
            if (refreshHeader != null) {
                // Recolors the current header and footer; ones set later pick the color up in
                // their setters.
                applyPrimaryColor(refreshHeader.getView());
            }
            if (refreshFooter != null) {
                applyPrimaryColor(refreshFooter.getView());
            }
        }
        return this;
    }

    private void applyPrimaryColor(View view) {
        if (primaryColor != 0) {
            view.setBackgroundColor(primaryColor);
        }
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        // One object fills both roles and replaces listeners set separately before.
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        multiPurposeListener = listener;
        return this;
    }
    //endregion

    //region 刷新与加载
    /**
     * 代码触发刷新(显示头部并回调刷新监听)
     *
     * @return 是否已触发
     */
    public boolean autoRefresh() {
        // Refuses during a drag, refresh or load, and when refresh is disabled.
        if (state != RefreshState.None || !enableRefresh) {
            return false;
        }
        startRefresh();
        return true;
    }

    private void startRefresh() {
        // The listener is called at once, not after the header finishes sliding in; before the
        // first measure headerHeight is 0, so the spinner stays at rest.
        setState(RefreshState.Refreshing);
        animateSpinner(headerHeight);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        animateSpinner(-footerHeight);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    /**
     * 内容滚动到底部时自动加载更多
     */
    private void autoLoadMoreOnScroll() {
        View content = getContentView();
        // Only from the idle state with more data left, so scrolling during a refresh or load
        // never starts a second request.
        if (content == null || state != RefreshState.None || !enableLoadMore || !enableAutoLoadMore || noMoreData) {
            return;
        }
        // false means the content cannot scroll further down, so its end is visible.
        if (!content.canScrollVertically(1)) {
            startLoadMore();
        }
    }

    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0, true, null);
    }

    /**
     * @param delayed    延迟毫秒数
     * @param success    是否成功
     * @param noMoreData 是否已全部加载(null不改变)
     */
    public SmartRefreshLayout finishRefresh(int delayed, boolean success, Boolean noMoreData) {
        // Runs on the UI thread after the delay; negative delays are clamped to 0.
        postDelayed(() -> {
            // A finish arriving when no refresh runs changes no state but still applies
            // noMoreData.
            if (state == RefreshState.Refreshing) {
                // The header returns how long to show its finished look: with delayed 500 and a
                // return of 300, the rebound begins about 800 ms after the call.
                int finishDuration = refreshHeader == null ? 0 : refreshHeader.onFinish(this, success);
                setState(RefreshState.RefreshFinish);
                postDelayed(this::resetState, Math.max(finishDuration, 0));
            }
            if (noMoreData != null) {
                setNoMoreData(noMoreData);
            }
        }, Math.max(delayed, 0));
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        // Passes the current flag, so a plain finish keeps it unchanged.
        return finishLoadMore(0, true, noMoreData);
    }

    public SmartRefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        postDelayed(() -> {
            if (state == RefreshState.Loading) {
                int finishDuration = refreshFooter == null ? 0 : refreshFooter.onFinish(this, success);
                setState(RefreshState.LoadFinish);
                setNoMoreData(noMoreData);
                // Drops straight to None without moving the spinner, so the footer stays revealed
                // showing its no-more-data look.
                if (noMoreData && enableFooterFollowWhenNoMoreData) {
                    setState(RefreshState.None);
                } else {
                    postDelayed(this::resetState, Math.max(finishDuration, 0));
                }
            } else {
                setNoMoreData(noMoreData);
            }
        }, Math.max(delayed, 0));
        return this;
    }

    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(0, true, true);
    }

    public SmartRefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }

    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        // True blocks further load-more both from scrolling and from dragging.
        this.noMoreData = noMoreData;
        if (refreshFooter != null) {
            refreshFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    private void resetState() {
        // The state is None at once while the rebound still runs, so a new drag or autoRefresh can
        // start before the content returns to 0.
        animateSpinner(0);
        setState(RefreshState.None);
    }

    private void setState(RefreshState newState) {
        RefreshState oldState = state;
        // Repeats are dropped, so dragBy can call this on every move and listeners hear only real
        // transitions.
        if (oldState == newState) {
            return;
        }
        state = newState;
        if (refreshHeader != null) {
            refreshHeader.onStateChanged(this, oldState, newState);
        }
        if (refreshFooter != null) {
            refreshFooter.onStateChanged(this, oldState, newState);
        }
    }
    //endregion

    //region 拖动
    private View getContentView() {
        // Rescans when the cached view left this layout; the first child that is neither header
        // nor footer view becomes the content, else null.
        if (contentView == null || contentView.getParent() != this) {
            contentView = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if ((refreshHeader == null || child != refreshHeader.getView()) && (refreshFooter == null || child != refreshFooter.getView())) {
                    contentView = child;
                    break;
                }
            }
        }
        return contentView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While loading with content disabled, all events are intercepted so the content gets
        // none.
        if (disableContentWhenLoading && state == RefreshState.Loading) {
            return true;
        }
        // Once handleTouch reports a drag, the rest of the gesture goes to onTouchEvent instead of
        // the content.
        return handleTouch(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        handleTouch(ev);
        // Always true, so this layout keeps receiving the gesture even when no drag began on DOWN.
        return true;
    }

    private boolean handleTouch(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                if (!isDragging) {
                    // Until the slop is passed the total travel since DOWN is tested; lastY then
                    // moves here so the first drag step starts from this point.
                    startDragIfAllowed(y - downY);
                    lastY = y;
                } else {
                    dragBy((y - lastY) * dragRate);
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    isDragging = false;
                    onDragReleased();
                    // Consumes the UP or CANCEL that ended a drag.
                    return true;
                }
                break;
        }
        return isDragging;
    }

    private void startDragIfAllowed(float dy) {
        View content = getContentView();
        if (content == null || state != RefreshState.None) {
            return;
        }
        // Pull-down needs the content at its top; with refresh off, overscroll still allows the
        // pull but the state stays None.
        if (dy > touchSlop && (enableRefresh || enableOverScrollDrag) && !content.canScrollVertically(-1)) {
            isDragging = true;
            dragDirection = 1;
        } else if (dy < -touchSlop && !content.canScrollVertically(1)
                && ((enableLoadMore && !noMoreData && (enableLoadMoreWhenContentNotFull || content.canScrollVertically(-1))) || enableOverScrollDrag)) {
            // Pull-up needs the content at its bottom and either overscroll, or load-more with
            // data left and either short content allowed or content that can scroll up, meaning it
            // fills the view.
            isDragging = true;
            dragDirection = -1;
        }
    }

    private void dragBy(float distance) {
        int target = (int) (spinner + distance);
        // Clamps to the drag's side, so pulling back past rest stops at 0 instead of revealing the
        // other edge.
        target = dragDirection > 0 ? Math.max(target, 0) : Math.min(target, 0);
        moveSpinner(target, true);
        if (dragDirection > 0 && enableRefresh) {
            // With headerHeight 120, spinner 100 plus a 30 px step gives 130 and ReleaseToRefresh;
            // falling below 120 returns to PullDownToRefresh.
            setState(target >= headerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else if (dragDirection < 0 && enableLoadMore && !noMoreData) {
            // Compares the pulled distance as positive: spinner -90 against footerHeight 80 gives
            // ReleaseToLoad.
            setState(-target >= footerHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
    }

    private void onDragReleased() {
        // Only a drag past the threshold starts work; any other release, overscroll included,
        // rebounds to 0.
        if (state == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (state == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else {
            resetState();
        }
    }

    private void animateSpinner(int target) {
        if (reboundAnimator != null) {
            reboundAnimator.cancel();
        }
        // Starts from the current spinner, so an interrupted rebound continues without a jump.
        reboundAnimator = ValueAnimator.ofInt(spinner, target);
        reboundAnimator.setDuration(reboundDuration);
        reboundAnimator.addUpdateListener(animation -> moveSpinner((int) animation.getAnimatedValue(), false));
        reboundAnimator.start();
    }

    private void moveSpinner(int value, boolean dragging) {
        spinner = value;
        for (int i = 0; i < getChildCount(); i++) {
            // All children move together, which is how the header laid out above the top slides
            // into view.
            getChildAt(i).setTranslationY(value);
        }
        if (multiPurposeListener != null) {
            if (value >= 0) {
                // Progress is spinner over height: 60 of 120 gives 0.5, and a zero height reports
                // 0; at spinner 0 both callbacks fire.
                multiPurposeListener.onHeaderMoving(refreshHeader, dragging, headerHeight == 0 ? 0 : value * 1f / headerHeight, value, headerHeight, getHeight());
            }
            if (value <= 0) {
                multiPurposeListener.onFooterMoving(refreshFooter, dragging, footerHeight == 0 ? 0 : -value * 1f / footerHeight, -value, footerHeight, getHeight());
            }
        }
    }
    //endregion

    //region 测量与布局
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getContentView();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (content != null) {
            // The first pass finds the content's natural size, which sets this layout's size
            // through resolveSize.
            content.measure(widthMeasureSpec, heightMeasureSpec);
            width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
            height = resolveSize(content.getMeasuredHeight(), heightMeasureSpec);
            // the content keeps its margins inside the layout, as the 1.x layout does
            MarginLayoutParams m = margins(content);
            // The second pass fixes the content at the layout size minus margins: 1080 wide with
            // 16 px on each side gives 1048.
            content.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - m.leftMargin - m.rightMargin), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height - m.topMargin - m.bottomMargin), MeasureSpec.EXACTLY));
        }
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        if (refreshHeader != null) {
            View header = refreshHeader.getView();
            // An unspecified height lets the header report its natural height, which becomes the
            // refresh threshold.
            header.measure(exactWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            headerHeight = header.getMeasuredHeight();
        }
        if (refreshFooter != null) {
            View footer = refreshFooter.getView();
            footer.measure(exactWidth, footerHeightPx > 0
                    ? MeasureSpec.makeMeasureSpec(footerHeightPx, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            footerHeight = footer.getMeasuredHeight();
        }
        // Without content, the layout takes the sizes from the specs.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        View content = getContentView();
        if (content != null) {
            MarginLayoutParams m = margins(content);
            // Translation, not layout position, moves the content during drags.
            content.layout(m.leftMargin, m.topMargin, width - m.rightMargin, height - m.bottomMargin);
        }
        if (refreshHeader != null) {
            // The header sits wholly above the top edge and the footer wholly below the bottom, so
            // both stay out of bounds until the spinner moves them in.
            refreshHeader.getView().layout(0, -headerHeight, width, 0);
        }
        if (refreshFooter != null) {
            refreshFooter.getView().layout(0, height, width, height + footerHeight);
        }
    }

    private static MarginLayoutParams margins(View view) {
        return view.getLayoutParams() instanceof MarginLayoutParams ? (MarginLayoutParams) view.getLayoutParams() : new MarginLayoutParams(0, 0);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Plain params carry no margins, so views added in code this way fill the layout edge to
        // edge.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // XML children get margin params, so their layout_margin attributes reach onMeasure and
        // onLayout.
        return new MarginLayoutParams(getContext(), attrs);
    }
    //endregion
}
