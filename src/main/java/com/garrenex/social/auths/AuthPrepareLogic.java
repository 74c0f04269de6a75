/*
 * Declares an empty public class with no fields or methods.
 */
package com.garrenex.social.auths;

public class AuthPrepareLogic {
}
