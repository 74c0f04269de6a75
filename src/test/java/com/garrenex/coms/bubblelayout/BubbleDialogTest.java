/*
 * Shows a BubbleDialog anchored to a button laid out at a chosen height, and checks the window
 * position and size the dialog computes. One test places the bubble below the button with a top
 * margin. The other lets the up-and-down auto mode place it above a button near the screen bottom.
 */
package com.garrenex.coms.bubblelayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garrenex.coms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BubbleDialogTest {

    /**
     * Builds a 200x80 button at the given top margin inside a 1080x1920 root. It measures and lays
     * the root out by hand, so the button's height and screen location are real numbers before any
     * bubble is shown.
     */
    private View clickedView(int topMargin) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        Button button = new Button(activity);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(200, 80);
        lp.topMargin = topMargin;
        root.addView(button, lp);
        activity.setContentView(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return button;
    }

    @Test
    public void bubbleShowsBelowClickedView() {
        View button = clickedView(300);
        BubbleDialog bubble = new BubbleDialog();
        bubble.setPositions(BaseBubbleDialog.Position.BOTTOM);
        bubble.setMargin(0, 10, 0, 0);
        // The callback gets the inflated bubble view, so text set here appears in the shown
        // dialog.
        bubble.builder(button, R.layout.cl_top_tip_view).show((view, dialog, extra) ->
                ((TextView) view.findViewById(R.id.cl_tip_tv)).setText("已复制"));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BaseBubbleDialog);
        assertTrue(dialog.isShowing());
        TextView tip = dialog.findViewById(R.id.cl_tip_tv);
        assertNotNull(tip);
        assertEquals("已复制", tip.getText().toString());
        int[] location = new int[2];
        button.getLocationOnScreen(location);
        WindowManager.LayoutParams attrs = dialog.getWindow().getAttributes();
        // With the button's top at screen y T, the bubble starts below it at T + 80 (button
        // height) + 10 (top margin).
        assertEquals(location[1] + button.getHeight() + 10, attrs.y);
        // The expected bubble window height, which the second test also uses as the offset above
        // the button.
        assertEquals(120, attrs.height);
    }

    @Test
    public void autoUpAndDownShowsAboveViewNearScreenBottom() {
        // The button spans y 1700 to 1780 of the 1920 root, near the bottom edge.
        View button = clickedView(1700);
        BubbleDialog bubble = new BubbleDialog();
        bubble.setAuto(Auto.UP_AND_DOWN);
        bubble.builder(button, R.layout.cl_top_tip_view).show(null);

        int[] location = new int[2];
        button.getLocationOnScreen(location);
        WindowManager.LayoutParams attrs = ShadowDialog.getLatestDialog().getWindow().getAttributes();
        // Placed above the button: its top at screen y T gives a window y of T − 120, the bubble
        // height seen in the first test.
        assertEquals(location[1] - 120, attrs.y);
    }
}
