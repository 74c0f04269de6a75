/*
 * Callback for a click on a themed view, carrying the view, its position, action type and tag.
 */
package com.garrenex.logic.coms.events;

import android.view.View;

import com.garrenex.logic.coms.widgets.themes.ActionType;

public interface OnThemeViewClickListener {
    void onThemeViewClick(View view, int position, ActionType actionType, String TAG);
}
