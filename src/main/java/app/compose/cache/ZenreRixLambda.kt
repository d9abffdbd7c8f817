/*
 * Dispatches on an integer kind to one of several unrelated behaviours. Each branch casts first,
 * second and third to the types it expects and treats the invocation argument as the event value,
 * such as a tap offset, a new text field value, a watcher or a camera state. Side-effect branches
 * return Unit, and delegating branches return the delegate's result. Any other kind, including 1,
 * 4, 5, 9, 11, 12 and 14 to 16, returns null. Nothing checks the values when the object is built,
 * so a kind paired with values of the wrong types fails only when invoked, with a
 * ClassCastException.
 */
package app.compose.cache

import android.content.IntentFilter
import android.text.TextWatcher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import io.jaldafen.android.presentation.chat.DragGestureHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.content.ContextCompat
import androidx.room.util.performBlocking
import com.zenberel.delivery.client.model.otp.OneTimePasswordObservable
import com.zenberel.delivery.client.payment_method_ui.shared.PaymentMethodsPresenter
import com.zenberel.delivery.client.profile_ui.personal_data.view.PhoneNumberVisualTransformation
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ZenreRixAddressPresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address.FragmentValueProvider
import com.zenberel.delivery.client.ui.utils.FocusAwareEditText
import common.PairLambda
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import kotlin.jvm.internal.Ref
import app.common.contract.AppBroadcastReceiver
import ru.alneria.sdk.map.CameraState
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.client.ui.app_report.report.AppReportPresenter
import ru.mibetec.map.dgis.DoubleGisWrapperFragment
import ru.mibetec.model.compose_order.local.AddressSelection
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.compose_order.storage.ZenreRixFormRecord
import ru.mibetec.model.order.local.OrderDetails
import ru.mibetec.model.order_notification.InitialPageError
import ru.mibetec.model.order_notification.LoadedInitialPage

/**
 * Function object shared by several call sites: [kind] selects the behaviour,
 * [first], [second] and [third] hold the captured values.
 */
@Suppress("UNCHECKED_CAST")
class ZenreRixLambda(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : (Any?) -> Any? {

    /**
     * The text goes into second and the id into third, so kind 17 passes them to submitToCoordinator as
     * (third, second), in the reverse of their stored order.
     */
    constructor(presenter: AppReportPresenter, id: Long?, text: String?) : this(presenter, 17, text, id)

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            // Builds a new ZenreRixFormQuery from the DAO, origin and id on every call, forwards
            // arg to it and returns whatever that query returns.
            0 -> return ZenreRixFormQuery(first as ZenreRixFormDaoImpl, second as ZenreRixOrigin, third as Long?).invoke(arg)
            2 -> {
                val layoutResult = first as MutableState<TextLayoutResult?>
                val text = second as AnnotatedString
                val onClick = third as (String) -> Unit
                val offset = arg as Offset

                // Before the text has been laid out the state holds null, so a tap that arrives
                // then is ignored.
                val result = layoutResult.value
                if (result != null) {
                    val position = result.getOffsetForPosition(offset)
                    // Searching from position - 1 to position + 1 finds a URL annotation touching
                    // either side of the tapped character; for example, offset 10 checks the range
                    // 9 to 11. When several annotations match, only the first is used.
                    val firstItem = text.getStringAnnotations("URL", position - 1, position + 1).firstOrNull()

                    if (firstItem != null) {
                        onClick(firstItem.item)
                    }
                }
                return Unit
            }
            3 -> {
                val text = first as String?
                val onValueChange = second as (String) -> Unit
                val state = third as MutableState<TextFieldValue>
                val newValue = arg as TextFieldValue

                // The state takes every new value, including changes to only the selection or
                // composition, so cursor moves are kept.
                state.value = newValue

                // The callback fires only when the text differs from the text the caller passed
                // in, so a cursor move alone does not report a change.
                if (text != newValue.text) {
                    onValueChange(newValue.text)
                }
                return Unit
            }
            6 -> {
                val passwordObservable = first as OneTimePasswordObservable
                val receiver = second as AppBroadcastReceiver
                val filter = third as IntentFilter

                // The receiver is registered on the context held by the observable.
                // RECEIVER_EXPORTED allows broadcasts from other apps that match the filter to
                // reach it.
                ContextCompat.registerReceiver(
                    passwordObservable.context,
                    receiver,
                    filter,
                    ContextCompat.RECEIVER_EXPORTED
                )
                return Unit
            }
            7 -> {
                return PaymentMethodsPresenter.handlePaymentMethods(
                    first as PaymentMethodsPresenter,
                    second as PaymentType?,
                    third as List<*>?,
                    arg as List<*>?
                )
            }
            8 -> {
                val transformation = first as PhoneNumberVisualTransformation
                val state = second as MutableState<TextFieldValue>
                val onValueChange = third as (String) -> Unit
                val newValue = arg as TextFieldValue

                val original = newValue.text
                val formatted = transformation.phoneFormatUtils.formatInput(original)
                // When formatInput returns null, neither the state nor the callback is touched, so
                // the field keeps its previous value and the edit is dropped.
                val formattedPhone = if (formatted == null) {
                    null
                } else {
                    PhoneNumberVisualTransformation.buildOffsetMapping(original, formatted)
                }

                if (formattedPhone != null) {
                    val text = formattedPhone.formatted
                    val cursor = newValue.selection.start
                    // Keeps the cursor on the same digit after formatting
                    val length = if (cursor >= formattedPhone.original.length) {
                        text.length
                    } else {
                        formattedPhone.originalToTransformed[cursor]
                    }
                    // The selection collapses to a single caret. The state and the callback both
                    // receive the formatted text, not the raw input.
                    state.value = TextFieldValue(text, TextRange(length, length))
                    onValueChange(text)
                }
                return Unit
            }
            10 -> {
                val editText = first as FocusAwareEditText
                val text = second as Ref.ObjectRef<*>
                val onTextSet = third as FragmentValueProvider
                val watcher = arg as TextWatcher

                // The watcher is detached while setText runs, so it does not react to this
                // programmatic change. It is then reattached, and only after that is onTextSet
                // invoked.
                editText.removeTextChangedListener(watcher)
                // The ref's element is read at invocation time, so the latest value assigned to
                // the ref is used, not the value it held when this object was built.
                editText.setText(text.element as CharSequence?)
                editText.addTextChangedListener(watcher)
                onTextSet.invoke()
                return Unit
            }
            13 -> {
                DragGestureHandler.updateFractionOnDown(
                    first as Ref.FloatRef,
                    second as PointerInputScope,
                    third as (Float) -> Unit,
                    arg as Offset
                )
                return Unit
            }
            17 -> {
                // The invocation argument is passed as the last argument, after the stored id and
                // text.
                return (first as AppReportPresenter).submitToCoordinator(
                    third as Long?,
                    second as String?,
                    arg as String?
                )
            }
            18 -> {
                val cameraState = first as Ref.ObjectRef<CameraState?>
                val fragment = second as DoubleGisWrapperFragment
                val map = third as ru.alneria.sdk.map.Map
                val state = arg as CameraState

                // Every camera state is recorded, not only FREE, so the ref always holds the most
                // recent state.
                cameraState.element = state

                // Only camera moves not driven by the app are reported
                if (state == CameraState.FREE) {
                    // The position is read from the map's camera at the moment of the change and
                    // converted with toMapPosition before it reaches onCameraChange.
                    fragment.onCameraChange.invoke(
                        DoubleGisWrapperFragment.toMapPosition(map.camera.position)
                    )
                }
                return Unit
            }
            else -> return null
        }
    }
}
