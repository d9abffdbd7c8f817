/*
 * Declares a memberless annotation that is kept at runtime, so reflection can detect it.
 */
package ru.mibetec.base.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ListItems {
}
