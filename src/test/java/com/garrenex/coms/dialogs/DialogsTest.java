/*
 * Opens each dialog type from the coms module on a Robolectric activity and drives it through
 * clicks. The tests cover message boxes with standard or custom buttons, a message box on a custom
 * layout, an input box, a loading dialog, a DialogManager bottom sheet and a floating tip bar. The
 * Shadow tracker gives the latest shown dialog, and the tests look views up by the layout ids the
 * dialogs inflate. Handler return values decide whether a box closes: true closes it and false
 * keeps it open.
 */
package com.garrenex.coms.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrenex.coms.R;
import com.garrenex.coms.beans.ActionItem;
import com.garrenex.coms.dialogs.plugs.DialogPlus;
import com.garrenex.coms.enums.DialogButtonsEnum;
import com.garrenex.coms.enums.DialogType;
import com.garrenex.coms.enums.MsgBoxClickButtonEnum;
import com.garrenex.libsdk.launchs.LauncherState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * A new started and resumed activity for each test, used as the host of every dialog.
     */
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static LinearLayout buttonsOf(Dialog dialog) {
        // The row holding the generated buttons. For ConfirmCancel its second child is the confirm
        // button.
        return dialog.findViewById(R.id.cl_msg_box_buttons_ll);
    }

    @Test
    public void confirmCancelBoxReportsPressedButtonWithTarget() {
        List<Object> calls = new ArrayList<>();
        BaseMessageBox box = new BaseMessageBox() {
            @Override
            public boolean onItemClickListener(View view, MsgBoxClickButtonEnum button, String target, Object tag) {
                calls.add(button);
                calls.add(target);
                calls.add(tag);
                // Returning true lets the box close after the click, which the final assertion
                // checks.
                return true;
            }
        };
        box.setTitle("清除缓存");
        box.setContent("确认要清除缓存吗？");
        // The target and tag are handed back unchanged to the click handler with the pressed
        // button.
        box.setTarget("clear_target", 7);
        box.show(activity, DialogButtonsEnum.ConfirmCancel);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("确认要清除缓存吗？", ((TextView) dialog.findViewById(R.id.cl_msg_box_content_tv)).getText().toString());
        LinearLayout buttons = buttonsOf(dialog);
        assertEquals(2, buttons.getChildCount());
        // Index 1 is the confirm button. Index 0 is the other of the two buttons.
        assertEquals("确定", ((TextView) buttons.getChildAt(1)).getText().toString());

        buttons.getChildAt(1).performClick();
        assertEquals(MsgBoxClickButtonEnum.Confirm, calls.get(0));
        assertEquals("clear_target", calls.get(1));
        assertEquals(7, calls.get(2));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void customButtonReportsActionAndStaysOpenWhenHandlerReturnsFalse() {
        List<String> actions = new ArrayList<>();
        BaseMessageBox box = new BaseMessageBox() {
            @Override
            public boolean onItemClickListener(View v, String action, String target, Object data) {
                actions.add(action);
                // Returning false for "cancel" keeps the box open, so a click on the second button
                // can still follow.
                return !"cancel".equals(action);
            }
        };
        box.setButtons(new ActionItem[]{new ActionItem("cancel", "取消"), new ActionItem("go_setting", "去设置")});
        box.show(activity, DialogButtonsEnum.Custom);
        Dialog dialog = ShadowDialog.getLatestDialog();
        LinearLayout buttons = buttonsOf(dialog);
        assertEquals("去设置", ((TextView) buttons.getChildAt(1)).getText().toString());

        buttons.getChildAt(0).performClick();
        assertTrue(dialog.isShowing());
        buttons.getChildAt(1).performClick();
        assertEquals("[cancel, go_setting]", actions.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void messageBoxLayoutActionsReachOnActionClick() {
        List<Integer> clicked = new ArrayList<>();
        MessageBox box = new MessageBox() {
            @Override
            protected void onActionClick(View v, int actionViewId, ActionItem item) {
                clicked.add(actionViewId);
                // Closing is left to the subclass here, since the action callback has no return
                // value.
                dismiss();
            }
        };
        // Replaces the standard content with a picker layout. Its action views are matched by the
        // view ids given below.
        box.setLayoutId(activity, R.layout.cl_cus_wheel_picker_view);
        box.setActionItems(new ActionItem(R.id.cancel_tv), new ActionItem(R.id.confirm_tv));
        box.setShowClose(false);
        box.show(activity, 380);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With a custom layout, the standard button row is hidden.
        assertEquals(View.GONE, buttonsOf(dialog).getVisibility());

        dialog.findViewById(R.id.confirm_tv).performClick();
        assertEquals(R.id.confirm_tv, (int) clicked.get(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void inputBoxHandsBackTypedText() {
        List<Object> calls = new ArrayList<>();
        InputMessageBox box = new InputMessageBox() {
            @Override
            public boolean onMessageCall(String value, MsgBoxClickButtonEnum button, Object tag) {
                calls.add(value);
                calls.add(button);
                // Rejects empty input, so the first confirm click keeps the box open. The calls
                // list then holds the empty value and Confirm, then "231" and Confirm, which is
                // why indices 2 and 3 are checked.
                return !value.isEmpty();
            }
        };
        box.show(activity, "环境切换", "输入密钥切换应用访问环境", DialogButtonsEnum.ConfirmCancel);
        Dialog dialog = ShadowDialog.getLatestDialog();
        FrameLayout content = dialog.findViewById(R.id.cl_msg_box_content_fl);
        // The input field is the first child of the content frame, and the second show argument
        // becomes its hint.
        EditText input = (EditText) content.getChildAt(0);
        assertEquals("输入密钥切换应用访问环境", input.getHint().toString());
        assertEquals("环境切换", ((TextView) dialog.findViewById(R.id.cl_msg_box_title_tv)).getText().toString());

        View confirm = buttonsOf(dialog).getChildAt(1);
        confirm.performClick();
        assertTrue(dialog.isShowing());
        input.setText("231");
        confirm.performClick();
        assertEquals("231", calls.get(2));
        assertEquals(MsgBoxClickButtonEnum.Confirm, calls.get(3));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void loadingDialogShowsMessageAndDismisses() {
        LoadingDialog loading = new LoadingDialog();
        // The null third argument is accepted.
        loading.showDialog(activity, "保存中...", null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("保存中...", ((TextView) dialog.findViewById(R.id.cl_loading_msg_tv)).getText().toString());

        loading.dismiss();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dialogManagerShowsLayoutAtBottomAndDismisses() {
        DialogPlus[] shown = new DialogPlus[1];
        View[] views = new View[1];
        // The type argument is the type of the extra handed back to the show callback.
        DialogManager.DialogManagerBuilder<String> builder = DialogManager.getInstance().builder(activity, R.layout.cl_top_tip_view);
        builder.setCancelable(true);
        builder.setExtra("extra");
        builder.show(DialogType.normal, (view, dialogPlus, extra) -> {
            assertEquals("extra", extra);
            ((TextView) view.findViewById(R.id.cl_tip_tv)).setText("分享到");
            views[0] = view;
            shown[0] = dialogPlus;
        });
        assertTrue(shown[0].isShowing());
        assertEquals(R.id.cl_tip_view_rl, views[0].getId());
        // A normal dialog puts the inflated layout at the bottom of its frame.
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) views[0].getLayoutParams()).gravity);

        shown[0].dismiss();
        assertFalse(shown[0].isShowing());
    }

    @Test
    public void floatTipBarShowsTextOnCurrentActivityUntilDismissed() {
        // Registers the activity with LauncherState as created, so the tip bar has a current
        // activity to attach to.
        LauncherState.getInstance().onActivityCreated(activity, null);
        FloatTipBarDialog tipBar = new FloatTipBarDialog();
        tipBar.show(activity, "当前网络不可用");
        // Showing is posted to the main looper, so the bar is only in the decor view after idling.
        shadowOf(Looper.getMainLooper()).idle();
        View decorView = activity.getWindow().getDecorView();
        TextView tipTv = decorView.findViewById(R.id.cl_tip_tv);
        assertNotNull(tipTv);
        assertEquals("当前网络不可用", tipTv.getText().toString());

        tipBar.notifyTextView("网络已恢复");
        assertEquals("网络已恢复", tipTv.getText().toString());
        tipBar.dismiss();
        // After dismiss, the tip bar's root view is gone from the decor view.
        assertNull(decorView.findViewById(R.id.cl_tip_view_rl));
        // Unregisters the activity so later tests do not find it as current.
        LauncherState.getInstance().onActivityDestroyed(activity);
    }
}
