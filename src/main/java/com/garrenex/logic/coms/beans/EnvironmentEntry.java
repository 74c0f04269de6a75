/*
 * Row model that pairs an Environment with its label and a checked flag. The constructor fixes
 * environment and text; only check can change later, and it starts false.
 */
package com.garrenex.logic.coms.beans;

import com.garrenex.environment.enums.Environment;

/**
 * 环境切换列表项
 */
public class EnvironmentEntry {

    private Environment environment;
    private String text;
    private boolean check;

    public EnvironmentEntry(Environment environment, String text) {
        this.environment = environment;
        this.text = text;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public String getText() {
        // A null label reads as an empty string.
        return text == null ? "" : text;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
