/*
 * Holds the data for one selectable dialog entry: an identifier of any type, a name, icon and
 * background resource ids, text color, text size and an enabled flag. The shorter constructors
 * each delegate to the next longer one, ending at the four-argument one, and fill missing values
 * with an empty name or 0. Every setter returns the same instance, so configuration calls can be
 * chained.
 */
package com.garrenex.coms.beans;

/**
 * Description : 对话框Item实体类
 */

public class ActionItem {
    /**
     * Stored as Object, so any value can serve as the key; it stays null only with the no-argument
     * constructor.
     */
    private Object actionId = null;
    private String actionName;
    private int iconResId = 0;
    private int textColor = 0;
    private int bgResId = 0;
    /**
     * Items start enabled, and only setEnable changes this.
     */
    private boolean isEnable = true;
    /**
     * No initializer, so this is 0 until setTextSize is called; textColor also starts at 0.
     */
    private int textSize;

    public ActionItem() {
    }

    public ActionItem(Object actionId, String actionName, int iconResId, int bgResId) {
        this.actionId = actionId;
        this.actionName = actionName;
        this.iconResId = iconResId;
        this.bgResId = bgResId;
    }

    public ActionItem(Object actionId, String actionName, int iconResId) {
        this(actionId, actionName, iconResId, 0);
    }

    public ActionItem(Object actionId, String actionName) {
        this(actionId, actionName, 0);
    }

    /**
     * Trace: ActionItem(id) calls (id, "") and then (id, "", 0), ending at (id, "", 0, 0), so the
     * name is empty and both resource ids are 0.
     */
    public ActionItem(Object actionId) {
        this(actionId, "");
    }

    public Object getActionId() {
        return actionId;
    }

    public ActionItem setActionId(Object actionId) {
        this.actionId = actionId;
        return this;
    }

    public String getActionName() {
        return actionName;
    }

    public ActionItem setActionName(String actionName) {
        this.actionName = actionName;
        return this;
    }

    public int getIconResId() {
        return iconResId;
    }

    public ActionItem setIconResId(int iconResId) {
        this.iconResId = iconResId;
        return this;
    }

    public int getTextColor() {
        return textColor;
    }

    public ActionItem setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public int getBgResId() {
        return bgResId;
    }

    public ActionItem setBgResId(int bgResId) {
        this.bgResId = bgResId;
        return this;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public ActionItem setEnable(boolean enable) {
        isEnable = enable;
        return this;
    }

    public int getTextSize() {
        return textSize;
    }

    public ActionItem setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }
}
