/*
 * Implements a two-argument function whose behaviour is chosen by kind. Kind 0 compares both
 * arguments with the target and extra given at construction and returns the Boolean result. Any
 * other kind treats p1 as an m_2 composer and p2 as an Int change mask, and expects target to be
 * an e_2 and extra a list of images. In that mode it either builds or reuses nine callbacks
 * through the composer and passes them with the list to m_2.a, or calls composer.P() when it skips
 * that work.
 */
package app.filter

import androidx.compose.runtime.T0_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.m_2
import app.ui.dispatch.LambdaDispatch2
import com.zenberel.delivery.client.ui.registration.presentation.MultiLambda
import io.jaldafen.android.lib.full_image_view.view.c_2
import io.jaldafen.android.lib.full_image_view.view.d_2
import io.jaldafen.android.lib.full_image_view.view.e_2

class DispatchingFunction(val kind: Int, private val target: Any?, private val extra: Any?) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Returns true only when p1 equals target and p2 equals extra. Arguments of other
            // types fail the casts with ClassCastException.
            0 -> {
                val expectedFirst = target as kotlin.reflect.jvm.internal.impl.descriptors.b
                val expectedSecond = extra as kotlin.reflect.jvm.internal.impl.descriptors.b
                val first = p1 as kotlin.reflect.jvm.internal.impl.descriptors.j_2
                val second = p2 as kotlin.reflect.jvm.internal.impl.descriptors.j_2
                return first == expectedFirst && second == expectedSecond
            }
            else -> {
                val composer = p1 as m_2
                val changed = (p2 as Number).toInt()
                val fragment = target as e_2
                // The body runs whenever the low two bits of changed differ from 2, as with
                // changed 1 or 4. With changed 2 or 6 it runs only if composer.z() is false;
                // otherwise composer.P() is called instead.
                if ((changed and 3) != 2 || !composer.z()) {
                    val startIndex = fragment.m
                    // Requires fragment.k to be a T0_2 whose value is a Boolean.
                    val visible = (fragment.k as T0_2).value as Boolean
                    val images = extra as List<*>
                    val resolvedComposer = composer

                    // Each block below follows one pattern. V opens it, and the value from J() is
                    // kept unless i(fragment) is true or the value is l_2.a. In either of those
                    // cases a new callback is built and handed to g0, and q(false) then closes the
                    // block.
                    resolvedComposer.V(5004770)
                    val invalid = resolvedComposer.i(fragment)
                    var rememberedValue = resolvedComposer.J()
                    if (invalid || rememberedValue == l_2.a) {
                        // The c_2 blocks differ only in their second argument, 0 to 4, which
                        // yields five Function0 callbacks over the same fragment.
                        rememberedValue = c_2(fragment, 0)
                        resolvedComposer.g0(rememberedValue)
                    }
                    val action1 = rememberedValue as Function0<Unit>
                    resolvedComposer.q(false)
                    resolvedComposer.V(5004770)
                    val invalid2 = resolvedComposer.i(fragment)
                    var rememberedValue2 = resolvedComposer.J()
                    if (invalid2 || rememberedValue2 == l_2.a) {
                        rememberedValue2 = c_2(fragment, 1)
                        resolvedComposer.g0(rememberedValue2)
                    }
                    val action2 = rememberedValue2 as Function0<Unit>
                    resolvedComposer.q(false)
                    resolvedComposer.V(5004770)
                    val invalid3 = resolvedComposer.i(fragment)
                    var rememberedValue3 = resolvedComposer.J()
                    if (invalid3 || rememberedValue3 == l_2.a) {
                        rememberedValue3 = c_2(fragment, 2)
                        resolvedComposer.g0(rememberedValue3)
                    }
                    val action3 = rememberedValue3 as Function0<Unit>
                    resolvedComposer.q(false)
                    resolvedComposer.V(5004770)
                    val invalid4 = resolvedComposer.i(fragment)
                    var rememberedValue4 = resolvedComposer.J()
                    if (invalid4 || rememberedValue4 == l_2.a) {
                        rememberedValue4 = c_2(fragment, 3)
                        resolvedComposer.g0(rememberedValue4)
                    }
                    val function0 = rememberedValue4 as Function0<Unit>
                    resolvedComposer.q(false)
                    resolvedComposer.V(5004770)
                    val invalid5 = resolvedComposer.i(fragment)
                    var rememberedValue5 = resolvedComposer.J()
                    if (invalid5 || rememberedValue5 == l_2.a) {
                        rememberedValue5 = c_2(fragment, 4)
                        resolvedComposer.g0(rememberedValue5)
                    }
                    val function02 = rememberedValue5 as Function0<Unit>
                    resolvedComposer.q(false)
                    resolvedComposer.V(5004770)
                    val invalid6 = resolvedComposer.i(fragment)
                    var rememberedValue6 = resolvedComposer.J()
                    if (invalid6 || rememberedValue6 == l_2.a) {
                        // d_2 with 0 gives a Float callback here, and with 1 it gives an Int
                        // callback further down.
                        rememberedValue6 = d_2(fragment, 0)
                        resolvedComposer.g0(rememberedValue6)
                    }
                    val function1 = rememberedValue6 as Function1<Float, Unit>
                    resolvedComposer.q(false)
                    resolvedComposer.V(5004770)
                    val invalid7 = resolvedComposer.i(fragment)
                    var rememberedValue7 = resolvedComposer.J()
                    if (invalid7 || rememberedValue7 == l_2.a) {
                        rememberedValue7 = LambdaDispatch2(fragment, 11)
                        resolvedComposer.g0(rememberedValue7)
                    }
                    val function2 = rememberedValue7 as Function2<*, *, *>
                    resolvedComposer.q(false)
                    // Unlike the other blocks, this one uses a different key and skips the
                    // i(fragment) check, so MultiLambda(16) is rebuilt only when J() returns
                    // l_2.a, whatever i(fragment) would report.
                    resolvedComposer.V(1849434622)
                    var rememberedValue8 = resolvedComposer.J()
                    if (rememberedValue8 == l_2.a) {
                        rememberedValue8 = MultiLambda(16)
                        resolvedComposer.g0(rememberedValue8)
                    }
                    val function3 = rememberedValue8 as Function1<*, *>
                    resolvedComposer.q(false)
                    resolvedComposer.V(5004770)
                    val invalid8 = resolvedComposer.i(fragment)
                    var rememberedValue9 = resolvedComposer.J()
                    if (invalid8 || rememberedValue9 == l_2.a) {
                        rememberedValue9 = d_2(fragment, 1)
                        resolvedComposer.g0(rememberedValue9)
                    }
                    val function4 = rememberedValue9 as Function1<Int, Unit>
                    resolvedComposer.q(false)
                    // Passes the image list, start index, visibility flag and the nine callbacks
                    // in the order they were built, followed by the composer and 0.
                    io.jaldafen.android.lib.full_image_view.view.m_2.a(images, startIndex, visible, action1, action2, action3, function0, function02, function1, function2, function3, function4, resolvedComposer, 0)
                } else {
                    composer.P()
                }
            }
        }
        // Kind 0 returns its Boolean earlier; every other kind ends here with Unit.
        return kotlin.Unit
    }
}
