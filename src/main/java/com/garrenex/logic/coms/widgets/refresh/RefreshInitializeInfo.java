/*
 * Holds the text and image resource ids for a refresh list's first-load, network-error and
 * general-error states. Every string getter returns an empty string instead of null, while unset
 * image ids read as 0.
 */
package com.garrenex.logic.coms.widgets.refresh;

public class RefreshInitializeInfo {
    private String firstLoadText;
    /**
     * Image ids are plain ints with no null state, so callers cannot tell an unset value from an
     * explicit 0.
     */
    private int networkErrorImage;
    private String networkErrorText;
    private int errorImage;
    private String errorText;

    public String getFirstLoadText() {
        return firstLoadText != null ? firstLoadText : "";
    }

    public void setFirstLoadText(String prmFirstLoadText) {
        firstLoadText = prmFirstLoadText;
    }

    public int getNetworkErrorImage() {
        return networkErrorImage;
    }

    public void setNetworkErrorImage(int prmNetworkErrorImage) {
        networkErrorImage = prmNetworkErrorImage;
    }

    public String getNetworkErrorText() {
        return networkErrorText != null ? networkErrorText : "";
    }

    public void setNetworkErrorText(String prmNetworkErrorText) {
        networkErrorText = prmNetworkErrorText;
    }

    public int getErrorImage() {
        return errorImage;
    }

    public void setErrorImage(int prmErrorImage) {
        this.errorImage = prmErrorImage;
    }

    public String getErrorText() {
        return errorText != null ? errorText : "";
    }

    public void setErrorText(String prmErrorText) {
        errorText = prmErrorText;
    }
}
