/*
 * Defines a navigation screen that holds a kind plus three loosely typed arguments and, when the
 * navigator asks, builds one of four fragments from them. The first constructor takes strings and
 * checks the arguments each kind needs, throwing a NullPointerException that names the missing
 * argument. The second constructor fixes the white-label case with a show context and a callback.
 * createFragment casts the stored fields back to the types each fragment needs and packs them into
 * a Bundle under fixed keys. Because screenKey is the class name, every instance shares one key.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import java.io.Serializable
import app.navigation.FragmentScreen
import ru.mibetec.client.ui.bank_card_binding.binding.BankCardBindingWebFragment
import ru.mibetec.client.ui.top_up.payment.TopUpWebPaymentFragment
import ru.mibetec.client.ui.white_label.WhiteLabelSignatureFragment
import ru.mibetec.client.ui.white_label.WhiteLabelSignatureView

/**
 * Экран навигации. Вид экрана задаётся [kind]:
 * 0 — ввод телефона, 1 — привязка банковской карты, 2 — веб-оплата пополнения,
 * остальные — подпись white label.
 */
class StepScreenFactory : FragmentScreen {
    /**
     * Any value other than 0, 1 or 2 falls into the white-label branch, so 3 (set by the second
     * constructor) and, for example, 7 build the same fragment.
     */
    val kind: Int
    val primaryArg: String?
    val secondaryArg: Serializable?
    val tertiaryArg: Any?

    constructor(primaryArg: String?, secondaryArg: String?, tertiaryArg: String?, kind: Int) {
        this.kind = kind
        // Kind 0 and any other kind skip these checks, so their nulls are stored as given. Kind 2
        // leaves failUrl unchecked, which is why it is read as nullable later.
        when (kind) {
            1 -> {
                if (primaryArg == null) throw NullPointerException("bindingUrl")
                if (secondaryArg == null) throw NullPointerException("successUrl")
                if (tertiaryArg == null) throw NullPointerException("failUrl")
            }
            2 -> {
                if (primaryArg == null) throw NullPointerException("paymentUrl")
                if (secondaryArg == null) throw NullPointerException("successUrl")
            }
        }
        // Fields are assigned only after the checks, so a failing check throws before anything
        // else is stored.
        this.primaryArg = primaryArg
        this.secondaryArg = secondaryArg
        this.tertiaryArg = tertiaryArg
    }

    constructor(
        context: WhiteLabelSignatureView.ShowContext,
        whitelabel: String?,
        callback: Function1<*, *>,
    ) {
        kind = 3
        secondaryArg = context
        primaryArg = whitelabel
        tertiaryArg = callback
    }

    /**
     * Needed for the cast to a function type below; erasure means the parameter type of that cast
     * is not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFragment(factory: FragmentFactory): Fragment {
        return when (kind) {
            0 -> {
                PhoneFragment().apply {
                    arguments = Bundle().apply {
                        putString("initial_phone", primaryArg)
                        putString("custom_title", secondaryArg as String?)
                        putString("custom_subtitle", tertiaryArg as String?)
                    }
                }
            }
            1 -> {
                BankCardBindingWebFragment().apply {
                    arguments = Bundle().apply {
                        putString("bindingUrl", primaryArg)
                        // These non-null casts hold for kind 1 only because the first constructor
                        // rejected nulls for all three arguments.
                        putString("successUrl", secondaryArg as String)
                        putString("failUrl", tertiaryArg as String)
                    }
                }
            }
            2 -> {
                TopUpWebPaymentFragment().apply {
                    arguments = Bundle().apply {
                        putString("paymentUrl", primaryArg)
                        putString("successUrl", secondaryArg as String)
                        // Nullable because kind 2 never checked failUrl, so a null here is passed
                        // on as null.
                        putString("failUrl", tertiaryArg as String?)
                    }
                }
            }
            else -> {
                WhiteLabelSignatureFragment().apply {
                    arguments = Bundle().apply {
                        // The context is stored as Serializable, so it can go into the Bundle
                        // directly.
                        putSerializable("showContext", secondaryArg as WhiteLabelSignatureView.ShowContext?)
                        putString("whiteLabel", primaryArg)
                    }
                    // The callback reaches the fragment through putState rather than the Bundle. A
                    // wrong parameter type would fail only when the callback is called.
                    putState(tertiaryArg as (Any?) -> Unit)
                }
            }
        }
    }

    /**
     * Every instance, whatever its kind, returns the same key.
     */
    override val screenKey: String
        get() = javaClass.name

    override val shouldReplace: Boolean
        get() = true
}
