package ru.mibetec.ui.debtorders

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import ru.mibetec.base.ui.base.BaseScreenActivity
import ru.mibetec.base.utils.startIntent

class DebtOrdersActivity : BaseScreenActivity(), DebtOrdersListener {

    companion object {

        const val defaultCode = 0
    }

    override fun createRootFragment(): Fragment {
        return DebtOrdersFragment()
    }

    /**
     * The payment instructions url is handed to whatever app handles ACTION_VIEW for it.
     */
    override fun onPaymentInstructionPressed(url: String) {
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).startIntent(this)
    }

    override fun backClick() {
        onBackPressed()
    }
}
