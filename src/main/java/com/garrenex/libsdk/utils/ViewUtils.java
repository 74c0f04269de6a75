package com.garrenex.libsdk.utils;

import android.view.View;

/**
 * @Description 视图辅助
 */
public class ViewUtils {

    /**
     * The view with the id under root (root itself included); null if root is null or has none.
     */
    public static <T extends View> T bindView(View root, int id) {
        if (root == null) {
            return null;
        }
        return (T) root.findViewById(id);
    }
}
