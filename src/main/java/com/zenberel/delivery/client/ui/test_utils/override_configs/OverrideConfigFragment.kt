/*
 * Test screen that lists every property declared on FirebaseConfigProviderContract with its
 * current value and lets each one be overridden. loadConfigFields reads the properties by
 * reflection and calls each getter on the injected configProvider. Tapping a row adds an
 * OverrideValueFragment as a child, passing the property's name and value. The floating button
 * deletes all stored overrides through helper, activates the config and rebuilds the list. A
 * fragment-result listener registered in onCreate also rebuilds the list.
 */
package com.zenberel.delivery.client.ui.test_utils.override_configs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DividerItemDecoration
import app.core.context.BaseFragment
import app.overrideconfig.OverrideConfigAddressItem
import com.zenberel.delivery.client.databinding.OverrideConfigFragmentBinding
import com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListAdapter
import javax.inject.Inject
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import storage.delegate.FieldStorageAccess
import kotlin.reflect.KProperty

class OverrideConfigFragment : BaseFragment() {

    companion object {
    }

    @Inject
    lateinit var helper: FieldStorageAccess

    @Inject
    lateinit var configProvider: FirebaseConfigProviderContract

    private val binding by viewBindingOf(OverrideConfigFragmentBinding::inflate)

    override fun getScreenName(): String? = "OverrideConfigFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is bound to this fragment's lifecycle. It reloads only when the bundle
        // holds true under the same key, so a false or missing flag leaves the list unchanged.
        childFragmentManager.setFragmentResultListener("OverrideValueResult", this) { key, bundle ->
            if (key.equals("OverrideValueResult") && bundle.containsKey("OverrideValueResult") && bundle.getBoolean(
                    "OverrideValueResult")) loadConfigFields()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.title = "Override config fields"

        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        binding.fab.setOnClickListener { _ ->
            helper.deleteAllOverridings()
            // The empty callback means loadConfigFields runs right away, without waiting for
            // activation to finish.
            configProvider.activateConfig {}
            loadConfigFields()
        }

        loadConfigFields()
    }

    fun loadConfigFields() {
        // Each call builds a new adapter, so every reload reads the current values through the
        // getters again. The trailing 1 is passed to TestUtilsListAdapter unchanged.
        binding.recyclerView.adapter = TestUtilsListAdapter(
            FirebaseConfigProviderContract::class.members.filterIsInstance<KProperty<*>>()
            .map { property ->
                OverrideConfigAddressItem(
                    { property.name },
                    { property.getter.call(configProvider) },
                    {
                        val fragment = OverrideValueFragment()
                        fragment.key = property.name
                        fragment.value = property.getter.call(configProvider)
                        // The fragment is added without a container and tagged with the property
                        // name. Its key and value are assigned as plain fields before the commit.
                        childFragmentManager.beginTransaction().add(fragment, property.name).commit()
                    },
                )
            },
            1,
        )
    }
}
