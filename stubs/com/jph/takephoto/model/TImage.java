/*
 * Stand-in for TakePhoto (com.jph.takephoto, not served): one image handed back. Own code, written
 * from its callers.
 */
package com.jph.takephoto.model;

public class TImage {
    private final String originalPath;

    private TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public static TImage of(String path) {
        return new TImage(path);
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
