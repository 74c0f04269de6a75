/*
 * Stand-in for TakePhoto (com.jph.takephoto, not served). Own code, written from its callers.
 */
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
