package app.buildinfo;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class BuildConfig {

    public static final KProperty[] PROPERTIES = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(BuildConfig.class, "isDebugBuild", "isDebugBuild()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(BuildConfig.class, "isTestBuild", "isTestBuild()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(BuildConfig.class, "isGlobalBuild", "isGlobalBuild()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(BuildConfig.class, "versionCode", "getVersionCode()I", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(BuildConfig.class, "versionName", "getVersionName()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(BuildConfig.class, "productFlavor", "getProductFlavor()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(BuildConfig.class, "locale", "getLocale()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(BuildConfig.class, "apiPrefix", "getApiPrefix()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(BuildConfig.class, "domainPrefix", "getDomainPrefix()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(BuildConfig.class, "isProdServer", "isProdServer()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(BuildConfig.class, "isLogcatEnabled", "isLogcatEnabled()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(BuildConfig.class, "domain", "getDomain()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(BuildConfig.class, "apiDomain", "getApiDomain()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(BuildConfig.class, "apiVersion", "getApiVersion()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(BuildConfig.class, "geoApiVersion", "getGeoApiVersion()Ljava/lang/String;", 0))
    };

    public static final BuildConfig INSTANCE = new BuildConfig();

    /** The country of the build (BuildParameters.country), the one chosen while the user has chosen none. */
    public static String defaultCountryCode;

    public static final BuildConfigValue isDebugBuild2 = new BuildConfigValue();

    public static final BuildConfigValue isTestBuild2 = new BuildConfigValue();

    public static final BuildConfigValue isGlobalBuild2 = new BuildConfigValue();

    public static final BuildConfigValue isProdServer2 = new BuildConfigValue();

    public static final BuildConfigValue isLogcatEnabled2 = new BuildConfigValue();

    public static final BuildConfigValue versionCode2 = new BuildConfigValue();

    public static final BuildConfigValue versionName2 = new BuildConfigValue();

    public static final BuildConfigValue productFlavor2 = new BuildConfigValue();

    public static final BuildConfigValue locale2 = new BuildConfigValue();

    public static final BuildConfigValue apiPrefix2 = new BuildConfigValue();

    public static final BuildConfigValue domainPrefix2 = new BuildConfigValue();

    public static final BuildConfigValue domain2 = new BuildConfigValue();

    public static final BuildConfigValue apiDomain2 = new BuildConfigValue();

    public static final BuildConfigValue apiVersion2 = new BuildConfigValue();

    public static final BuildConfigValue geoApiVersion2 = new BuildConfigValue();

    public static boolean isDebugBuild2() {
        KProperty property = PROPERTIES[0];
        return (Boolean) isDebugBuild2.getValue(INSTANCE, property);
    }

    public static boolean isTestBuild2() {
        KProperty property = PROPERTIES[1];
        return (Boolean) isTestBuild2.getValue(INSTANCE, property);
    }

    public static boolean isGlobalBuild2() {
        KProperty property = PROPERTIES[2];
        return (Boolean) isGlobalBuild2.getValue(INSTANCE, property);
    }

    public static int getVersionCode2() {
        KProperty property = PROPERTIES[3];
        return ((Number) versionCode2.getValue(INSTANCE, property)).intValue();
    }

    public static String getVersionName2() {
        KProperty property = PROPERTIES[4];
        return (String) versionName2.getValue(INSTANCE, property);
    }

    public static String getDomain2() {
        KProperty property = PROPERTIES[11];
        return (String) domain2.getValue(INSTANCE, property);
    }

    public static boolean isDebugBuild() {
        return (Boolean) isDebugBuild2.getValue(INSTANCE, PROPERTIES[0]);
    }

    public static void setDebugBuild(boolean value) {
        isDebugBuild2.setValue(INSTANCE, PROPERTIES[0], value);
    }

    public static boolean isTestBuild() {
        return (Boolean) isTestBuild2.getValue(INSTANCE, PROPERTIES[1]);
    }

    public static void setTestBuild(boolean value) {
        isTestBuild2.setValue(INSTANCE, PROPERTIES[1], value);
    }

    public static boolean isGlobalBuild() {
        return (Boolean) isGlobalBuild2.getValue(INSTANCE, PROPERTIES[2]);
    }

    public static void setGlobalBuild(boolean value) {
        isGlobalBuild2.setValue(INSTANCE, PROPERTIES[2], value);
    }

    public static int getVersionCode() {
        return ((Number) versionCode2.getValue(INSTANCE, PROPERTIES[3])).intValue();
    }

    public static void setVersionCode(int value) {
        versionCode2.setValue(INSTANCE, PROPERTIES[3], value);
    }

    public static String getVersionName() {
        return (String) versionName2.getValue(INSTANCE, PROPERTIES[4]);
    }

    public static void setVersionName(String value) {
        versionName2.setValue(INSTANCE, PROPERTIES[4], value);
    }

    public static void setProductFlavor(String value) {
        productFlavor2.setValue(INSTANCE, PROPERTIES[5], value);
    }

    public static void setLocale(String value) {
        locale2.setValue(INSTANCE, PROPERTIES[6], value);
    }

    public static String getApiPrefix() {
        return (String) apiPrefix2.getValue(INSTANCE, PROPERTIES[7]);
    }

    public static void setApiPrefix(String value) {
        apiPrefix2.setValue(INSTANCE, PROPERTIES[7], value);
    }

    public static String getDomainPrefix() {
        return (String) domainPrefix2.getValue(INSTANCE, PROPERTIES[8]);
    }

    public static void setDomainPrefix(String value) {
        domainPrefix2.setValue(INSTANCE, PROPERTIES[8], value);
    }

    public static void setProdServer(boolean value) {
        isProdServer2.setValue(INSTANCE, PROPERTIES[9], value);
    }

    public static void setLogcatEnabled(boolean value) {
        isLogcatEnabled2.setValue(INSTANCE, PROPERTIES[10], value);
    }

    public static String getDomain() {
        return (String) domain2.getValue(INSTANCE, PROPERTIES[11]);
    }

    public static void setDomain(String value) {
        domain2.setValue(INSTANCE, PROPERTIES[11], value);
    }

    public static String getApiDomain() {
        return (String) apiDomain2.getValue(INSTANCE, PROPERTIES[12]);
    }

    public static void setApiDomain(String value) {
        apiDomain2.setValue(INSTANCE, PROPERTIES[12], value);
    }

    public static String getApiVersion() {
        return (String) apiVersion2.getValue(INSTANCE, PROPERTIES[13]);
    }

    public static void setApiVersion(String value) {
        apiVersion2.setValue(INSTANCE, PROPERTIES[13], value);
    }

    public static String getGeoApiVersion() {
        return (String) geoApiVersion2.getValue(INSTANCE, PROPERTIES[14]);
    }

    public static void setGeoApiVersion(String value) {
        geoApiVersion2.setValue(INSTANCE, PROPERTIES[14], value);
    }
}
