/*
 * List item for a training entry, holding its id, image, title, registration time range, jump
 * link, status and participant count. It extends BaseItem, and only the participant count takes
 * part in data binding: its getter is @Bindable and its setter notifies BR.participateNum. String
 * getters return an empty string in place of null.
 */
package com.garrenex.ttschool.appcommon.beans;

import androidx.databinding.Bindable;

import com.garrenex.logic.coms.beans.BaseItem;
import com.garrenex.ttschool.appcommon.BR;

public class TrainingItem extends BaseItem {

    private long tid;
    private String imageUrl;
    private String title;
    /**
     * Start and end of the registration window as longs; nothing here checks that the start comes
     * before the end.
     */
    private long regTimeStart;
    private long regTimeEnd;
    private String jumpUrl;
    private int status;
    private int participateNum;

    public long getTid() {
        return tid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getRegTimeStart() {
        return regTimeStart;
    }

    public void setRegTimeStart(long regTimeStart) {
        this.regTimeStart = regTimeStart;
    }

    public long getRegTimeEnd() {
        return regTimeEnd;
    }

    public void setRegTimeEnd(long regTimeEnd) {
        this.regTimeEnd = regTimeEnd;
    }

    public String getJumpUrl() {
        return jumpUrl == null ? "" : jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Bindable
    public int getParticipateNum() {
        return participateNum;
    }

    /**
     * The notification makes views bound to participateNum read the new count, while the other
     * setters send none, so their changes are not pushed to bound views.
     */
    public void setParticipateNum(int participateNum) {
        this.participateNum = participateNum;
        notifyPropertyChanged(BR.participateNum);
    }
}
