package io.jaldafen.android.presentation.container

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.jaldafen.android.presentation.mvp.dialog.view.DialogFragment

/** The chat SDK's screen host: it shows the conversation screen, for the conversation its intent names, if any. */
class SdkContainerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val conversationId = intent.getStringExtra(DialogFragment.ARG_CONVERSATION_ID)
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, DialogFragment.newInstance(conversationId))
                .commit()
        }
    }
}
