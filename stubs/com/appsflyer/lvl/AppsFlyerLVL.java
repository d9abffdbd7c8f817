/*
 * Stand-in for AppsFlyer's LVL add-on (a Google Play licence check that the AppsFlyer SDK asks during its start-up for
 * its attribution), which no registry here serves: the SDK calls checkLicense with its listener. There is no licensing
 * server to ask, so every check is refused.
 */
package com.appsflyer.lvl;

import android.content.Context;

public class AppsFlyerLVL {

    /** What the SDK hands checkLicense: told the signed licence data, or the failure. */
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception error);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("No licensing server"));
    }
}
