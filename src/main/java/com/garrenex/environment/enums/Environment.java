/*
 * Three environment constants whose ordinals (test 0, pre 1, release 2) are what gets stored, and
 * a lookup from ordinal that falls back to release.
 */
package com.garrenex.environment.enums;

public enum  Environment {
    test,
    pre,
    release;
    public static Environment getEnvironment(int value){
        // Any unmatched value, such as -1 or 5, keeps this release default.
        Environment environment = release;
        Environment []environments = Environment.values();
        for(Environment item: environments) {
            if(item.ordinal()==value){
                environment = item;
                break;
            }
        }
        return environment;
    }
}
