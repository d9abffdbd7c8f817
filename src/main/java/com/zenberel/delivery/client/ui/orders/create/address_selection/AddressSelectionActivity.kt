/*
 * Hosts the address selection screen and hands its outcome back to the caller. The launching
 * intent's "parameters" extra is copied into the fragment's arguments under the same key. The
 * fragment then reports back through the listener methods, and a chosen address is returned as the
 * "address_selection" extra of an OK result.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection

import app.core.context.BaseFragmentActivity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.BaseActivity
import ru.mibetec.model.compose_order.local.AddressSelection
import ru.mibetec.model.compose_order.local.AddressSelectionParameters

class AddressSelectionActivity : BaseFragmentActivity(), AddressSelectionListener {

    /**
     * Read from the intent on first access; the !! throws if the extra is missing, so every caller
     * must supply it.
     */
    private val parametersLazy = lazy {
        @Suppress("DEPRECATION")
        intent.getParcelableExtra<AddressSelectionParameters>("parameters")!!
    }

    override fun getContainerId(): Int = R.id.fragmentContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation the fragment manager has already restored the fragment, so adding it only
        // when there is no saved state avoids a second copy in the container.
        if (savedInstanceState == null) {
            val parameters = parametersLazy.value
            val fragmentToShow: Fragment = AddressSelectionFragment()
            val arguments = Bundle()
            // The same "parameters" key is what the thunk's branch 4 reads back from the
            // fragment's arguments.
            arguments.putParcelable("parameters", parameters)
            fragmentToShow.arguments = arguments
            val canBeRemoved = false
            val animated = true
            showFragment(
                fragmentToShow,
                canBeRemoved,
                animated,
                BaseActivity.TransactionType.REPLACE
            )
        }
    }

    override fun onAddressSelectionCancelled() {
        this.setResult(RESULT_CANCELED, Intent())
    }

    override fun onAddressSelected(selection: AddressSelection) {
        setResult(
            RESULT_OK,
            Intent().putExtra(
                "address_selection",
                selection
            )
        )
        // Finishing right after setResult delivers the selection to the caller at once.
        finish()
    }
}
