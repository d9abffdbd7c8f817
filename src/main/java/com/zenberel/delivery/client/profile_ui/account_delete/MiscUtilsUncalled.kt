// MiscUtils' members that no caller in this app calls: a digest object pool factory and another version's survey
// question builder R8 merged into it; moved here unchanged from MiscUtils.kt; out of the build (README)
package com.zenberel.delivery.client.profile_ui.account_delete

import android.os.Bundle
import digest.DigestHolder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import pool.ObjectFactory
import ru.mibetec.client.ui.survey.single.QuestionFragment

internal abstract class MiscUtilsUncalled(@JvmField val kind: Int) : ObjectFactory<Any> {

    override fun create(): Any {
        try {
            // Each object gets its own SHA-256 digest, since a MessageDigest carries state between
            // updates. Java platforms must support SHA-256, so the catch is not expected to run.
            return DigestHolder(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    companion object {
        @JvmStatic
        fun createQuestionFragment(
            index: Int, title: String,
            additionalPadding: Int,
            description: String
        ) = QuestionFragment().apply {
            val bun = Bundle()
            bun.putString("title", title)
            bun.putString("description", description)
            bun.putInt("index", index)
            bun.putInt("additionalPadding", additionalPadding)
            arguments = bun
        }
    }
}
