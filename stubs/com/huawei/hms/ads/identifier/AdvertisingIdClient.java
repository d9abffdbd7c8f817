// Stand-in for Huawei HMS Ads Kit's identifier client (com.huawei.hms:ads-identifier), which no
// registry here serves. It answers as on a device without HMS Core: the open advertising id
// can't be had.
package com.huawei.hms.ads.identifier;

import android.content.Context;
import java.io.IOException;

public class AdvertisingIdClient {

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("HMS Core is not available on this device");
    }

    public static class Info {
        public String getId() {
            return null;
        }
    }
}
