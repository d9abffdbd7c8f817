// PresentationLambdaDispatcher's cases that no caller in this app builds: library internals (Compose graphics, kotlinx
// serialization descriptors, Room, OkHttp) and other-version callbacks (captcha, test-utils screens, chat SDK) R8 merged into it;
// moved here unchanged from PresentationLambdaDispatcher.kt; out of the build (README)
package com.zenberel.delivery.client.ui.registration.presentation

import android.graphics.Paint
import android.text.InputType
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.compose.runtime.e0_2
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.N_2
import androidx.compose.ui.graphics.drawscope.f_2
import alerts.AlertButtonAction
import app.dialog.AlertButtonSpec
import alerts.AlertMessage
import app.dialog.MessageDialog
import analytics.AnalyticsClient
import appconfig.AppConfigRepository
import appconfig.ConfigDbFunction
import appconfig.ForwardingHandler
import app.calls.CallInfo
import captcha.CallsCallbackHolder
import compat.ContextCompat
import composeui.ComposeReceiver
import app.domain.DomainItem
import input.TextInputHolder
import rxcallbacks.RxCallbackWrapper
import serialdescriptors.ElementsSerialDescriptor
import serialdescriptors.SerialDescriptorBuilder
import serialinternal.GeneratedSerialDescriptor
import serialinternal.SingletonObjectSerializer
import com.zenberel.delivery.client.ui.test_utils.api_url.ApiUrlFragment
import com.zenberel.delivery.client.ui.test_utils.api_url.CustomUrlClickListener
import com.zenberel.delivery.client.ui.test_utils.custom_input_layout.CustomInputLayoutTestFragment
import country.CountryOption
import io.jaldafen.android.lib.network.responses.conversation.DataConversation
import io.jaldafen.android.presentation.chat.cqt
import io.jaldafen.android.presentation.chat.cqw
import io.jaldafen.android.presentation.container.cqi
import io.jaldafen.android.presentation.mvp.bottom_sheets.countries.CountriesBottomSheetSdkActivity
import io.jaldafen.android.presentation.mvp.dialog.presenter.cqa
import io.jaldafen.android.presentation.tickets.cqp
import okhttp3.internal.connection.i_2
import ru.mibetec.base.ui.alerts.AlertMessageOption
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.base.utils.dpToPxFromFragment

  /**
   * Chooses the branch by caseId. capturedTarget is the object the callback was built around and
   * p1 is its argument, each cast to what the branch needs. Most branches act for their side
   * effects and return Unit. Cases 9 and 13 return a String, and 18 to 24 return whatever the
   * called function returns.
   */
  @Suppress("UNCHECKED_CAST")
  internal fun PresentationLambdaDispatcher.uncalledCases(p1: Any?): Any = when (caseId) {
    // Dismisses the captcha dialog only when the call info equals CallsCallbackHolder; any other
    // value does nothing.
    0 -> {
      run {
        val p1 = p1 as CallInfo
        if (p1 == CallsCallbackHolder) {
          (capturedTarget as CaptchaDialogFragment).dismiss()
        }
      }
      Unit
    }

    // For an enabled domain item, opens a dialog asking for a custom domain. Otherwise it makes
    // the tapped item's domain the custom URL and marks it as the selected DomainItem in the list.
    7 -> {
      run {
        val `this$0` = capturedTarget as ApiUrlFragment
        val currentUrl = `this$0`.urlArgument
        val domainItem = p1 as DomainItem
        if (domainItem.enabled) {
          // The field starts with the current URL and is padded 4 dp left and right and 10 dp top
          // and bottom. It takes focus and accepts URI text.
          val editText = EditText(`this$0`.context).apply {
            id = ApiUrlFragment.editTextId
            setText(currentUrl.value, TextView.BufferType.EDITABLE)
            setSelection(currentUrl.value.length - 1)
            setPadding(
                `this$0`.dpToPxFromFragment(4),
                `this$0`.dpToPxFromFragment(10),
                `this$0`.dpToPxFromFragment(4),
                `this$0`.dpToPxFromFragment(10)
            )
            setTextColor(ContextCompat.getColor(`this$0`.requireContext(), 2131101116))
            setHighlightColor(ContextCompat.getColor(`this$0`.requireContext(), 2131100732))
            requestFocus()
            setEms(4)
            inputType = InputType.TYPE_TEXT_VARIATION_URI or InputType.TYPE_CLASS_TEXT
          }
          // Ok is wired to CustomUrlClickListener, which holds the fragment and the field; Cancel
          // has no listener.
          val listener = CustomUrlClickListener(`this$0`, editText)
          val context = `this$0`.requireContext()
          val params = AlertMessage(
              null,
              "Enter domain name",
              "For example, 'testserver.example' or '192.168.0.55:3000'",
              AlertButtonSpec("Ok", AlertMessageOption.Style.PRIMARY, AlertButtonAction(listener, 1)),
              AlertButtonSpec("Cancel", AlertMessageOption.Style.FLAT_SECONDARY, AlertButtonAction(null, 0)),
              null,
              true,
              null,
              null)
          // Clearing FLAG_ALT_FOCUSABLE_IM and FLAG_NOT_FOCUSABLE on the shown dialog's window
          // lets the soft keyboard open for the field.
          MessageDialog(context, params, editText).apply {
            show()
            window!!.clearFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
          }
        } else {
          `this$0`.customUrl = domainItem.domain
          // Selection is compared by domain string, so every item whose domain equals the new
          // custom URL ends up selected and all others are cleared. notifyDataSetChanged then
          // redraws the whole list.
          `this$0`.adapter!!.items.forEach { if (it is DomainItem) it.selected = it.domain == `this$0`.customUrl }
          `this$0`.adapter!!.notifyDataSetChanged()
        }
      }
      Unit
    }

    // Shows the error once the text is three characters or longer and clears it below that; for
    // example "ab" clears it and "abc" shows it.
    8 -> {
      run {
        val p1 = p1 as String
        val `this$0` = capturedTarget as CustomInputLayoutTestFragment
        if (p1.length < 3) {
          `this$0`.binding.inputLayout.isErrorEnabled = false
          `this$0`.binding.inputLayout.error = null
        } else {
          `this$0`.binding.inputLayout.isErrorEnabled = true
          `this$0`.binding.inputLayout.error = "Some random error ааа"
        }
      }
      Unit
    }

    // Describes element p1 as its name, a colon and a space, then its descriptor's serial name;
    // element "id" with serial name "kotlin.Int" gives "id: kotlin.Int". An index outside the
    // element lists throws.
    9 -> {
      run {
        val p1 = p1 as Int
        (capturedTarget as ElementsSerialDescriptor).let { it.elementNames[p1] + ": " + it.elementDescriptors[p1].serialName }
      }
    }

    // Copies the serializer's annotations onto the descriptor being built.
    12 -> {
      run {
        val p1 = p1 as SerialDescriptorBuilder
        (capturedTarget as SingletonObjectSerializer).let {
          p1.annotations = it.annotations
        }
      }
      Unit
    }

    // Gives the same text as case 9, but reads the element descriptor through
    // getElementDescriptor.
    13 -> {
      run {
        val p1 = p1 as Int
        (capturedTarget as GeneratedSerialDescriptor).let { it.elementNames[p1] + ": " + it.getElementDescriptor(p1).serialName }
      }
    }

    // Stores the new text in the holder.
    15 -> {
      run {
        val p1 = p1 as String
        (capturedTarget as TextInputHolder).text = p1
      }
      Unit
    }

    // The animatable's e() result must be a Number; it is converted to Float and passed to r on
    // the layer scope cast to N_2.
    17 -> {
      run {
        val animatable = capturedTarget as androidx.compose.animation.core.a
        val it = p1 as GraphicsLayerScope
        (it as N_2).r((animatable.e() as Number).toFloat())
      }
      Unit
    }

    // Cases 18 to 24 each cast the target and the argument and hand both to one chat-SDK function,
    // returning its result.
    18 -> {
      run {
        val it = p1 as Throwable
        cqt.cqa.b(capturedTarget as i_2, it)
      }
    }

    19 -> {
      run {
        val receiver = p1 as ComposeReceiver
        cqw.i(capturedTarget as e0_2, receiver)
      }
    }

    20 -> {
      run {
        val `$this$drawBehind` = p1 as f_2
        cqi.a(capturedTarget as Paint, `$this$drawBehind`)
      }
    }

    21 -> {
      run {
        val p1 = p1 as CountryOption
        CountriesBottomSheetSdkActivity.a.b(capturedTarget as CountriesBottomSheetSdkActivity, p1)
      }
    }

    22 -> {
      run {
        val p1 = p1 as DataConversation
        cqa.cqv.b(capturedTarget as cqa, p1)
      }
    }

    23 -> {
      run {
        val p1 = p1 as io.jaldafen.android.presentation.tickets.cqb
        io.jaldafen.android.presentation.mvp.list_dialogs.view.cqb.h(capturedTarget as cqp, p1)
      }
    }

    24 -> {
      run {
        val p1 = p1 as String
        io.jaldafen.android.presentation.mvp.list_dialogs.view.cqb.b.b(
            capturedTarget as io.jaldafen.android.presentation.mvp.list_dialogs.viewmodel.cqb,
            p1
        )
      }
    }

    // Reports an error thrown by a beforeSend function to the client's configured logger, by class
    // name only; with no config or no logger nothing is logged. A failure while logging prints its
    // stack trace, and any failure there is swallowed, so nothing past the casts escapes this
    // callback.
    25 -> {
      run {
        val errorMessage = p1 as Throwable
        with((capturedTarget as AnalyticsClient)) {
          try {
            config?.logger?.log("Error in beforeSend function: ${errorMessage.javaClass.simpleName}")
          } catch (ignored: Throwable) {
            try {
              ignored.printStackTrace()
            } catch (nested: Throwable) {
              // nothing left to report to
            }
          }
        }
      }
      Unit
    }

    // The value is only cast. Then the server config refresh is subscribed with its success and
    // error handlers, and after that the client config resource update is subscribed with its
    // result mapped first, in this order.
    26 -> {
      run {
        p1 as ValueHolder<*>
        with((capturedTarget as AppConfigRepository)) {
          refreshAppServerConfig().subscribe(
              ForwardingHandler(ConfigDbFunction(1), 1),
              rxutil.FunctionWrapper(io.jaldafen.android.presentation.chat.e0_2(24), 4)
          )
          appClientConfigNetworkResource.update()
              .map(RxCallbackWrapper(io.jaldafen.android.presentation.chat.e0_2(27), 3))
              .subscribe(
                  RxCallbackWrapper(io.jaldafen.android.presentation.chat.e0_2(25), 2),
                  CallbackAdapter(io.jaldafen.android.presentation.chat.e0_2(26), 29)
              )
        }
      }
      Unit
    }
  }
