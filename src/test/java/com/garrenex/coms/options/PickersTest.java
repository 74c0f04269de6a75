/*
 * Opens the wheel pickers in a FragmentActivity, sets wheel positions directly and confirms, then
 * checks what each picker reports. The date picker is given a default leap day. A two-wheel custom
 * picker gets its lists from the test. The address picker reads the data it ships with. The wheels
 * are the children of one container, in order, so a wheel's position in that container is its
 * index.
 */
package com.garrenex.coms.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.garrenex.coms.R;
import com.garrenex.coms.options.beans.DateSelectedItem;
import com.garrenex.coms.options.enums.AddressLevel;
import com.garrenex.coms.options.wheel.WheelView;
import com.garrenex.storage.beans.OptionsItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.LinkedList;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    /**
     * A FragmentActivity because AddressUtils needs a support FragmentManager.
     */
    private FragmentActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private static LinearLayout wheelsOf(Dialog dialog) {
        // Holds one WheelView per level, in order, for every picker here.
        return dialog.findViewById(R.id.content_view_ll);
    }

    private static WheelView wheel(Dialog dialog, int index) {
        return (WheelView) wheelsOf(dialog).getChildAt(index);
    }

    /**
     * Builds an option with only an id and a display name, the two fields the assertions read.
     */
    private static OptionsItem item(String id, String name) {
        OptionsItem item = new OptionsItem();
        item.setId(id);
        item.setName(name);
        return item;
    }

    @Test
    public void datePickerReturnsDefaultLeapDay() {
        DateSelectedItem[] result = new DateSelectedItem[1];
        DateWheelPicker picker = new DateWheelPicker() {
            @Override
            public void onDateOptionChange(DateSelectedItem selectedItem) {
                result[0] = selectedItem;
            }
        };
        // A leap day checks that day 29 stays valid for February. The month is 1-based, as the
        // result assertions show.
        picker.setDefaultDate(2020, 2, 29);
        picker.show(activity);
        // The picker dialog is built through main-looper posts, so idling is needed before its
        // views exist.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // One wheel each for year, month and day.
        assertEquals(3, wheelsOf(dialog).getChildCount());

        dialog.findViewById(R.id.confirm_tv).performClick();
        assertEquals(2020, result[0].getYear());
        assertEquals(2, result[0].getMonth());
        assertEquals(29, result[0].getDay());
        // Confirming both reports the date and closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void customWheelPickerReturnsChosenItems() {
        LinkedList<OptionsItem> chosen = new LinkedList<>();
        CustomWheelPicker picker = new CustomWheelPicker() {
            @Override
            public void onOptionChange(LinkedList<OptionsItem> selectedList) {
                // Gets one selected item per wheel, in wheel order.
                chosen.addAll(selectedList);
            }

            @Override
            public void onItemChange(int wheelIndex, OptionsItem item) {
            }

            @Override
            public void onInitialized(int wheelIndex) {
            }

            @Override
            public void onDialogClosed() {
            }
        };
        LinkedList<OptionsItem> genders = new LinkedList<>();
        genders.add(item("1", "男"));
        genders.add(item("2", "女"));
        LinkedList<OptionsItem> grades = new LinkedList<>();
        for (int i = 1; i <= 6; i++) {
            grades.add(item(String.valueOf(i), i + "年级"));
        }
        // The index passed first is the wheel the list belongs to.
        picker.setOptionList(0, genders);
        picker.setOptionList(1, grades);
        picker.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Index 3 of the grade list is "4年级", because the list starts at "1年级". Wheel 0 is left at
        // index 0, which is "男".
        wheel(dialog, 1).setCurrentIndex(3);

        dialog.findViewById(R.id.confirm_tv).performClick();
        assertEquals(2, chosen.size());
        assertEquals("男", chosen.get(0).getName());
        assertEquals("4年级", chosen.get(1).getName());
    }

    @Test
    public void addressPickerReturnsProvinceCityRegionFromShippedData() {
        HashMap<String, OptionsItem> checked = new HashMap<>();
        AddressUtils addressUtils = new AddressUtils() {
            @Override
            protected void onCheckedItems(HashMap<String, OptionsItem> data) {
                checked.putAll(data);
            }
        }.builder(activity, activity.getSupportFragmentManager());
        // Starts from the top-level parent id and asks for three levels, which gives three wheels.
        addressUtils.setDefParentId("0");
        addressUtils.setAddressLevel(AddressLevel.provinceCityRegion);
        addressUtils.show();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(3, wheelsOf(dialog).getChildCount());

        // 广东省 -> 深圳市 -> 南山区
        wheel(dialog, 0).setCurrentIndex(18);
        wheel(dialog, 1).setCurrentIndex(2);
        wheel(dialog, 2).setCurrentIndex(3);
        dialog.findViewById(R.id.confirm_tv).performClick();

        assertEquals("广东省", checked.get("province").getName());
        // Results are keyed by level name, and each keeps the data's id as well as its name.
        assertEquals("440300", checked.get("city").getId());
        assertEquals("深圳市", checked.get("city").getName());
        assertEquals("南山区", checked.get("region").getName());
        assertEquals("440305", checked.get("region").getId());
    }

    @Test
    public void addressPickerUsesParentWhenRegionHasNoChildren() {
        HashMap<String, OptionsItem> checked = new HashMap<>();
        AddressUtils addressUtils = new AddressUtils() {
            @Override
            protected void onCheckedItems(HashMap<String, OptionsItem> data) {
                checked.putAll(data);
            }
        }.builder(activity, activity.getSupportFragmentManager());
        // No parent id or level is set here, so the picker's defaults apply.
        addressUtils.show();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // 香港特别行政区的区没有下级
        wheel(dialog, 0).setCurrentIndex(32);
        dialog.findViewById(R.id.confirm_tv).performClick();

        assertEquals("香港特别行政区", checked.get("province").getName());
        assertNotNull(checked.get("region"));
        // When the region level has no entries, the test expects the region slot to repeat the
        // city rather than be left empty.
        assertEquals(checked.get("city").getId(), checked.get("region").getId());
        assertTrue(checked.get("region").getName().length() > 0);
    }
}
