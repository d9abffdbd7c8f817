/*
 * Routes one Function1 entry point to one of several actions, chosen by an integer case. The
 * actions are: passing entered text or a chosen region to the presenter from createPresenter(),
 * notifying a code view's listener, deleting or listing PushStatus rows over a raw SQLite
 * connection, falling back to repository data on error, filtering conversations by id, and
 * rendering collection or map elements as text. Each instance fixes its target and case at
 * construction, and invoke casts the argument to the type that case expects. A mismatched argument
 * type throws ClassCastException, and unknown cases return Unit.
 */
package com.zenberel.delivery.client.ui.registration.presentation

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows

import app.data.sync.ResourceRepository
import androidx.sqlite.SQLiteConnection as Connection
import androidx.sqlite.SQLiteStatement as Statement

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.name.NameFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.password.PasswordFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhoneFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.VerificationCodeView
import com.zenberel.delivery.client.ui.select_region.RegionViewModel
import com.zenberel.delivery.client.ui.select_region.SelectRegionFragment

import io.jaldafen.android.lib.network.responses.conversation.DataConversation

import io.reactivex.Single

import ru.mibetec.model.analytics.systems.mibetec.local.PushStatus
import ru.mibetec.model.analytics.systems.mibetec.local.PushStatusDao_Impl

/**
 * Shared callback that runs one of several small actions, chosen by [caseId], against [capturedTarget].
 */
class PresentationLambdaDispatcher(@JvmField val capturedTarget: Any, @JvmField val caseId: Int) : Function1<Any?, Any?> {

  /**
   * The dao argument is ignored; only the status is captured, with case 10, so invoking this
   * instance deletes that status's row.
   */
  constructor(dao: PushStatusDao_Impl, status: PushStatus) : this(status, 10)

  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?): Any = when (caseId) {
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
          // The view is invalidated first, so the redraw happens even when inputListener is null
          // and the callback is skipped.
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

    10 -> {
      run {
        val status = capturedTarget as PushStatus
        val it = p1 as Connection
        val _sql: String = "DELETE FROM `PushStatus` WHERE `id` = ?"
        val _stmt: Statement = it.prepare(_sql)
        // use closes the statement even if binding or stepping throws.
        _stmt.use { statement ->
          var _argIndex: Int = 1
          statement.bindText(_argIndex, status.id)
          statement.step()
        }
        // The changed-row count is computed but discarded, because this branch yields Unit.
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
          // Column indexes are resolved once before the loop; this throws if the result set lacks
          // an id or status column.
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
            // valueOf throws IllegalArgumentException for stored text that matches no Status
            // constant, while a NULL column reaches the IllegalStateException below.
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
          _stmt.close()
        }
      }
    }

    14 -> {
      run {
        val it = p1 as Throwable
        val data = (capturedTarget as ResourceRepository).data
        // If the repository holds data, the error is replaced by that data; otherwise the original
        // Throwable is emitted again.
        if (data != null) Single.just(data) else Single.error(it)
      }
    }

    16 -> {
      run {
        val p1 = p1 as DataConversation
        // Conversations with a null id always pass; others pass only when their id is in the
        // captured set.
        p1.id == null || (capturedTarget as HashSet<Any?>).contains(p1.id)
      }
    }

    27 -> {
      // An element that is the collection itself prints as "(this Collection)", so toString does
      // not recurse into itself forever.
      run {
        (p1 === capturedTarget as AbstractCollection<*>).let { if (it) "(this Collection)" else p1.toString() }
      }
    }

    28 -> {
      run {
        val capturedTarget = capturedTarget as AbstractMap<*, *>
        val e = p1 as Map.Entry<*, *>
        buildString {
          // The same self-reference guard applies separately to the key and the value; for
          // example, an entry whose value is the map prints as "k=(this Map)".
          append(if (e.key === capturedTarget) "(this Map)" else e.key)
          append('=')
          append(if (e.value === capturedTarget) "(this Map)" else e.value)
        }
      }
    }

    else -> Unit
  }
}
