/*
 * Shows an action sheet for one message, launched through one of two intent factories. One sets
 * the error flag and the other sets the quotable flag, each alongside the message id. onCreate
 * reads these extras and looks up MessagesRepository's h result for the id. It then decides
 * whether the message has text: articles and null results never do, and otherwise a non-blank
 * answerBody in metadata takes priority over body. The sheet gets a callback that sets RESULT_OK
 * with the id under "reply_message_id", and another that finishes.
 */
package io.jaldafen.android.presentation.mvp.bottom_sheets

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import app.common.contract.AuthProvider
import io.jaldafen.android.core.main.SdkTheme
import io.jaldafen.android.core.main.ThemeSdk
import io.jaldafen.android.data.repositories.MessagesRepository

class MessageActionsBottomSheetActivity : AuthProvider() {

    companion object MessageSheetIntentFactory {
        /**
         * This intent never sets "quotable", so onCreate reads it as false. isQuotable likewise
         * never sets "is_error".
         */
        fun isError(context: Context, messageId: String): Intent {
            return Intent(context, MessageActionsBottomSheetActivity::class.java)
                .putExtra("message_id", messageId)
                .putExtra("is_error", true)
        }

        fun isQuotable(
            context: Context,
            messageId: String,
            isQuotable: Boolean
        ): Intent {
            return Intent(context, MessageActionsBottomSheetActivity::class.java)
                .putExtra("message_id", messageId)
                .putExtra("quotable", isQuotable)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Disable the default activity open/close animations
        overridePendingTransition(0, 0)

        val messageId = intent.getStringExtra("message_id") ?: ""
        val isError = intent.getBooleanExtra("is_error", false)
        val isQuotable = intent.getBooleanExtra("quotable", false)
        val isDark = SdkTheme.current(this) == ThemeSdk.DARK

        val article = MessagesRepository.getInstance().h(messageId)

        val isArticle =  article?.type == "article"

        // For example, a non-article with answerBody "  " and body "Hi" yields "Hi".
        val messageBody =  if (isArticle || article == null) {
            null
        } else {
            article.messageMetaData?.answerBody?.takeIf { it.isNotBlank() }
                ?: article.body
        }

        // A body of null, empty or blank text gives false.
        val hasBody = !isArticle && messageBody != null && messageBody.isNotBlank()

        setContent {
            // Passing isError || hasBody lets error messages get the flag even when they have no
            // text.
            MessageActionsVisual(
                messageId,
                isError,
                isQuotable,
                isError || hasBody,
                isDark,
                { setResult(Activity.RESULT_OK, Intent().putExtra("reply_message_id", messageId)) },
                { finish() }
            )
        }
    }

    override fun finish() {
        // The zero transition after super.finish suppresses the close animation.
        super.finish()
        overridePendingTransition(0, 0)
    }
}
