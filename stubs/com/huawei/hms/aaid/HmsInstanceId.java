// Stand-in for Huawei HMS Push Kit's instance id (com.huawei.hms:push), which no registry here
// serves. It answers as on a device without HMS Core: no push token is issued.
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) {
        return "";
    }
}
