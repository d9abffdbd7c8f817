/*
 * Requests the permissions from FragmentValueProvider when first created, choosing the single- or
 * multi-permission contract by the list's size, and passes the answer to the callback registered
 * with it. It has no view, and when its activity is finishing, its own destruction calls
 * onPermissionsResult on that activity.
 */
package app.permissions

import app.util.onPermissionsResult
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment


import com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address.FragmentValueProvider
import com.zenberel.delivery.client.ui.recipient_point_detail.map.MultiTypeCallback
import com.zenberel.delivery.client.ui.registration.presentation.ErrorConsumer

// Фрагмент без интерфейса, запрашивающий переданные разрешения
class PermissionsFragment : Fragment() {

    /**
     * Lazy, so the provider runs once, on first access in onCreate.
     */
    private val permissionList by lazy { FragmentValueProvider(this, 29).invoke() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        @Suppress("UNCHECKED_CAST")
        val permissions = permissionList as List<String>

        // Exactly one permission uses RequestPermission; any other count, including zero, takes
        // the multiple-permission path.
        if (permissions.size == 1) {
            val singlePermissionRequestLauncher =
                registerForActivityResult(ActivityResultContracts.RequestPermission(), MultiTypeCallback(this, 14) as ActivityResultCallback<Boolean>)
            // Launch only on first creation; after recreation the launcher registered again above
            // still receives the pending answer, so launching again would ask twice.
            if (savedInstanceState == null) {
                singlePermissionRequestLauncher.launch(permissions.first())
            }
        } else {
            val multiplePermissionRequestLauncher =
                registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ErrorConsumer(this, 13))
            if (savedInstanceState == null) {
                multiplePermissionRequestLauncher.launch(permissions.toTypedArray())
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = null

    override fun onDestroy() {
        super.onDestroy()
        // Skipped when the activity is only being recreated, so the result is reported once, as
        // the activity really goes away.
        if (requireActivity().isFinishing) {
            onPermissionsResult(requireActivity())
        }
    }
}
