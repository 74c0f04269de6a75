/*
 * List adapter that shows environment entries, each with a check icon. Each row caches its views
 * and its current entry in a holder stored as the view tag. A click checks every entry sharing the
 * clicked entry's environment and unchecks the rest. It then refreshes the list and calls the
 * overridable onEnvironmentItemClick hook with the chosen entry.
 */
package com.garrenex.logic.coms.environment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrenex.logic.coms.R;
import com.garrenex.logic.coms.beans.EnvironmentEntry;

class EnvironmentAdapter extends BaseAdapter {

    private Context context;
    private EnvironmentEntry[] environmentEntries;
    private int itemDataKey = 0x3C54;

    public EnvironmentAdapter(Context context, EnvironmentEntry[] environmentEntries) {
        this.context = context;
        this.environmentEntries = environmentEntries;
    }

    @Override
    public int getCount() {
        // A null array yields an empty list instead of failing.
        return environmentEntries == null ? 0 : environmentEntries.length;
    }

    @Override
    public Object getItem(int i) {
        return environmentEntries[i];
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        EnvViewHolder viewTag;
        // Recycled rows reuse the holder in their tag, which skips inflation and view lookups.
        if (view == null) {
            viewTag = new EnvViewHolder();
            view = View.inflate(context, R.layout.layout_environment_item_view, null);
            viewTag.itemLl = view.findViewById(R.id.item_ll);
            viewTag.textTv = view.findViewById(R.id.text_tv);
            viewTag.checkIv = view.findViewById(R.id.check_iv);
            view.setTag(viewTag);
        } else {
            viewTag = (EnvViewHolder) view.getTag();
        }
        EnvironmentEntry environmentEntry = environmentEntries[i];
        // The entry is rebound on every call because a recycled row may have shown another
        // position.
        viewTag.entry = environmentEntry;
        viewTag.itemLl.setOnClickListener(this::onItemClick);
        viewTag.textTv.setText(environmentEntry.getText());
        viewTag.checkIv.setImageResource(environmentEntry.isCheck() ? R.drawable.icon_c_check_press : R.drawable.icon_c_check_normal);
        return view;
    }

    private void onItemClick(View v) {
        Object tag = v.getTag();
        // Clicks are ignored when the view carries no holder, or when the holder has no entry.
        if (!(tag instanceof EnvViewHolder)) {
            return;
        }
        EnvViewHolder viewHolder = (EnvViewHolder) tag;
        EnvironmentEntry entry = viewHolder.entry;
        if (entry == null) {
            return;
        }
        checkItem(entry);
        onEnvironmentItemClick(entry);
    }

    private void checkItem(EnvironmentEntry entry) {
        // Matches by environment, not by identity, so entries sharing an environment are all
        // checked together.
        for (EnvironmentEntry environmentEntry : environmentEntries) {
            if (environmentEntry.getEnvironment() == entry.getEnvironment()) {
                environmentEntry.setCheck(true);
            } else {
                environmentEntry.setCheck(false);
            }
        }
        // Redraws the rows so the check icons follow the new flags.
        notifyDataSetChanged();
    }

    /**
     * Hook for subclasses that does nothing here; it runs after the check state has been updated.
     */
    protected void onEnvironmentItemClick(EnvironmentEntry entry) {
    }


    private class EnvViewHolder {
        public LinearLayout itemLl;
        public TextView textTv;
        public ImageView checkIv;
        public EnvironmentEntry entry;

    }
}
