/*
 * Walks the hidden environment switch from the first tap to a stored choice. Taps on a bound text
 * view open a key prompt, and a wrong key leaves that prompt up. The correct key closes it and
 * opens an environment list, where confirming a row stores that environment. Dialogs are fetched
 * as ShadowDialog's latest dialog, and buttons by child index in the shared message box layout, so
 * a change in that layout's button order breaks these lookups.
 */
package com.garrenex.logic.coms.environment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garrenex.environment.enums.Environment;
import com.garrenex.environment.utils.EnvironmentUtils;
import com.garrenex.logic.coms.R;
import com.garrenex.ttschool.BuildConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EnvironmentSwitchTest {

    @Test
    public void tapsOpenTheKeyPromptAndTheChosenEnvironmentIsStored() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView version = new TextView(activity);
        EnvSwitchTool.bindEnvironmentSwitch(version);

        // Four taps leave the view enabled and open nothing. The fifth opens the prompt, and the
        // view is disabled while the prompt shows.
        for (int i = 0; i < 4; i++) {
            version.performClick();
        }
        assertTrue(version.isEnabled());
        version.performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertFalse(version.isEnabled());
        // a wrong key keeps the prompt open
        FrameLayout content = prompt.findViewById(com.garrenex.coms.R.id.cl_msg_box_content_fl);
        ((EditText) content.getChildAt(0)).setText("000");
        LinearLayout buttons = prompt.findViewById(com.garrenex.coms.R.id.cl_msg_box_buttons_ll);
        // Child 1 of the button row is used as the confirm button, here and for the list dialog
        // below.
        buttons.getChildAt(1).performClick();
        assertTrue(prompt.isShowing());

        // the key is the app's version name without dots; the verified key opens the environment list
        ((EditText) content.getChildAt(0)).setText(BuildConfig.VERSION_NAME.replace(".", ""));
        buttons.getChildAt(1).performClick();
        assertFalse(prompt.isShowing());
        // The list dialog shows up only after main-looper work runs, so the looper is idled before
        // the latest dialog is fetched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Dialog listDialog = ShadowDialog.getLatestDialog();
        assertNotSame(prompt, listDialog);
        ListView list = listDialog.findViewById(R.id.environment_list_lv);
        // Row 1 is built straight from the list's adapter, and its text must be the label of the
        // second environment entry.
        View preRow = list.getAdapter().getView(1, null, list);
        assertEquals("预发", ((TextView) preRow.findViewById(R.id.text_tv)).getText().toString());
        // tap an entry, confirm, and the choice is stored
        preRow.performClick();
        ((LinearLayout) listDialog.findViewById(com.garrenex.coms.R.id.cl_msg_box_buttons_ll)).getChildAt(1).performClick();

        assertEquals(Environment.pre, EnvironmentUtils.getEnvironment());
    }
}
