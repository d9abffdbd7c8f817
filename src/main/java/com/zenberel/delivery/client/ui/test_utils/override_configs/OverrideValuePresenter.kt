/*
 * Backs an editor for one stored field. onFirstViewAttach picks a mode from the field type and
 * shows the matching input, onValueChanged buffers edits, and apply or reset writes to the
 * JsonFieldStorage. Both exits flag the view for refresh and then navigate back.
 */
package com.zenberel.delivery.client.ui.test_utils.override_configs

import app.nav.ScreenRouter
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import storage.delegate.FieldStorage
import storage.delegate.JsonFieldStorage

class OverrideValuePresenter(private val router: ScreenRouter,
                             private val fieldStorage: FieldStorage,
                             private val fieldKey: String,
                             private val fieldType: Class<*>,
                             private val currentValue: Any): BaseMoxyPresenter<OverrideValueView>() {
    /**
     * Edits are buffered by key, but only the entry for fieldKey is ever saved, so values under
     * other keys are kept and ignored.
     */
    private val changedFields = mutableMapOf<String, Any>()
    /**
     * Stays TYPE for unsupported types, so apply then saves nothing and just closes.
     */
    private var currentMode: OverrideValueMode = OverrideValueMode.TYPE

    fun onValueChanged(key: String, value: Any) {
        changedFields[key] = value
    }

    fun onApplyClicked() {
        when(currentMode) {
            OverrideValueMode.TYPE -> Unit
            // Nothing is saved when the user made no edit, because the buffered entry is null.
            OverrideValueMode.STRING -> changedFields[fieldKey]?.let {
                (fieldStorage as JsonFieldStorage).saveValue(it as String, fieldKey)
            }
            OverrideValueMode.BOOLEAN -> changedFields[fieldKey]?.let {
                (fieldStorage as JsonFieldStorage).saveValue(it as Boolean, fieldKey)
            }
            OverrideValueMode.INT, OverrideValueMode.LONG -> Unit
        }
        viewState.setRefreshNeeded()
        router.goBack()
    }

    fun onResetClicked() {
        (fieldStorage as JsonFieldStorage).storage.remove(fieldKey)
        viewState.setRefreshNeeded()
        router.goBack()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        when {
            // A boxed java.lang.Boolean type does not equal javaPrimitiveType, so it falls through
            // to the unsupported branch.
            fieldType == Boolean::class.javaPrimitiveType -> {
                currentMode = OverrideValueMode.BOOLEAN
                viewState.applyBooleanMode(fieldKey, currentValue as Boolean)
            }
            fieldType == String::class.java -> {
                currentMode = OverrideValueMode.STRING
                viewState.applyStringMode(fieldKey, currentValue as String)
            }
            else -> viewState.applyTypeIsNotSupported(fieldType.typeName)
        }
    }
}
