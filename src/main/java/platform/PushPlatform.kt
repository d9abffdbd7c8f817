package platform

import android.os.Build

/** The push service the chat SDK reports for this device. */
object PushPlatform {

    /** A Huawei device is reported with Huawei's push service. */
    fun isHuawei(): Boolean = Build.MANUFACTURER.equals("HUAWEI", ignoreCase = true)
}
