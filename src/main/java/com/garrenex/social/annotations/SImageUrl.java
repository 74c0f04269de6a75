/*
 * Field-only marker annotation with no members, retained at runtime so reflection can find the
 * tagged fields.
 */
package com.garrenex.social.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface SImageUrl {
}
