/*
 * Both constructors pass 0 to PlatformBase, and minDigits is not passed on.
 */
package app.platform2;

import app.platform.PlatformBase;

public class BaseCounter extends PlatformBase {

    public BaseCounter() {
        super(0);
    }

    public BaseCounter(int minDigits) {
        super(0);
    }

}
