/*
 * Assigns each data-binding variable name a fixed integer id, which binding code passes to calls
 * such as setVariable and notifyPropertyChanged. Ids run in alphabetical name order from 1 with no
 * gaps. Id 0 is _all, which stands for every property at once. Adding a variable shifts the ids of
 * all names sorted after it.
 */
package com.garrenex.ttschool.vendor;

/**
 * A generated class to help map layout variables for the data binder.
 */
public class BR {
    public static final int _all = 0;
    public static final int address = 1;
    public static final int area = 2;
    public static final int combination = 3;
    public static final int courseName = 4;
    public static final int hasCourseList = 5;
    public static final int hasEmpty = 6;
    public static final int model = 7;
    public static final int participateNum = 8;
    public static final int percent = 9;
    public static final int percentText = 10;
    public static final int phone = 11;
    public static final int showDealWithingLoading = 12;
    public static final int showEditView = 13;
    public static final int startDownload = 14;
    public static final int submitTextColor = 15;
    public static final int title = 16;
    public static final int userInfo = 17;
    public static final int userName = 18;
    public static final int viewModel = 19;
    public static final int vm = 20;
}
