package io.jaldafen.android.data.service

import io.jaldafen.android.core.init.CoreInitializer
import callbacks.ResponseCallback
import io.jaldafen.android.lib.models.User

suspend fun CarrotService.authUserTask(id: String, userAuthKey: String, callback: ResponseCallback<User>?) {
    // Auth runs only through CoreInitializer.runAfterInit, which ties it to SDK
    // initialization.
    CoreInitializer.runAfterInit { authUserAction(id, userAuthKey, callback) }
}
