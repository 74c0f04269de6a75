/*
 * Implements IApplicationLike with empty onCreate and onStop hooks, so neither lifecycle call does
 * any work here.
 */
package com.garrenex.ttschool.course;

import com.garrenex.componentlib.application.IApplicationLike;

public class ApplicationLike implements IApplicationLike {

    @Override
    public void onCreate() {

    }

    @Override
    public void onStop() {


    }


}
