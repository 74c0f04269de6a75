/*
 * Tests the shipping-address screens against a local HTTP server that is started once for the
 * class and reached by ShellTestSupport. Each test signs in its own mobile and seeds data through
 * direct posts. It then starts the screen through RedirectUtils, takes the started Intent and
 * builds the activity from it. Server answers arrive on network threads, so checks on views wait
 * in ShellTestSupport.await, which keeps idling the main looper. The edit test then reads the
 * saved address back through user/listAddress with the same token.
 */
package com.garrenex.ttschool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.ttschool.R;
import com.garrenex.ttschool.ShellTestSupport;
import com.garrenex.ttschool.appcommon.utils.RedirectUtils;
import com.garrenex.coms.options.wheel.WheelView;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/**
 * Shipping address: /main/address lists the user's address and bought materials; /main/address/edit
 * keeps saving off while the form has an empty field.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /**
     * Shared by every test in the class; each test signs in a different mobile, so each works with
     * its own user.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ShellTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        ShellTestSupport.stopServer(server);
    }

    @Before
    public void setUp() {
        // Each test runs in a new Application, so routing and the open-activity list are reset
        // before RedirectUtils starts anything.
        ShellTestSupport.routeFromThisApplication();
    }

    private static Intent nextStarted() throws InterruptedException {
        Intent[] started = new Intent[1];
        // The lambda may capture only effectively final locals, so the intent goes into a
        // one-element array. getNextStartedActivity removes the intent it returns, so the first
        // non-null one must be kept.
        assertTrue(ShellTestSupport.await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        return started[0];
    }

    @Test
    public void addressScreenListsAddressAndBoughtMaterials() throws Exception {
        String token = ShellTestSupport.login(server, "13800000002").getToken();
        ShellTestSupport.post(server, "user/saveAddress", token, "userName", "张三", "phone", "13800000002",
                "province", "北京市", "city", "北京市", "county", "海淀区", "address", "中关村1号", "defaultFlag", "1");
        // a free L2 course: its order is paid at once, so its material is the user's
        assertEquals("0", ShellTestSupport.post(server, "goodsOrder/create", token, "goodsId", "1006", "amount", "0",
                "channel", "1", "device", "1", "tradeType", "1").get("code").getAsString());

        RedirectUtils.startAddressActivity(0);
        Intent intent = nextStarted();
        assertEquals(AddressActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs the activity through create, start and resume, with the extras of the
        // captured intent.
        AddressActivity activity = Robolectric.buildActivity(AddressActivity.class, intent).setup().get();

        TextView user = activity.findViewById(R.id.user_tv);
        TextView address = activity.findViewById(R.id.address_info_tv);
        // The user line fills in once the server answers; the address line is then checked without
        // waiting, so both are expected from the same answer.
        assertTrue(ShellTestSupport.await(() -> "张三 13800000002".equals(user.getText().toString())));
        // The expected text joins province, county and street; the city, the same text as the
        // province here, appears once.
        assertEquals("北京市海淀区中关村1号", address.getText().toString());
        // The add-address prompt is hidden once an address exists.
        assertEquals(View.GONE, activity.findViewById(R.id.add_address_tv).getVisibility());
        RecyclerView materials = activity.findViewById(R.id.course_material_rv);
        // Exactly one material is expected: the one from the free order created above.
        assertTrue(ShellTestSupport.await(() -> materials.getAdapter() != null && materials.getAdapter().getItemCount() == 1));
    }

    @Test
    public void editScreenSavesANewAddressThroughTheRegionPicker() throws Exception {
        String token = ShellTestSupport.login(server, "13800000003").getToken();
        // Passing null opens the edit form for a new address.
        RedirectUtils.startAddressEditActivity(null);
        Intent intent = nextStarted();
        assertEquals(AddressEditActivity.class.getName(), intent.getComponent().getClassName());
        AddressEditActivity activity = Robolectric.buildActivity(AddressEditActivity.class, intent).setup().get();

        ViewGroup form = activity.findViewById(R.id.address_container_rl);
        // Fields are found by their position among address_container_rl's children (1, 3, 5 and
        // 7), so reordering that layout breaks these casts.
        EditText name = (EditText) form.getChildAt(1);
        EditText phone = (EditText) form.getChildAt(3);
        View areaRow = form.getChildAt(5);
        EditText address = (EditText) form.getChildAt(7);
        View save = activity.findViewById(R.id.save_address_btn);

        phone.setText("13800000003");
        address.setText("幸福路8号");
        areaRow.performClick();
        // Clicking the area row opens the region picker as a dialog; the test waits until its
        // confirm button can be found.
        assertTrue(ShellTestSupport.await(() -> pickerConfirm() != null));
        // the user turns each wheel (province, city, county) to its second entry
        ViewGroup wheels = pickerDialogView().findViewById(com.garrenex.coms.R.id.content_view_ll);
        for (int i = 0; i < wheels.getChildCount(); i++) {
            ((WheelView) wheels.getChildAt(i)).setCurrentIndex(1);
            // Idling after each turn lets whatever the turn posts run before the next wheel is
            // set.
            shadowOf(Looper.getMainLooper()).idle();
        }
        pickerConfirm().performClick();
        TextView area = (TextView) ((ViewGroup) areaRow).getChildAt(0);
        // The area row's first child shows the chosen region once confirm is handled.
        assertTrue(ShellTestSupport.await(() -> area.getText().length() > 0));
        // the name is still empty: saving stays off
        assertFalse(save.isEnabled());

        name.setText("李四");
        // Saving becomes enabled only after the last empty field, the name, gets text; the test
        // waits for this instead of reading it at once.
        assertTrue(ShellTestSupport.await(save::isEnabled));
        save.performClick();
        // Saving finishes the activity once done, so isFinishing signals that the post has gone
        // through.
        assertTrue(ShellTestSupport.await(activity::isFinishing));
        JsonObject list = ShellTestSupport.post(server, "user/listAddress", token);
        JsonObject saved = list.getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("李四", saved.get("userName").getAsString());
        // The shown area text equals the saved province, city and county joined with no separator.
        assertEquals(area.getText().toString(), saved.get("province").getAsString() + saved.get("city").getAsString()
                + saved.get("county").getAsString());
    }

    /**
     * Returns null when no dialog exists or the latest one is not showing, so await keeps polling
     * until the picker is up.
     */
    private static View pickerDialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : dialog.getWindow().getDecorView();
    }

    /**
     * Looks the confirm button up inside the picker dialog's own view tree, not the activity's.
     */
    private static View pickerConfirm() {
        View root = pickerDialogView();
        return root == null ? null : root.findViewById(com.garrenex.coms.R.id.confirm_tv);
    }
}
