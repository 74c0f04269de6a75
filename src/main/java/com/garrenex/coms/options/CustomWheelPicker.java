/*
 * Shows a bottom-anchored dialog of option wheels built from a map of wheel index to option list.
 * Callers fill the map with setOptionList and then call show, which passes the map to the dialog
 * and builds the wheel fragment on the new view. The fragment's item, initialization and close
 * events are forwarded to this instance, which subclasses implement. updateOptions and
 * setCurrentItem act directly on that same fragment.
 */
package com.garrenex.coms.options;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.garrenex.coms.R;
import com.garrenex.coms.dialogs.DialogManager;
import com.garrenex.coms.dialogs.plugs.DialogPlus;
import com.garrenex.coms.enums.DialogType;
import com.garrenex.coms.options.events.OnCustomWheelPickerListener;
import com.garrenex.coms.options.events.OnWheelOptionsChangeListener;
import com.garrenex.coms.options.fragments.WheelOptionsFragment;
import com.garrenex.libsdk.events.Action3;
import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.storage.beans.OptionsItem;

import java.util.LinkedHashMap;
import java.util.LinkedList;

/**
 * 自定义多滚轮选择器
 * <p>
 * 即会面会有多个聚合面板可以选择
 * <p/>
 */
public abstract class CustomWheelPicker implements OnWheelOptionsChangeListener, OnCustomWheelPickerListener {

    /**
     * Null until show assigns this instance, so fragment events that arrive before the first show
     * are dropped by the null checks below.
     */
    private OnCustomWheelPickerListener onCustomWheelPickerListener;
    /**
     * 存储选择项参数
     */
    private LinkedHashMap<Integer, LinkedList<OptionsItem>> mlist = new LinkedHashMap<>();

    /**
     * One fragment serves every show of this picker; each override only forwards to the listener
     * field.
     */
    private WheelOptionsFragment fragment = new WheelOptionsFragment() {
        @Override
        public void onItemChange(int wheelIndex, OptionsItem item) {
            if (onCustomWheelPickerListener == null) return;
            onCustomWheelPickerListener.onItemChange(wheelIndex, item);
        }

        @Override
        public void onInitialized(int wheelIndex) {
            if (onCustomWheelPickerListener == null)
                return;
            onCustomWheelPickerListener.onInitialized(wheelIndex);
        }

        @Override
        public void onDialogClosed() {
            if (onCustomWheelPickerListener == null)
                return;
            onCustomWheelPickerListener.onDialogClosed();
        }
    };

    /**
     * Every dialog from this builder uses the same layout, sits at the bottom of the screen and
     * has cancelling turned off.
     */
    private DialogManager.DialogManagerBuilder<LinkedHashMap<Integer, LinkedList<OptionsItem>>> builder(Context context) {
        DialogManager.DialogManagerBuilder<LinkedHashMap<Integer, LinkedList<OptionsItem>>> builder = DialogManager.getInstance().builder(context, R.layout.cl_cus_wheel_picker_view);
        builder.setGravity(Gravity.BOTTOM);
        builder.setCancelable(false);
        return builder;
    }

    /**
     * 设置选择项
     *
     * @param wheelIndex     滚轮索引
     * @param optionsDataMap 选项数据列表
     */
    public void setOptionList(int wheelIndex, LinkedList<OptionsItem> optionsDataMap) {
        // 没有数据则返回
        if (ObjectJudge.isNullOrEmpty(optionsDataMap)) return;
        // A second call with the same wheel index replaces that wheel's list; the map keeps the
        // order in which indexes were first added.
        this.mlist.put(wheelIndex, optionsDataMap);
    }

    /**
     * 更新选项
     *
     * @param wheelIndex     滚轮索引
     * @param optionsDataMap 选项数据列表
     */
    public void updateOptions(final int wheelIndex, final LinkedList<OptionsItem> optionsDataMap) {
        fragment.updateOptions(wheelIndex, optionsDataMap);
    }

    /**
     * 设置当前滚轮项
     */
    public void setCurrentItem(final int wheelIndex, final int index) {
        fragment.setCurrentItem(wheelIndex, index);
    }

    /**
     * 展示内容
     */
    public void show(Context context) {
        onCustomWheelPickerListener = this;
        final DialogManager.DialogManagerBuilder<LinkedHashMap<Integer, LinkedList<OptionsItem>>> builder = this.builder(context);
        // The map is passed as the extra and comes back as the callback's third argument, so
        // wheels are built from the lists set before show.
        builder.setExtra(mlist);
        builder.show(DialogType.normal, new Action3<View, DialogPlus, LinkedHashMap<Integer, LinkedList<OptionsItem>>>() {
            @Override
            public void call(View view, DialogPlus dialogPlus, LinkedHashMap<Integer, LinkedList<OptionsItem>> mlist) {
                // The change listener is attached before build, so option changes the fragment
                // reports while building already have a receiver.
                fragment.setOnWheelOptionsChangeListener(CustomWheelPicker.this);
                fragment.build(view, context, mlist, dialogPlus);
            }
        });
    }

}
