/*
 * Builds a dialog of side-by-side 3D wheel pickers, one column per key 0 to n-1 of the bound map,
 * and hands the chosen items to a listener on confirm. build binds the layout, hooks the cancel
 * and confirm buttons, then addWheels lays out the columns, each sized to screen width divided by
 * column count. Each wheel change runs onChanged, which records that column's item in checkMap and
 * passes it to onItemChange. updateOptions replaces or inserts a column's entries later. Column
 * index, child position in contentViewLl and wheel tag are kept equal, so each column must take
 * exactly one child view.
 */
package com.garrenex.coms.options.fragments;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.garrenex.coms.R;
import com.garrenex.coms.databinding.ClCusWheelPickerViewBinding;
import com.garrenex.coms.dialogs.plugs.DialogPlus;
import com.garrenex.coms.options.events.OnCustomWheelPickerListener;
import com.garrenex.coms.options.events.OnWheelChangedListener;
import com.garrenex.coms.options.events.OnWheelOptionsChangeListener;
import com.garrenex.coms.options.wheel.Wheel3DView;
import com.garrenex.coms.options.wheel.WheelView;
import com.garrenex.libsdk.bases.BaseDialogPlugFragment;
import com.garrenex.libsdk.manager.ObjectManager;
import com.garrenex.libsdk.utils.ConvertUtils;
import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.storage.beans.OptionsItem;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

public abstract class WheelOptionsFragment extends BaseDialogPlugFragment<LinkedHashMap<Integer, LinkedList<OptionsItem>>, DialogPlus> implements View.OnClickListener, OnWheelChangedListener, OnCustomWheelPickerListener {

    private ClCusWheelPickerViewBinding binding;
    private OnWheelOptionsChangeListener onWheelOptionsChangeListener;

    public void setOnWheelOptionsChangeListener(OnWheelOptionsChangeListener onWheelOptionsChangeListener) {
        this.onWheelOptionsChangeListener = onWheelOptionsChangeListener;
    }

    @Override
    public void build(View v, Context context, LinkedHashMap<Integer, LinkedList<OptionsItem>> data, DialogPlus dialog) {
        super.build(v, context, data, dialog);
        binding = DataBindingUtil.bind(v);
        binding.cancelTv.setOnClickListener(this);
        binding.confirmTv.setOnClickListener(this);
        addWheels();
    }

    /**
     * Keyed by column index and sorted ascending, so confirm reports selections left to right; a
     * column that has never fired onChanged has no entry.
     */
    private TreeMap<Integer, OptionsItem> checkMap = new TreeMap<>(new Comparator<Integer>() {
        @Override
        public int compare(Integer o1, Integer o2) {
            return o1.compareTo(o2);
        }
    });
    /**
     * Indices of columns that hold a real wheel; empty-column placeholders are not included, and
     * updateOptions uses its size as the divisor for wheel widths.
     */
    private Set<Integer> groups = new HashSet<>();
    private Set<Integer> groupStates = new HashSet<>();

    /**
     * Keys are read as 0 to size-1, so a key outside that range is never shown. An empty column
     * still counts in the divisor: three columns on a 1080 px screen, one of them empty, give two
     * 360 px wheels and a zero-width gap.
     */
    private void addWheels() {
        HashMap<Integer, LinkedList<OptionsItem>> optionsMap = getData();
        if (ObjectJudge.isNullOrEmpty(optionsMap)) return;
        int screenWidth = ObjectManager.getScreenWidth(getContext());
        int optionsCount = optionsMap.size();
        for (int index = 0; index < optionsCount; index++) {
            LinkedList<OptionsItem> optionsItems = optionsMap.get(index);
            if (ObjectJudge.isNullOrEmpty(optionsItems)) {
                // An empty column keeps its position with a zero-width placeholder.
                binding.contentViewLl.addView(new View(getContext()), index, new LinearLayout.LayoutParams(0, 0));
                continue;
            }
            groups.add(index);
            addItem(index, screenWidth / optionsCount, optionsItems);
        }
    }

    /**
     * The tag is both the wheel's view tag, read back in onChanged, and its child position, so
     * every earlier position must already hold a view; ViewGroup.addView throws
     * IndexOutOfBoundsException for an index past the child count.
     */
    private void addItem(int tag, int itemWidth, LinkedList<OptionsItem> optionsItems) {
        int optionsSize = optionsItems.size();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        Wheel3DView wheel = new Wheel3DView(getContext());
        wheel.setTag(tag);
        // only wheels with at least 5 entries scroll cyclically
        wheel.setCyclic(optionsSize >= 5);
        wheel.setItemWidth(itemWidth);
        wheel.setOnWheelChangedListener(this);
        List<Object> list = new LinkedList<>();
        for (OptionsItem item : optionsItems)
            list.add(item.getName());
        wheel.setEntries(list);
        wheel.setFirstLoad(true);
        binding.contentViewLl.addView(wheel, tag, lp);
        onInitialized(tag);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel_tv) {
            DialogPlus dialog = getDialogPlug();
            if (dialog != null) dialog.dismiss();
            // Only cancel calls onDialogClosed; confirm dismisses without it.
            onDialogClosed();
        } else if (id == R.id.confirm_tv) {
            // With no listener set, confirm does nothing and the dialog stays open.
            if (onWheelOptionsChangeListener == null) return;
            Collection<OptionsItem> collection = checkMap.values();
            onWheelOptionsChangeListener.onOptionChange(new LinkedList<>(collection));
            DialogPlus dialog = getDialogPlug();
            if (dialog != null) dialog.dismiss();
        }
    }

    public void updateOptions(int optionsTag, LinkedList<OptionsItem> optionsItems) {
        if (binding.contentViewLl == null || optionsTag < 0 || ObjectJudge.isNullOrEmpty(optionsItems)) {
            return;
        }
        int screenWidth = ObjectManager.getScreenWidth(getContext());
        LinkedHashMap<Integer, LinkedList<OptionsItem>> optionsMap = getData();
        // The data map is updated first, so later onChanged calls for this column index into the
        // new list.
        optionsMap.put(optionsTag, optionsItems);
        // An existing column is rebuilt at the same position with its current width.
        if (binding.contentViewLl.getChildCount() > optionsTag && groups.contains(optionsTag)) {
            // A rebuilt wheel keeps its old width, so the other columns need no resizing.
            int itemWidth = binding.contentViewLl.getChildAt(optionsTag).getLayoutParams().width;
            binding.contentViewLl.removeViewAt(optionsTag);
            List<Object> list = new LinkedList<>();
            for (OptionsItem item : optionsItems)
                list.add(item.getName());
            addItem(optionsTag, itemWidth, optionsItems);
        } else {
            // Drop the placeholder of an empty column before its wheel is added.
            if (binding.contentViewLl.getChildCount() > optionsTag) {
                binding.contentViewLl.removeViewAt(optionsTag);
            }
            groups.add(optionsTag);
            // Adding a column splits the width again across all real wheels: two wheels at 540 px
            // on a 1080 px screen become three at 360 px.
            int startItemWidth = screenWidth / groups.size();
            int itemCount = binding.contentViewLl.getChildCount();
            for (int i = 0; i < itemCount; i++) {
                View childWheelView = binding.contentViewLl.getChildAt(i);
                // Placeholders are skipped, so they keep zero width.
                if (!(childWheelView instanceof Wheel3DView)) continue;
                ViewGroup.LayoutParams lp = childWheelView.getLayoutParams();
                lp.width = startItemWidth;
            }
            addItem(optionsTag, startItemWidth, optionsItems);
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // The tag set in addItem identifies the column; a tag at or beyond the map size is
        // ignored.
        int tag = ConvertUtils.toInt(wheel.getTag());
        LinkedHashMap<Integer, LinkedList<OptionsItem>> data = getData();
        if (data.size() <= tag) {
            return;
        }
        LinkedList<OptionsItem> optionsItems = data.get(tag);
        OptionsItem item;
        if (optionsItems.size() > newValue) {
            item = optionsItems.get(newValue);
        } else {
            // An index past the list still records an entry, an empty item, so the column is not
            // missing from the confirmed result.
            item = new OptionsItem();
        }
        checkMap.put(tag, item);
        onItemChange(tag, item);
    }

    /**
     * The tag is taken as a child position; a position out of range or holding a placeholder
     * leaves everything unchanged.
     */
    public void setCurrentItem(int tag, int index) {
        if (binding.contentViewLl == null || tag < 0 || index < 0) {
            return;
        }
        int itemCount = binding.contentViewLl.getChildCount();
        if (itemCount <= tag) {
            return;
        }
        View child = binding.contentViewLl.getChildAt(tag);
        if (!(child instanceof Wheel3DView)) {
            return;
        }
        Wheel3DView itemView = (Wheel3DView) child;
        itemView.setCurrentIndex(index);
    }
}
