package ru.mibetec.model.carrot

import android.text.TextUtils
import carrotsdk.CarrotQuest
import app.consent.ConsentCallback
import logging.Logger

internal class CarrotUserSuccessFunction(private val receiver: CarrotQuestInstance) : (CarrotUser) -> Unit {
    override fun invoke(p: CarrotUser) {
        // Skips a user already authenticated or already being authenticated, so repeated emissions
        // don't start a second hashedAuth.
        if (receiver.carrotUser == p || receiver.pendingCarrotUser == p) {
            Logger.log("CarrotQuest") { "User has not changed. Skipping" }
            return
        }
        // Set before validation so every failure path clears it again through the callback's
        // onFailure.
        receiver.pendingCarrotUser = p
        val callback = CarrotAuthCallback(receiver, p)
        val id = p.id.toString()
        val hash = p.hash
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(hash)) {
            callback.onFailure(IllegalArgumentException("hashedAuth(): id and hash must not be empty"))
        } else {
            if (CarrotQuest.instance != null) {
                val auth = io.jaldafen.android.core.auth.b.a
                // Не начинаем авторизацию, пока SDK находится в этом состоянии
                if (io.jaldafen.android.core.auth.b.b.value is io.jaldafen.android.core.auth.d_2) {
                    // Returns with pendingCarrotUser still set, so later emissions of the same
                    // user are skipped by the check above.
                    return
                }
                auth.b()
                CarrotQuest.instance!!.hashedAuth(id, hash, ConsentCallback(callback, 1))
            } else {
                callback.onFailure(IllegalStateException("Carrot is not initialized. Call setup(...) first."))
            }
        }
    }
}
