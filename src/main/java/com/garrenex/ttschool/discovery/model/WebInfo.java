/*
 * Plain holder for a single public desc string.
 */
package com.garrenex.ttschool.discovery.model;

public class WebInfo {

    public String desc;

}
