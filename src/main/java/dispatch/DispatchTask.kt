package dispatch

import androidx.fragment.app.FragmentManager
import com.zenberel.delivery.client.ui.main.MainActivity
import ru.mibetec.client.ui.maintenance_mode.MaintenanceFragmentFactory
import ru.mibetec.model.maintenance_mode.UseCase

/**
 * One Runnable serving unrelated jobs: kind picks the branch and fixes how arg1..arg3 are cast.
 * Arguments that do not match their kind fail with ClassCastException in run(). Other kinds do
 * nothing.
 */
class DispatchTask : Runnable {
    val kind: Int
    val arg1: Any?
    val arg2: Any?
    val arg3: Any?

    constructor(arg1: Any?, kind: Int, arg2: Any?, arg3: Any?) {
        this.kind = kind
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
    }

    override fun run() {
        when (kind) {
            2 -> {
                val activity = arg1 as MainActivity
                val useCase = arg2 as UseCase
                val fragmentManager = arg3 as FragmentManager
                activity.maintenanceFragmentTag = MaintenanceFragmentFactory(UseCase.ON_CREATE_ORDER).name
                MaintenanceFragmentFactory(useCase).createView(fragmentManager.fragmentFactory).show(fragmentManager, activity.maintenanceFragmentTag)
            }
        }
    }
}
