/*
 * Observable state for a bundle download view: progress as an int and as display text, a title,
 * and flags for whether the download has started and whether a processing loader shows. Each
 * setter stores its value and notifies one property id so bound views refresh. No field is derived
 * from another, so setting percent does not update percentText.
 */
package com.garrenex.ttschool.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class BundleDownloadModel extends BaseObservable {

    private int percent;
    /**
     * Starts as "0%" while percent starts at 0, so the two agree before the first update.
     */
    private String percentText = "0%";
    private String title;
    private boolean isStartDownload;
    private boolean isShowDealWithingLoading;

    @Bindable
    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
        // Ids match the user module's BR constants: percent 9, percentText 10, title 16,
        // startDownload 14, showDealWithingLoading 12.
        notifyPropertyChanged(9);
    }

    @Bindable
    public String getPercentText() {
        return percentText;
    }

    public void setPercentText(String percentText) {
        this.percentText = percentText;
        notifyPropertyChanged(10);
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(16);
    }

    @Bindable
    public boolean isStartDownload() {
        return isStartDownload;
    }

    public void setStartDownload(boolean startDownload) {
        isStartDownload = startDownload;
        notifyPropertyChanged(14);
    }

    @Bindable
    public boolean isShowDealWithingLoading() {
        return isShowDealWithingLoading;
    }

    public void setShowDealWithingLoading(boolean showDealWithingLoading) {
        isShowDealWithingLoading = showDealWithingLoading;
        notifyPropertyChanged(12);
    }
}
