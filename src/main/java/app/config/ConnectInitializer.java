/*
 * Initializing this class forces the class that declares the referenced static field to load and
 * initialize first.
 */
package app.config;

public abstract class ConnectInitializer {

    static {
        Object initializer = com.huawei.agconnect.core.a.a.a;
    }

}
