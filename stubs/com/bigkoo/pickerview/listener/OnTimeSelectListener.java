/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview, not served). Own code, written from its
 * callers.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
