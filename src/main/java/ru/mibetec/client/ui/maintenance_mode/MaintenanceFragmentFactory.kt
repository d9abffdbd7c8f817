package ru.mibetec.client.ui.maintenance_mode

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.mibetec.base.ui.base.FragmentViewProvider
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import ru.mibetec.model.maintenance_mode.UseCase

class MaintenanceFragmentFactory(
    val useCase: UseCase
) : FragmentViewProvider {

    /**
     * The creator gets this factory as its target and code 0.
     */
    val creator = MaintenanceCallback(this, 0)

    /**
     * The name is the creator's class name, so every instance has the same name whatever its
     * useCase.
     */
    override fun getName(): String = MaintenanceCallback::class.java.name

    /**
     * The maintenance screen is the root of a bottom panel, the fragment that the hosts look up by
     * this factory's name.
     */
    override fun createView(factory: FragmentFactory): DialogFragment {
        return TrivialBottomPanelFlowFragment.create({ FragmentScreen { creator.create(it) as Fragment } }, {})
    }
}
