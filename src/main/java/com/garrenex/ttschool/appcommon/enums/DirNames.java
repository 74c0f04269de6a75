/*
 * Directory name constants; the base64 helper formats cache_dir.name() into ".cache_dir".
 */
package com.garrenex.ttschool.appcommon.enums;

public enum DirNames {
    cache_dir,
    logs,
    audios,
    learing,
    screenshots,
    apks,
    web,
}
