/*
 * Observable pair of course name and combination text; each setter stores its value and notifies
 * its property id, courseName 4 and combination 3, which match the same-named constants in the
 * user module's BR class.
 */
package com.garrenex.ttschool.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * 描述: 课程数据
 */
public class OrderCourseModel extends BaseObservable {

    private String courseName;
    private String combination;

    @Bindable
    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
        notifyPropertyChanged(4);
    }

    @Bindable
    public String getCombination() {
        return combination;
    }

    public void setCombination(String combination) {
        this.combination = combination;
        notifyPropertyChanged(3);
    }

}
