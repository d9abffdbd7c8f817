package app.buildinfo;

import kotlin.reflect.x;

public final class BuildConfig {

    public static final x[] PROPERTIES = {
            androidx.compose.ui.autofill.a.y(BuildConfig.class, "isDebugBuild", "isDebugBuild()Z", 0),
            androidx.compose.ui.autofill.a.y(BuildConfig.class, "isTestBuild", "isTestBuild()Z", 0),
            androidx.compose.ui.autofill.a.y(BuildConfig.class, "isGlobalBuild", "isGlobalBuild()Z", 0),
            androidx.compose.ui.autofill.a.y(BuildConfig.class, "versionCode", "getVersionCode()I", 0),
            androidx.compose.ui.autofill.a.y(BuildConfig.class, "versionName", "getVersionName()Ljava/lang/String;", 0),
            androidx.compose.ui.autofill.a.y(BuildConfig.class, "productFlavor", "getProductFlavor()Ljava/lang/String;", 0),
            androidx.compose.ui.autofill.a.y(BuildConfig.class, "locale", "getLocale()Ljava/lang/String;", 0),
            androidx.compose.ui.autofill.a.y(BuildConfig.class, "apiPrefix", "getApiPrefix()Ljava/lang/String;", 0),
            androidx.compose.ui.autofill.a.y(BuildConfig.class, "domainPrefix", "getDomainPrefix()Ljava/lang/String;", 0),
            androidx.compose.ui.autofill.a.y(BuildConfig.class, "isProdServer", "isProdServer()Z", 0),
            androidx.compose.ui.autofill.a.y(BuildConfig.class, "isLogcatEnabled", "isLogcatEnabled()Z", 0),
            androidx.compose.ui.autofill.a.y(BuildConfig.class, "domain", "getDomain()Ljava/lang/String;", 0),
            androidx.compose.ui.autofill.a.y(BuildConfig.class, "apiDomain", "getApiDomain()Ljava/lang/String;", 0),
            androidx.compose.ui.autofill.a.y(BuildConfig.class, "apiVersion", "getApiVersion()Ljava/lang/String;", 0),
            androidx.compose.ui.autofill.a.y(BuildConfig.class, "geoApiVersion", "getGeoApiVersion()Ljava/lang/String;", 0)
    };

    public static final BuildConfig INSTANCE = new BuildConfig();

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
        x property = PROPERTIES[0];
        return (Boolean) isDebugBuild2.getValue(property);
    }

    public static boolean isTestBuild2() {
        x property = PROPERTIES[1];
        return (Boolean) isTestBuild2.getValue(property);
    }

    public static boolean isGlobalBuild2() {
        x property = PROPERTIES[2];
        return (Boolean) isGlobalBuild2.getValue(property);
    }

    public static int getVersionCode2() {
        x property = PROPERTIES[3];
        return ((Number) versionCode2.getValue(property)).intValue();
    }

    public static String getVersionName2() {
        x property = PROPERTIES[4];
        return (String) versionName2.getValue(property);
    }

    public static String getDomain2() {
        x property = PROPERTIES[11];
        return (String) domain2.getValue(property);
    }

}
