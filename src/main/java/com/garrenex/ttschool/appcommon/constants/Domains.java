/*
 * Declares no constants, so implementing or referencing it supplies no values.
 */
package com.garrenex.ttschool.appcommon.constants;

public interface Domains {
}
