// Stand-in for Huawei AppGallery Connect's services config (com.huawei.agconnect:agconnect-core),
// which no registry here serves. The device has no agconnect-services.json entries, so every key
// reads as empty.
package com.huawei.agconnect.config;

import android.content.Context;

public class AGConnectServicesConfig {

    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig();
    }

    public String getString(String path) {
        return "";
    }
}
