/*
 * Entry point that makes a view the trigger for environment switching.
 */
package com.garrenex.logic.coms.environment;

import android.view.View;

public class EnvSwitchTool {

    public static void bindEnvironmentSwitch(View view) {
        new EnvironmentVerify().verify(view);
    }
}
