/*
 * Key string under which the update-check URL is registered in CdLibConfig.
 */
package com.garrenex.libconfig.keys;

public interface UrlKey {
    /*检查升级*/
    String checkUpdateUrl ="94942b4b261078fc";

}
