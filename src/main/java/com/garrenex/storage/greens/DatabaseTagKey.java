/*
 * String tag keys naming the install directory and the privacy directory.
 */
package com.garrenex.storage.greens;

 public interface DatabaseTagKey {
    //安装目录-internal
    static final String internalTagKey="internal";
    //私有目录
    static final String privacyTagkey="privacy";
}
