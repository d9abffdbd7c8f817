/*
 * Routes one one-argument callback to one of several unrelated handlers, chosen by kind, with
 * target as the bound receiver and p1 as the argument. Each branch casts both values to the types
 * it expects, so a kind paired with the wrong argument fails with ClassCastException. The branches
 * apply loaded tariffs to presenters, clear stored bank cards once no user is held, read every
 * BankCard row, forward API errors and chat state, pair order details with settings, and prune
 * daily string-set preferences.
 */
package ru.mibetec.ui.tariff_details.details

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandler
import app.bankcard.ResponseMapper as BankCardQueryBlock
import app.bankcard.BankCardRepository
import com.appsflyer.AppsFlyerLib
import com.zenberel.delivery.client.ui.about.DateTimeAdapter
import dailystats.DailyRecordStore
import ad.ZenreRixSettings
import ad.StringQuad
import app.helpdesk.HelpDeskEddyChatRepository
import chatmodels.ChatState
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import app.push.HuaweiPushTokenProvider
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.templates.local.ApiTemplate
import ru.mibetec.base.model.templates.local.ApiTemplateParam
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.client.model.auth.local.User
import ru.mibetec.model.bank_card.local.BankCard
import ru.mibetec.model.bank_card.local.BankCardDaoImpl
import ru.mibetec.model.bank_card.local.BankCardType
import ru.mibetec.model.bank_card.local.ProviderLookup
import ru.mibetec.model.order.local.OrderDetails
import ru.mibetec.ui.tariff_details.page.SyveViaPagePresenter
import ru.mibetec.ui.volume_discount.DaltaTraPresenter
import ru.mibetec.model.tariff_details.local.SyveVia

class DispatchingFunction1(
    private val target: Any?,
    private val kind: Int
) : Function1<Any?, Any?>
{
    /**
     * The result depends on the branch: Unit, the handler's own result, a card list, a Pair or
     * null. Kinds without their own branch, such as 2 or 6, all fall into the preferences branch.
     */
    override operator fun invoke(p1: Any?): Any? = when(kind) {
        0 -> {
            SyveViaPresenter.applyLoadedTariffs(target as SyveViaPresenter, p1 as List<*>)
        }
        1 -> {
            SyveViaPagePresenter.applySyveVia(target as SyveViaPagePresenter, p1 as SyveVia)
        }
        3 -> {
            val repository = target as BankCardRepository
            // No user any more: drop the stored bank cards
            if ((p1 as ValueHolder<*>).value as User? == null) {
                val cardStore = repository.bankCardNetworkResource
                // Runs on the card database as a blocking write transaction, then reloads the
                // store so observers see it empty.
                performBlocking((cardStore.dao2 as BankCardDaoImpl).database, false, true, BankCardQueryBlock(21))
                cardStore.refresh()
            }
            Unit
        }
        4 -> {
            val exception = target as ApiException
            (p1 as GlobalApiErrorHandler).handleErrorResponse(exception)
        }
        5 -> {
            target as BankCardDaoImpl
            val connection = p1 as SQLiteConnection
            val statement = connection.prepare("SELECT * FROM BankCard")
            // The finally block closes the statement even when a column is missing or a row fails
            // to map.
            try {
                // Fails before any row is read if an expected column is absent.
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val maskIndex = getColumnIndexOrThrow(statement, "bankCardNumberMask")
                val typeIndex = getColumnIndexOrThrow(statement, "type")
                val lastUsedIndex = getColumnIndexOrThrow(statement, "isLastUsed")
                val expirationDateIndex = getColumnIndexOrThrow(statement, "expirationDate")
                val providerIndex = getColumnIndexOrThrow(statement, "provider")
                val list = ArrayList<BankCard>()
                while (statement.step()) {
                    val id = statement.getLong(idIndex).toInt()
                    val mask = statement.getText(maskIndex)
                    val typeName = if (statement.isNull(typeIndex)) null else statement.getText(typeIndex)
                    // A NULL column gives a null type; a stored name that matches no constant
                    // makes valueOf throw IllegalArgumentException.
                    val type = if (typeName == null) null else BankCardType.valueOf(typeName)
                    // The flag is stored as an integer: 0 maps to false, and any other value, for
                    // example 1, maps to true.
                    val isLastUsed = statement.getLong(lastUsedIndex).toInt() != 0
                    val expirationMillis = if (statement.isNull(expirationDateIndex)) null else statement.getLong(expirationDateIndex)
                    val expirationDate = if (expirationMillis == null) null else DateTimeAdapter.toDateTime(expirationMillis)
                    val providerName = if (statement.isNull(providerIndex)) null else statement.getText(providerIndex)
                    val provider = if (providerName != null) ProviderLookup.findProviderByLabel(providerName) else null
                    // A NULL provider column and a label that findProviderByLabel cannot match
                    // both end here, which aborts the whole read instead of skipping the row.
                    if (provider == null) {
                        throw IllegalStateException("Expected NON-NULL 'ru.mibetec.model.bank_card.local.BankCard.Provider', but it was NULL.")
                    }
                    list.add(BankCard(id, mask, type, isLastUsed, expirationDate, provider))
                }
                list
            } finally {
                statement.close()
            }
        }
        7 -> {
            val repository = target as HelpDeskEddyChatRepository
            val state = p1 as ChatState
            // A chat state with no online value counts as offline.
            repository.enabledSubject.onNext(state.online ?: false)
            Unit
        }
        12 -> {
            val order = target as OrderDetails
            val settings = p1 as ZenreRixSettings
            Pair(settings, order)
        }
        else -> {
            // Keeps only today's value in each string-set preference and stores how many were kept
            val store = target as DailyRecordStore
            val preferences = p1 as MutablePreferences
            val countKey = DailyRecordStore.countKey
            var count = 0L
            for ((key, value) in preferences.asMap()) {
                // Only set values are touched, so the Long count entry and other values pass the
                // loop unchanged.
                if (value is Set<*>) {
                    val today = store.formatDay(System.currentTimeMillis())
                    // For example, a set holding an earlier day and today is cut to just today and
                    // counted, while a set without today is removed entirely.
                    if (value.contains(today)) {
                        @Suppress("UNCHECKED_CAST")
                        preferences[key as Preferences.Key<Set<String>>] = java.util.Set.of(today)
                        count += 1L
                        continue
                    }
                    preferences.remove(key)
                }
            }
            // When no set was kept, the count key is removed rather than stored as zero.
            if (count == 0L) {
                preferences.remove(countKey)
            } else {
                preferences[countKey] = count
            }
            null
        }
    }
}
