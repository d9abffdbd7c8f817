/*
 * Test screen that shows a masked input view, logs each text the watcher adapter passes on, and
 * then puts in an initial value so that logging can be checked at once.
 */
package com.zenberel.delivery.client.ui.test_utils.custom_input_layout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.context.BaseFragment
import app.binding.CustomInputLayoutTestFragmentBinding
import ru.mibetec.base.utils.viewBindingOf
import app.ui.TextWatcherAdapter

class CustomInputLayoutTestFragment : BaseFragment() {
    private val binding by viewBindingOf(CustomInputLayoutTestFragmentBinding::inflate)

    override fun getScreenName() = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        binding.root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.maskedView.apply {
            addTextChangedListener(
                TextWatcherAdapter { text ->
                    android.util.Log.i("CustomInputLayoutTestFragment", "onViewCreated: ${text}")
                },
            )

            // The watcher is attached before this setText call, so if the view notifies its
            // watchers on setText as TextView does, this initial value is logged too.
            setText("АААааа", TextView.BufferType.NORMAL)
        }
    }

    companion object
}
