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
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows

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
import app.data.sync.ResourceRepository
import rxcallbacks.RxCallbackWrapper
import serialdescriptors.ElementsSerialDescriptor
import serialdescriptors.SerialDescriptorBuilder
import serialinternal.GeneratedSerialDescriptor
import serialinternal.SingletonObjectSerializer
import androidx.sqlite.SQLiteConnection as Connection
import androidx.sqlite.SQLiteStatement as Statement

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.name.NameFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.password.PasswordFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhoneFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.VerificationCodeView
import com.zenberel.delivery.client.ui.select_region.RegionViewModel
import com.zenberel.delivery.client.ui.select_region.SelectRegionFragment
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

import io.reactivex.Single

import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection

import okhttp3.internal.connection.i_2

import ru.mibetec.base.ui.alerts.AlertMessageOption
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.base.utils.dpToPxFromFragment
import ru.mibetec.model.analytics.systems.mibetec.local.PushStatus
import ru.mibetec.model.analytics.systems.mibetec.local.PushStatusDao_Impl

/**
 * Shared callback that runs one of several small actions, chosen by [caseId], against [capturedTarget].
 */
class PresentationLambdaDispatcher(@JvmField val capturedTarget: Any, @JvmField val caseId: Int) : Function1<Any?, Any?> {

  /**
   * Keeps only the status and fixes the case to 10, so the DAO argument is not stored. Invoking
   * then deletes that status's row on whichever connection is passed in.
   */
  constructor(dao: PushStatusDao_Impl, status: PushStatus) : this(status, 10)

  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?): Any = when (caseId) {
    0 -> {
      run {
        val p1 = p1 as CallInfo
        // Dismisses only for that one holder value; any other call info is ignored.
        if (p1 == CallsCallbackHolder) {
          (capturedTarget as CaptchaDialogFragment).dismiss()
        }
      }
      Unit
    }

    1 -> {
      run {
        val p1 = p1 as String
        (capturedTarget as NameFragment).createPresenter().onTextEntered(p1)
      }
      Unit
    }

    2 -> {
      run {
        val p1 = p1 as String
        (capturedTarget as PasswordFragment).createPresenter().onTextEntered(p1)
      }
      Unit
    }

    3 -> {
      run {
        val p1 = p1 as String
        (capturedTarget as PhoneFragment).createPresenter().linkClick(p1)
      }
      Unit
    }

    4 -> {
      run {
        val p1 = p1 as String
        (capturedTarget as PhoneConfirmationFragment).createPresenter().onTextEntered(p1)
      }
      Unit
    }

    5 -> {
      run {
        val p1 = p1 as String
        with(capturedTarget as VerificationCodeView) {
          invalidate()
          inputListener?.invoke(p1)
        }
      }
      Unit
    }

    6 -> {
      run {
        val p1 = p1 as RegionViewModel
        (capturedTarget as SelectRegionFragment).createPresenter().onRegionClicked(p1)
      }
      Unit
    }

    7 -> {
      run {
        val `this$0` = capturedTarget as ApiUrlFragment
        val currentUrl = `this$0`.urlArgument
        val domainItem = p1 as DomainItem
        // An enabled item opens a free-text dialog prefilled with the current URL; any other item
        // applies its domain directly.
        if (domainItem.enabled) {
          val editText = EditText(`this$0`.context).apply {
            id = ApiUrlFragment.editTextId
            setText(currentUrl.value, TextView.BufferType.EDITABLE)
            // Puts the cursor before the last character, e.g. index 2 for "abc".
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
          MessageDialog(context, params, editText).apply {
            show()
            // Runs after show() so the window exists. Clearing these flags lets the soft keyboard
            // open for the EditText placed inside the dialog.
            window!!.clearFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
          }
        } else {
          `this$0`.customUrl = domainItem.domain
          // Exactly the items whose domain equals the new customUrl end up selected; entries that
          // are not DomainItem are left alone. The full refresh follows because both the old and
          // the new selection rows change.
          `this$0`.adapter!!.items.forEach { if (it is DomainItem) it.selected = it.domain == `this$0`.customUrl }
          `this$0`.adapter!!.notifyDataSetChanged()
        }
      }
      Unit
    }

    8 -> {
      run {
        val p1 = p1 as String
        val `this$0` = capturedTarget as CustomInputLayoutTestFragment
        // The error shows from 3 characters up: "ab" clears it, "abc" shows it. The flag and the
        // text are always set together.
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

    9 -> {
      run {
        // Builds "name: serialName" for element p1, e.g. "id: kotlin.String" for an element named
        // id with a String descriptor. An index out of range throws.
        val p1 = p1 as Int
        (capturedTarget as ElementsSerialDescriptor).let { it.elementNames[p1] + ": " + it.elementDescriptors[p1].serialName }
      }
    }

    10 -> {
      run {
        val status = capturedTarget as PushStatus
        val it = p1 as Connection
        val _sql: String = "DELETE FROM `PushStatus` WHERE `id` = ?"
        val _stmt: Statement = it.prepare(_sql)
        _stmt.use { statement ->
          var _argIndex: Int = 1
          // Statement arguments are 1-based, so the id binds to the single "?".
          statement.bindString(_argIndex, status.id)
          statement.step()
        }
        // The changed-row count is read but dropped, since this case returns Unit.
        getTotalChangedRows(it)
      }
      Unit
    }

    11 -> {
      run {
        val _connection = p1 as Connection
        val _sql: String = "SELECT * FROM PushStatus"
        val _stmt: Statement = _connection.prepare(_sql)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
          val _result: MutableList<PushStatus> = mutableListOf<PushStatus>()
          while (_stmt.step()) {
            val _item: PushStatus
            val _tmpId: String
            _tmpId = _stmt.getText(_cursorIndexOfId)
            val _tmpStatus: String?
            if (_stmt.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null
            } else {
              _tmpStatus = _stmt.getText(_cursorIndexOfStatus)
            }
            val _tmpStatusValue: PushStatus.Status? =
                if (_tmpStatus == null) null else PushStatus.Status.valueOf(_tmpStatus)
            if (_tmpStatusValue == null) {
              throw IllegalStateException("Expected NON-NULL 'ru.mibetec.model.analytics.systems.mibetec.local.PushStatus.Status', but it was NULL.")
            }
            _item = PushStatus(
                _tmpId,
                _tmpStatusValue
            )
            _result.add(_item)
          }
          _result
        } finally {
          // Closes the statement even when a row fails to map.
          _stmt.close()
        }
      }
    }

    12 -> {
      run {
        val p1 = p1 as SerialDescriptorBuilder
        (capturedTarget as SingletonObjectSerializer).let {
          // Copies the serializer's annotations onto the descriptor being built.
          p1.annotations = it.annotations
        }
      }
      Unit
    }

    13 -> {
      run {
        // Same "name: serialName" text as case 9, with the descriptor taken through
        // getElementDescriptor.
        val p1 = p1 as Int
        (capturedTarget as GeneratedSerialDescriptor).let { it.elementNames[p1] + ": " + it.getElementDescriptor(p1).serialName }
      }
    }

    14 -> {
      run {
        val it = p1 as Throwable
        val data = (capturedTarget as ResourceRepository).data
        // On error, emits cached data when there is any; otherwise it re-emits the original error
        // unchanged.
        if (data != null) Single.just(data) else Single.error(it)
      }
    }

    15 -> {
      run {
        val p1 = p1 as String
        (capturedTarget as TextInputHolder).text = p1
      }
      Unit
    }

    16 -> {
      run {
        val p1 = p1 as DataConversation
        // A conversation with a null id always passes; otherwise it passes only when its id is in
        // the captured set.
        p1.id == null || (capturedTarget as HashSet<Any?>).contains(p1.id)
      }
    }

    17 -> {
      run {
        val animatable = capturedTarget as androidx.compose.animation.core.a
        val it = p1 as GraphicsLayerScope
        (it as N_2).r((animatable.e() as Number).toFloat())
      }
      Unit
    }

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

    25 -> {
      run {
        val errorMessage = p1 as Throwable
        with((capturedTarget as AnalyticsClient)) {
          // Logging failures fall back to printStackTrace, and a failure there is swallowed too,
          // so this callback never throws back into the caller.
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

    26 -> {
      run {
        // The holder is only type-checked; its content is never used.
        p1 as ValueHolder<*>
        with((capturedTarget as AppConfigRepository)) {
          // The server config and the client config refresh independently; a failure in one does
          // not stop the other.
          refreshAppServerConfig().subscribe(
              ForwardingHandler(ConfigDbFunction(1), 1),
              io.jaldafen.android.presentation.mvp.dialog.view.d_2(io.jaldafen.android.presentation.chat.e0_2(24), 4)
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

    27 -> {
      run {
        (p1 === capturedTarget as AbstractCollection<*>).let { if (it) "(this Collection)" else p1.toString() }
      }
    }

    28 -> {
      run {
        val capturedTarget = capturedTarget as AbstractMap<*, *>
        val e = p1 as Map.Entry<*, *>
        buildString {
          // Key and value are both checked by identity against the map, so a self-containing map
          // prints "(this Map)" instead of recursing.
          append(if (e.key === capturedTarget) "(this Map)" else e.key)
          append('=')
          append(if (e.value === capturedTarget) "(this Map)" else e.value)
        }
      }
    }

    else -> {
      run {
        TypeReference.a(capturedTarget as TypeReference, p1 as KTypeProjection)
      }
    }
  }
}
