// MultiLambda's variants that no caller in this app builds: library internals (kotlinx.serialization's JSON descriptor)
// and other-version lambdas (registration and region presenters, test-utils list, the chat SDK's screens) R8 merged into it;
// moved here unchanged from MultiLambda.kt; out of the build (README)
package com.zenberel.delivery.client.ui.registration.presentation

import com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address.FragmentValueProvider
import com.zenberel.delivery.client.ui.select_region.SelectRegionPresenter
import com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListFragment
import descriptors.SerialDescriptorBuilder
import io.jaldafen.android.domain.use_cases.agreements.cqd
import io.jaldafen.android.lib.network.responses.messages.ActionMessage
import io.jaldafen.android.presentation.chat.M_2
import io.jaldafen.android.presentation.chat.cqG
import io.jaldafen.android.presentation.chat.cqh
import io.jaldafen.android.presentation.chat.cqw
import io.jaldafen.android.presentation.chat.m_2
import io.jaldafen.android.presentation.chat.p_2
import io.jaldafen.android.presentation.chat.v_2
import app.serial.ConstantSupplier
import jsonserial.JsonNode
import jsonserial.SupplierLambda
import app.storage.Logger2
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.client.model.shared.snackbars.SnackbarDismissEvent

/**
 * Picks the branch by the receiver's variant, casts the single input to the type that branch
 * expects and returns that branch's result; an input of the wrong type throws ClassCastException
 * at the cast. Variants 6, 7 and 10 to 16 have no branch of their own, so they fall to else, which
 * casts the input to String.
 */
internal fun MultiLambda.uncalledVariants(input: Any?): Any? {
      when (variant) {
         0 -> return RegistrationFlowPresenter.handleValue(input as ValueHolder)
         1 -> return RegistrationFlowPresenter.handleError(input as Throwable)
         2 -> return SelectRegionPresenter.handleError(input as Throwable)
         // The input is only cast, so a non-Boolean throws; the result is always Unit.
         3 -> {
            input as Boolean
            val helper = TestUtilsListFragment.helper
            return Unit
         }
         // Logs the dismissed snackbar event under the tag "Snackbar test", wrapped in a
         // FragmentValueProvider with the number 23, and returns Unit.
         4 -> {
            val event = input as SnackbarDismissEvent
            val helper = TestUtilsListFragment.helper
            Logger2.log("Snackbar test", FragmentValueProvider(event, 23))
            return Unit
         }
         5 -> {
            input as SerialDescriptorBuilder
            return Unit
         }
         // Adds the five JSON node kinds as descriptor elements in a fixed order: primitive, null,
         // literal, object, array. Each element's descriptor comes from a ConstantSupplier around
         // SupplierLambda 0 to 4 in that same order, so element index i pairs with
         // SupplierLambda(i). Reordering these calls changes the element indices.
         8 -> {
            val builder = input as SerialDescriptorBuilder
            SerialDescriptorBuilder.element(builder, "JsonPrimitive", ConstantSupplier(SupplierLambda(0)))
            SerialDescriptorBuilder.element(builder, "JsonNull", ConstantSupplier(SupplierLambda(1)))
            SerialDescriptorBuilder.element(builder, "JsonLiteral", ConstantSupplier(SupplierLambda(2)))
            SerialDescriptorBuilder.element(builder, "JsonObject", ConstantSupplier(SupplierLambda(3)))
            SerialDescriptorBuilder.element(builder, "JsonArray", ConstantSupplier(SupplierLambda(4)))
            return Unit
         }
         // Renders one object entry as key, colon, value. The key is written into the builder by
         // q_2.a, and the value is appended through its toString. For example, key "a" with a node
         // whose string is 1 gives the key's rendering followed by ":1".
         9 -> {
            val entry = input as Map.Entry<*, *>
            val key = entry.key as String
            val value = entry.value as JsonNode
            val builder = StringBuilder()
            kotlinx.serialization.json.internal.q_2.a(builder, key)
            return builder.append(':').append(value).toString()
         }
         // Variants 17 to 28 and else each pass the cast input to one chat-package function and
         // return its result unchanged.
         17 -> return cqG.e(input as Int)
         18 -> return cqG.a(input as Int)
         19 -> return p_2.c(input as m_2)
         20 -> return p_2.d(input as androidx.compose.animation.h)
         21 -> return v_2.b(input as io.jaldafen.android.presentation.chat.q_2)
         22 -> return cqh.a(input as ActionMessage)
         23 -> return M_2.e(input as String)
         24 -> return cqw.u(input as io.jaldafen.android.presentation.chat.q_2)
         25 -> return cqw.P(input as String)
         26 -> return cqw.y(input as String)
         27 -> return cqw.a(input as String)
         28 -> return cqw.g(input as cqd)
         else -> return cqw.p(input as String)
      }
}
