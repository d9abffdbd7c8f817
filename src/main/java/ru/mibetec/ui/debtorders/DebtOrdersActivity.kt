package ru.mibetec.ui.debtorders

import android.content.Intent
import androidx.fragment.app.Fragment
import app.util.showSnackbar
import auth.AuthProvider
import com.zenberel.delivery.client.ui.service.WebViewActivity
import io.reactivex.disposables.CompositeDisposable
import ru.mibetec.base.ui.base.BaseScreenActivity
import ru.mibetec.base.utils.observeOnMain
import ru.mibetec.base.utils.startIntent
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle

class DebtOrdersActivity : BaseScreenActivity(), DebtOrdersListener {

    companion object {

        const val defaultCode = 0
    }

    lateinit var authProvider: AuthProvider

    private val disposables = CompositeDisposable()

    override fun createRootFragment(): Fragment {
        return DebtOrdersFragment()
    }

    /**
     * The payment instructions url, with the person's auth token appended as the app's web view
     * appends it, opens in the app's own web view screen, so that the token reaches no other app.
     */
    override fun onPaymentInstructionPressed(url: String) {
        disposables.add(authProvider.authenticateWithUrl(url).observeOnMain().subscribe(
            { Intent(this, WebViewActivity::class.java).putExtra("extras.url", it).startIntent(this) },
            { showSnackbar(getString(R.string.error_network_notification), SnackbarStyle.ERROR) }
        ))
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun backClick() {
        finish()
    }
}
