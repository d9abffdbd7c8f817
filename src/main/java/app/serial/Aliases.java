/*
 * Runtime-visible annotation whose only element is an array of name strings.
 */
package app.serial;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Aliases {

    String[] names();
}
