/*
 * A message box with a custom content view whose clickable views are bound to ActionItems. Set the
 * items, and the layout through setLayoutId, before show; show binds clicks on the current content
 * view, then calls BaseMessageBox.show with custom buttons. Each item whose action id is an
 * Integer is matched to the view with that id; the view is tagged with the item, and its clicks go
 * to onActionClick, which subclasses override.
 */
package com.garrenex.coms.dialogs;

import android.content.Context;
import android.view.View;

import com.garrenex.coms.beans.ActionItem;
import com.garrenex.coms.enums.DialogButtonsEnum;
import com.garrenex.libsdk.utils.ConvertUtils;
import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.libsdk.utils.ViewUtils;

public class MessageBox extends BaseMessageBox {

    /**
     * Bound only when show runs, so items set after show are not wired.
     */
    private ActionItem[] actionItems;

    public void setLayoutId(Context context, int layoutId) {
        // A null context or a zero layout id leaves the content view unchanged.
        if (context == null || layoutId == 0) {
            return;
        }
        super.setContentView(View.inflate(context, layoutId, null));
    }

    public void setActionItems(ActionItem... actionItems) {
        this.actionItems = actionItems;
    }

    public void show(Context context, int layoutId) {
        if (context == null) {
            return;
        }
        // Binding reads the content view before super.show runs, so it must already be set, for
        // example through setLayoutId.
        this.bindViewEvents();
        super.show(context, DialogButtonsEnum.Custom, layoutId);
    }

    public void show(Context context) {
        this.show(context, 0);
    }

    private void bindViewEvents() {
        if (ObjectJudge.isNullOrEmpty(this.actionItems)) {
            return;
        }
        View rootView = super.getContentView();
        if (rootView == null) {
            return;
        }
        for (ActionItem actionItem : this.actionItems) {
            Object actionIdTemp = actionItem.getActionId();
            // Items with a null or non-Integer id, such as a String, are skipped.
            if (!(actionIdTemp instanceof Integer)) {
                continue;
            }
            int actionViewId = ConvertUtils.toInt(actionIdTemp);
            View targetView = ViewUtils.bindView(rootView, actionViewId);
            if (targetView == null) {
                continue;
            }
            // The tag carries the item to onClickEvent, replacing any earlier tag on that view.
            targetView.setTag(actionItem);
            targetView.setOnClickListener(view -> MessageBox.this.onClickEvent(view));
        }
    }

    private void onClickEvent(View view) {
        Object data = view.getTag();
        if (!(data instanceof ActionItem)) {
            return;
        }
        this.onActionClick(view, view.getId(), (ActionItem) data);
    }

    /**
     * Empty by default; actionViewId is the clicked view's id.
     */
    protected void onActionClick(View actionView, int actionViewId, ActionItem actionItem) {

    }
}
