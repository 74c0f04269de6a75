/*
 * Shows a dialog window next to a clicked view. On show, placeWindow measures the content when a
 * size is WRAP_CONTENT, gets the side from getPosition, from the fixed positions or from the space
 * around the view, and sets absolute x and y offsets from the top-left of the screen. Without a
 * clicked view the dialog keeps its default placement.
 */
package com.garrenex.coms.bubblelayout;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 气泡对话框: 显示在被点击控件的上、下、左或右侧
 */
public class BaseBubbleDialog extends Dialog {

    /**
     * 相对被点击控件的位置
     */
    public enum Position {
        LEFT, TOP, RIGHT, BOTTOM
    }

    private FrameLayout contentLayout;
    private View clickedView;
    /**
     * Only the first entry is ever read, and only when auto is null.
     */
    private Position[] positions = {Position.BOTTOM};
    /**
     * Width and height are either the requested pixels or WRAP_CONTENT / MATCH_PARENT; they are
     * copied unchanged to the window attributes.
     */
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int marginLeft, marginTop, marginRight, marginBottom;
    private Auto auto;

    public BaseBubbleDialog(Context context) {
        super(context);
        // A window feature must be requested before content is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentLayout = new FrameLayout(context);
        setContentView(contentLayout);
        setCanceledOnTouchOutside(true);
    }

    /**
     * 候选位置; 为空时在控件下方
     */
    public void setPosition(Position... positions) {
        // A null or empty argument keeps the current positions.
        if (positions != null && positions.length > 0) {
            this.positions = positions;
        }
    }

    public void setClickedView(View clickedView) {
        this.clickedView = clickedView;
    }

    public void setLayout(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setMargin(int left, int top, int right, int bottom) {
        this.marginLeft = left;
        this.marginTop = top;
        this.marginRight = right;
        this.marginBottom = bottom;
    }

    /**
     * 按控件在屏幕上的位置自动选择方向; null时用setPosition的第一个位置
     */
    public void autoPosition(Auto auto) {
        this.auto = auto;
    }

    public void setTransParentBackground() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void addContentView(View view) {
        contentLayout.addView(view);
    }

    @Override
    public void show() {
        // The position is set before super.show, so the window first appears in its final place.
        placeWindow();
        super.show();
    }

    private Position getPosition(int[] location, int screenWidth, int screenHeight) {
        // Free space on each side of the view, in screen pixels; for example, on a 1920-pixel-high
        // screen a 100-pixel view at y=1500 has 1500 above and 320 below, so UP_AND_DOWN picks
        // TOP.
        int spaceTop = location[1];
        int spaceBottom = screenHeight - location[1] - clickedView.getHeight();
        int spaceLeft = location[0];
        int spaceRight = screenWidth - location[0] - clickedView.getWidth();
        if (auto == Auto.UP_AND_DOWN) {
            // Ties go to BOTTOM here and to RIGHT in the next branch.
            return spaceTop > spaceBottom ? Position.TOP : Position.BOTTOM;
        } else if (auto == Auto.LEFT_AND_RIGHT) {
            return spaceLeft > spaceRight ? Position.LEFT : Position.RIGHT;
        } else if (auto == Auto.AROUND) {
            // With AROUND, the largest space wins, and ties are settled in the order bottom, top,
            // right, left.
            int max = Math.max(Math.max(spaceTop, spaceBottom), Math.max(spaceLeft, spaceRight));
            if (max == spaceBottom) return Position.BOTTOM;
            if (max == spaceTop) return Position.TOP;
            return max == spaceRight ? Position.RIGHT : Position.LEFT;
        }
        return positions[0];
    }

    /**
     * 窗口左上角对齐到控件旁边(加上间距)
     */
    private void placeWindow() {
        Window window = getWindow();
        // Without a window or a clicked view nothing is set, and the dialog uses its default
        // placement.
        if (window == null || clickedView == null) {
            return;
        }
        int[] location = new int[2];
        clickedView.getLocationOnScreen(location);
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        // The size used for the offsets: exact pixels when positive, the screen width for
        // MATCH_PARENT, and 0 otherwise until measured below; a MATCH_PARENT height gives 0.
        int windowWidth = width > 0 ? width : (width == ViewGroup.LayoutParams.MATCH_PARENT ? screenWidth : 0);
        int windowHeight = height > 0 ? height : 0;
        if (width == ViewGroup.LayoutParams.WRAP_CONTENT || height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // Measured at most at screen size to learn the wrap size before the window is shown.
            contentLayout.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST));
            if (width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                windowWidth = contentLayout.getMeasuredWidth();
            }
            if (height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                windowHeight = contentLayout.getMeasuredHeight();
            }
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        // LEFT|TOP gravity makes x and y offsets from the screen's top-left corner, in the same
        // frame as getLocationOnScreen.
        lp.gravity = Gravity.LEFT | Gravity.TOP;
        lp.width = width;
        lp.height = height;
        switch (getPosition(location, screenWidth, screenHeight)) {
            case TOP:
                // A full-width window starts at x=0; otherwise it is aligned to the view's left
                // edge.
                lp.x = width == ViewGroup.LayoutParams.MATCH_PARENT ? 0 : location[0] + marginLeft;
                // Above the view: for a view at y=1500, a 400-pixel window and marginBottom 10,
                // y=1500-400-10=1090.
                lp.y = location[1] - windowHeight - marginBottom;
                break;
            case LEFT:
                // To the left: the window's right edge sits marginRight before the view's left
                // edge.
                lp.x = location[0] - windowWidth - marginRight;
                lp.y = location[1] + marginTop;
                break;
            case RIGHT:
                // To the right: starts marginLeft past the view's right edge, with the top aligned
                // plus marginTop.
                lp.x = location[0] + clickedView.getWidth() + marginLeft;
                lp.y = location[1] + marginTop;
                break;
            default:
                // BOTTOM and any other value place the window below the view, offset by marginTop.
                lp.x = width == ViewGroup.LayoutParams.MATCH_PARENT ? 0 : location[0] + marginLeft;
                lp.y = location[1] + clickedView.getHeight() + marginTop;
                break;
        }
        window.setAttributes(lp);
    }
}
