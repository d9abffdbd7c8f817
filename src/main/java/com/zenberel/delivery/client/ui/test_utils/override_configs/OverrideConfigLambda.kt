/*
 * Wraps one property of an OverrideConfigFragment as a no-argument callback, and kind picks what
 * it returns. Both branches read the value through the fragment's DefaultFieldCustomizer and
 * firebaseConfigProvider. The cast throws if fieldCustomizer is any other type.
 */
package com.zenberel.delivery.client.ui.test_utils.override_configs

import com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListAction2
import app.dispatch.SwitchLambda
import com.github.terrakok.cicerone.Screen
import kotlin.reflect.KProperty
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import storage.DefaultFieldCustomizer
import storage.delegate.JsonFieldStorage

class OverrideConfigLambda(
    private val fragment: OverrideConfigFragment,
    private val property: KProperty<*>,
    private val kind: Int
) : Function0<Any> {
    // Kind 0 describes the field's current value, any other kind opens the value editor
    override operator fun invoke(): Any {
        // The else branch throws a NullPointerException if readValue returns null. It returns Unit
        // from show, not a value, and attaches the panel to the fragment's child fragment manager
        // under the tag "OverrideValueFragment".
        return when (kind) {
            // The text starts with "syntethic, " when the JsonFieldStorage map holds the property
            // name as a key and "natural, " otherwise, then the read value follows, so an
            // overridden true flag gives "syntethic, true".
            0 -> "${
                if (((fragment.fieldCustomizer as DefaultFieldCustomizer).fieldStorage as JsonFieldStorage)
                        .storage.containsKey(property.name)
                ) {
                    "syntethic, "
                } else {
                    "natural, "
                }
            }" +
                    "${(fragment.fieldCustomizer as DefaultFieldCustomizer)
                        .readValue(property, fragment.firebaseConfigProvider)}"
            else -> TrivialBottomPanelFlowFragment.create(
                SwitchLambda(
                    13,
                    property,
                    (fragment.fieldCustomizer as DefaultFieldCustomizer)
                        .readValue(property, fragment.firebaseConfigProvider)!!
                ) as () -> Screen,
                TestUtilsListAction2(27) as () -> Unit,
                TrivialBottomPanelFlowFragment.HeightMode.WRAP,
                true
            ).show(fragment.childFragmentManager, "OverrideValueFragment")
        }
    }
}
