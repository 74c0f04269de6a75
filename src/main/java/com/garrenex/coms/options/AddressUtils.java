/*
 * Shows a one- to three-wheel province/city/region picker built on CustomWheelPicker. Its options
 * are read once from a bundled comma-separated raw resource into a static parentId-to-children
 * map. show seeds the first wheel with the children of defParentId, and each wheel change loads
 * the children of the chosen item into the next wheel. On confirmation the selected items are
 * mapped onto the keys province, city and region and passed to the subclass's onCheckedItems.
 * builder must be called with an activity before show, because show does nothing without one.
 */
package com.garrenex.coms.options;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garrenex.coms.R;
import com.garrenex.coms.options.enums.AddressLevel;
import com.garrenex.libsdk.logs.Logger;
import com.garrenex.storage.beans.OptionsItem;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * 省市区选择: 数据来自随应用发布的res/raw/cl_address_regions(每行 parentId,id,name)
 * <p>
 * 确认后onCheckedItems收到 province / city / region 三个键
 */
public abstract class AddressUtils {

    /**
     * parentId -> 下级选项, 首次使用时读取
     */
    private static HashMap<String, LinkedList<OptionsItem>> regions;

    /**
     * Set only by builder; show returns early while it is null.
     */
    private FragmentActivity activity;
    private String defParentId = "0";
    private AddressLevel addressLevel = AddressLevel.provinceCityRegion;

    /**
     * 确认选择
     *
     * @param data province / city / region 对应选项
     */
    protected abstract void onCheckedItems(HashMap<String, OptionsItem> data);

    /**
     * 选择器以对话框显示在activity上
     */
    public AddressUtils builder(FragmentActivity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        return this;
    }

    /**
     * 第一个滚轮(省)选项的上级id
     */
    public void setDefParentId(String defParentId) {
        this.defParentId = defParentId;
    }

    public void setAddressLevel(AddressLevel addressLevel) {
        this.addressLevel = addressLevel;
    }

    /**
     * province gives 1 wheel, provinceCity gives 2, and any other level, including
     * provinceCityRegion, gives 3.
     */
    private int getWheelCount() {
        if (addressLevel == AddressLevel.province) {
            return 1;
        }
        return addressLevel == AddressLevel.provinceCity ? 2 : 3;
    }

    public void show() {
        if (activity == null) {
            return;
        }
        final int wheelCount = getWheelCount();
        CustomWheelPicker wheelPicker = new CustomWheelPicker() {
            @Override
            public void onOptionChange(LinkedList<OptionsItem> selectedList) {
                HashMap<String, OptionsItem> data = new HashMap<>();
                // Keys follow wheel order, so a two-wheel picker yields only province and city;
                // any selections beyond the third are dropped.
                String[] keys = {"province", "city", "region"};
                for (int i = 0; i < selectedList.size() && i < keys.length; i++) {
                    data.put(keys[i], selectedList.get(i));
                }
                onCheckedItems(data);
            }

            @Override
            public void onItemChange(int wheelIndex, OptionsItem item) {
                // 上级改变时刷新下一级
                if (wheelIndex + 1 < wheelCount) {
                    // The last wheel has no next level, so a change there loads nothing.
                    updateOptions(wheelIndex + 1, getChildren(activity, item));
                }
            }

            @Override
            public void onInitialized(int wheelIndex) {
                // 新建的滚轮默认选中第一项, 以便带出下一级
                setCurrentItem(wheelIndex, 0);
            }

            @Override
            public void onDialogClosed() {

            }
        };
        // A synthetic root carrying only defParentId as its id. Its name is empty, so if that id
        // has no children, the first wheel gets an empty list rather than the root itself.
        OptionsItem root = new OptionsItem();
        root.setId(defParentId);
        wheelPicker.setOptionList(0, getChildren(activity, root));
        wheelPicker.show(activity);
    }

    /**
     * 下级选项; 没有下级时(如直辖的区)以自身作为唯一的下级
     */
    private static LinkedList<OptionsItem> getChildren(Context context, OptionsItem parent) {
        // Lookup by id. The returned list is the shared cached instance, so changing it would
        // change the cache for every later picker.
        LinkedList<OptionsItem> children = getRegions(context).get(parent.getId());
        if (children != null) {
            return children;
        }
        LinkedList<OptionsItem> self = new LinkedList<>();
        // An item without a name is not echoed back, which yields an empty list.
        if (!TextUtils.isEmpty(parent.getName())) {
            self.add(parent);
        }
        return self;
    }

    /**
     * Synchronized so concurrent first calls parse the resource only once; every later call
     * returns the cached map.
     */
    private static synchronized HashMap<String, LinkedList<OptionsItem>> getRegions(Context context) {
        if (regions != null) {
            return regions;
        }
        HashMap<String, LinkedList<OptionsItem>> map = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.cl_address_regions), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank lines and lines starting with # are skipped.
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                // The limit of 3 keeps any further commas inside the name, e.g. 1,2,a,b gives
                // parent 1, id 2 and name a,b. Lines with fewer than three fields are skipped.
                String[] fields = line.split(",", 3);
                if (fields.length < 3) {
                    continue;
                }
                OptionsItem item = new OptionsItem();
                item.setId(fields[1]);
                item.setName(fields[2]);
                // Children keep their file order within each parent.
                LinkedList<OptionsItem> children = map.get(fields[0]);
                if (children == null) {
                    children = new LinkedList<>();
                    map.put(fields[0], children);
                }
                children.add(item);
            }
        } catch (Exception e) {
            // A read failure is only logged; whatever was parsed up to that point is cached and is
            // never re-read.
            Logger.error(e);
        }
        regions = map;
        return regions;
    }
}
