/*
 * Keeps five remote resources cached locally behind one CachedResource subclass, where the
 * constructor overload picks a kind and fills three untyped slots whose meaning differs by kind.
 * Each constructor also passes the clock, the database, a resource name and a period to the
 * superclass; compose order info gets one day and the rest 15 minutes. fetchFromNetwork returns a
 * Single of the raw response, and saveToCache casts that value for the same kind, converts the
 * DTOs to local models and writes them through Room. loadFromCache reads the stored models back,
 * with the same kind switch and casts. Every cast assumes the slot types that the matching
 * constructor set.
 */
package app.compose.order

import actions.InsertTask
import androidx.room.util.performBlocking
import bankcard.BankCardDao
import bankcard2.BankCardDto
import cardmapping.BankCardFunctionWrapper
import cardmapping.BankCardLambdas
import com.google.gson.Gson
import composeorderdto.ZenreRixInfoResponse
import app.providers.UserDatabaseAction
import io.jaldafen.android.presentation.mvp.bottom_sheets.DispatchRunnable
import io.reactivex.Completable
import io.reactivex.Single
import app.scheduling.AppSchedulers
import app.dispatch.ActionDispatcher
import app.dispatch.MessageProvider
import logging.Logger
import mapping.toRecentAddress
import org.joda.time.DateTime
import org.joda.time.Period
import welrorel.toDaltaTraState
import profile.ProfileLambdas
import profiledto.ProfileDto
import queries.StatementLambdas
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.translations.local.Translation
import ru.mibetec.base.translations.remote.TranslationsApi
import ru.mibetec.client.model.auth.local.User
import ru.mibetec.client.model.auth.remote.AuthApi
import ru.mibetec.client.model.shared.survey.UserType
import survey.UserTypeLookup
import ru.mibetec.client.ui.maintenance_mode.MaintenanceFunctionWrapper
import ru.mibetec.client.ui.orders_list.menu.MenuFunctionAdapter
import ru.mibetec.model.analytics.systems.mibetec.InsertRecordTask
import ru.mibetec.model.bank_card.local.BankCard
import ru.mibetec.model.bank_card.local.BankCardDaoImpl
import ru.mibetec.model.bank_card.local.BankCardType
import ru.mibetec.model.bank_card.local.ProviderLookup
import ru.mibetec.model.bank_card.remote.BankCardApi
import ru.mibetec.model.compose_order_info.local.OrderMatter
import ru.mibetec.model.compose_order_info.local.RecentAddress
import ru.mibetec.model.compose_order_info.remote.ZenreRixInfoApi
import ru.mibetec.model.volume_discount.remote.DaltaTraApi
import ru.mibetec.model.volume_discount.storage.DaltaTraStateRecord
import ru.mibetec.ui.tariff_details.details.DispatchingFunction1
import rxutil.FunctionWrapper
import app.data.sync.CachedResource
import app.core.time.Clock2 as Clock
import app.data.db.AppDatabase
import app.data.transactions.TransactionRunner
import app.translations.TranslationDto
import data.db.TranslationsDao
import data.db.StaticDao as TranslationsDaoImpl
import app.editparams.UserDao
import app.editparams.UserTypeDaoImpl
import daltatra.DaltaTraDao
import daltatra.DaltaTraDaoImpl
import volumediscountdto.DaltaTraResponse
import welrorel.DaltaTraStateDto
import java.math.BigDecimal

// One cache per resource, selected by [kind]:
// 0 compose order info, 1 translations, 2 user, 3 bank cards, 4 volume discount.
class RemoteSyncCache : CachedResource<Any?, Any?> {
    /**
     * Set once by the chosen constructor. Each when block treats any value other than 0 to 3 as
     * the volume discount case.
     */
    val kind: Int
    /**
     * Holds the AppDatabase for kinds 0, 2 and 3, which saveToCache casts to TransactionRunner.
     * For kind 1 it holds the strings preload date, and for kind 4 the DaltaTraApi.
     */
    val database2: Any
    /**
     * Holds the remote API for kinds 0 to 3 and the DaltaTraDao for kind 4.
     */
    val api: Any
    /**
     * Holds the DAO for kinds 0 to 3 and a Gson instance for kind 4.
     */
    val dao2: Any

    constructor(
        api: BankCardApi,
        dao: BankCardDao,
        database: AppDatabase,
        clock: Clock,
    ) : super(clock, database, "BankCards", Period.minutes(15)) {
        kind = 3
        this.api = api
        this.dao2 = dao
        this.database2 = database
    }

    constructor(
        api: AuthApi,
        dao: UserDao,
        database: AppDatabase,
        clock: Clock,
    ) : super(clock, database, "User", Period.minutes(15)) {
        kind = 2
        this.api = api
        this.dao2 = dao
        this.database2 = database
    }

    constructor(
        database: AppDatabase,
        api: ZenreRixInfoApi,
        clock: Clock,
        dao: ZenreRixInfoDao,
    ) : super(clock, database, "ZenreRixInfo", Period.days(1)) {
        kind = 0
        this.database2 = database
        this.api = api
        this.dao2 = dao
    }

    /**
     * The database goes only to the superclass, because database2 keeps the preload date here.
     */
    constructor(
        stringsPreloadDate: DateTime,
        api: TranslationsApi,
        dao: TranslationsDao,
        clock: Clock,
        database: AppDatabase,
    ) : super(clock, database, "Translations", Period.minutes(15)) {
        kind = 1
        this.database2 = stringsPreloadDate
        this.api = api
        this.dao2 = dao
    }

    /**
     * The arguments land in shifted slots, so the else branches read the API from database2 and
     * the DAO from api.
     */
    constructor(
        api: DaltaTraApi,
        database: AppDatabase,
        clock: Clock,
        dao: DaltaTraDao,
    ) : super(clock, database, "DaltaTra", Period.minutes(15)) {
        this.kind = 4
        this.database2 = api
        this.api = dao
        // Converts the volume discount state to JSON for storage and back again when loading.
        this.dao2 = Gson()
    }

    /**
     * Compose order info only: empties the stored matters and recent addresses off the main thread,
     * then emits the empty cache.
     */
    fun clear() {
        // This is the cast to the Room-generated implementation, which exposes __db. Any other DAO
        // type in dao2 makes this throw ClassCastException.
        val dao = dao2 as ZenreRixDao_Impl
        // Both deletes run on the IO scheduler, and refresh() is called only after both complete.
        Completable.fromAction {
            // In the Room call the flags are read-only false and in-transaction true, so each
            // delete is its own write transaction.
            performBlocking(dao.__db, false, true, ZenreRixFunction(0))
            performBlocking(dao.__db, false, true, UserDatabaseAction(29))
        }.subscribeOn(AppSchedulers.ioScheduler).subscribe { refresh() }
    }

    /**
     * For each kind, the emitted value must be the type that saveToCache casts it to for the same
     * kind.
     */
    override fun fetchFromNetwork(): Single<*> {
        return when (kind) {
            0 -> (api as ZenreRixInfoApi).queryZenreRixInfo()

            // Takes the current cached value first, so this fails with NoSuchElementException if
            // observe() completes without emitting.
            1 -> observe().firstOrError()
                .flatMap(MaintenanceFunctionWrapper(ActionDispatcher(this, 9), 15))
                .map(MenuFunctionAdapter(ZenreRixFunction(5), 14))

            2 -> (api as AuthApi).getProfile()
                .map(FunctionWrapper(ProfileLambdas(11), 10))

            3 -> (api as BankCardApi).queryBankCards()
                .map(BankCardFunctionWrapper(BankCardLambdas(22), 3))

            else -> (database2 as DaltaTraApi).queryDaltaTraState()
        }
    }

    /**
     * The casts of read results to typed lists cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun loadFromCache(): Any? {
        return when (kind) {
            0 -> {
                val dao = dao2 as ZenreRixDao_Impl
                // Joins two separate read-only queries, matters and recent addresses, into one
                // value.
                ZenreRixInfo(
                    performBlocking(dao.__db, true, false, UserDatabaseAction(28)) as List<OrderMatter>,
                    performBlocking(dao.__db, true, false, ActionDispatcher(dao, 7)) as List<RecentAddress>,
                )
            }

            1 -> performBlocking((dao2 as TranslationsDaoImpl).database, true, false, ZenreRixFunction(4))

            2 -> {
                val dao = dao2 as UserTypeDaoImpl
                performBlocking(dao.database, true, false, ActionDispatcher(dao, 21))
            }

            3 -> {
                val dao = dao2 as BankCardDaoImpl
                // This is the only cache read that runs inside a transaction, with both the
                // read-only and transaction flags true.
                performBlocking(dao.database, true, true, DispatchingFunction1(dao, 5))
            }

            else -> {
                // A missing or unreadable cached state is treated as no cache.
                try {
                    // The result is null when no state has been stored.
                    val record = performBlocking(
                        (api as DaltaTraDaoImpl).database,
                        true,
                        false,
                        StatementLambdas(5),
                    ) as DaltaTraStateRecord?
                    val json = record?.daltaTraStateJson
                    if (json != null) {
                        // Gson returns null for input such as the JSON literal null, which falls
                        // through to the null result.
                        val state = (dao2 as Gson).fromJson(json, DaltaTraStateDto::class.java)
                        if (state != null) {
                            // Applies the same mapping that saveToCache checks before it decides
                            // to store.
                            return state.toDaltaTraState()
                        }
                    }
                } catch (ignored: Throwable) {
                }
                // Reached when there is no record, no JSON, a null parse or any thrown error.
                null
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun saveToCache(response: Any?) {
        when (kind) {
            0 -> {
                // Both lists are built before the transaction starts, so a bad entry is dropped
                // without aborting the write of the others.
                val info = response as ZenreRixInfoResponse
                // Entries that fail to convert are logged and skipped.
                val matters = info.orderMatters.orEmpty().mapNotNull { dto ->
                    try {
                        // A null or blank matter becomes null here, so the !! throws
                        // NullPointerException. The catch logs it and drops the entry, so a matter
                        // of "  " is skipped.
                        val matter = dto.matter?.takeUnless { it.isBlank() }
                        OrderMatter(0L, matter!!)
                    } catch (e: Exception) {
                        Logger.error(e, message = MessageProvider(9))
                        null
                    }
                }

                val addresses = info.recentAddresses.orEmpty().mapNotNull { dto ->
                    try {
                        dto.toRecentAddress()
                    } catch (e: Exception) {
                        Logger.error(e, message = MessageProvider(10))
                        null
                    }
                }

                (database2 as TransactionRunner).runInTransaction { DispatchThunk(this, 0, matters, addresses)() }
            }

            1 -> {
                // Keeps only entries with both a code and a value; for example, an entry with code
                // "x" and a null value is dropped.
                val translations = (response as List<TranslationDto>)
                    .filter { it.code != null && it.value != null }
                    .map { Translation(it.code!!, it.value!!) }
                val dao = dao2 as TranslationsDaoImpl
                // Inserts all kept translations in one write transaction.
                performBlocking(dao.database, false, true, InsertTask(9, dao, translations))
            }

            2 -> {
                val dto = response as ProfileDto
                val balance = dto.balance
                // A missing balance is stored as zero money, never as null.
                val money = if (balance != null) {
                    Money(balance)
                } else {
                    Money(BigDecimal.ZERO)
                }
                // A missing sla block counts as false.
                val settingsEnabled = dto.sla?.areNamedSmsDisabled ?: false
                // Uses the first answer whose question code is "for_what". A missing survey, a
                // missing answer or a missing answer code leaves type null.
                val type = dto.surveyResults?.answers
                    ?.firstOrNull { it.questionCode == "for_what" }
                    ?.answerCode
                    ?.let { UserTypeLookup.findUserTypeBySurveyCode(it) }
                // The match is exact and case-sensitive, so "TRUE", null or any other string gives
                // null.
                val verified = when (dto.defaultMotoboxFlagValue) {
                    "true" -> true
                    "false" -> false
                    else -> null
                }
                // The arguments are positional, so their order must match the User constructor
                // exactly.
                val user = User(
                    dto.userId,
                    dto.userName,
                    dto.userSurname,
                    dto.userMiddlename,
                    dto.phone,
                    dto.email,
                    dto.passportName,
                    dto.passportSurname,
                    dto.passportNumber,
                    dto.passportIssuer,
                    dto.passportRegistration,
                    dto.isEmailDnd,
                    dto.isSubscriber,
                    dto.isStripeTokenRequired,
                    dto.isPerson,
                    money,
                    dto.balanceAvailable,
                    dto.senderNameForRecipients,
                    settingsEnabled,
                    type,
                    dto.unreadNotificationsCategoryIds,
                    verified,
                    "single",
                )
                (database2 as TransactionRunner).runInTransaction(DispatchRunnable(4, this, user))
            }

            // The card type matches an entry name in any letter case, and no match gives a null
            // type.
            3 -> {
                // DateTime.parse throws on a missing or malformed expirationDate. That exception leaves
                // saveToCache before the transaction starts, so the whole list is not saved.
                val cards = (response as List<BankCardDto>).map { dto ->
                    BankCard(
                        dto.bankCardId,
                        dto.bankCardNumberMask,
                        BankCardType.entries.firstOrNull { it.name.equals(dto.type, ignoreCase = true) },
                        dto.isLastUsed,
                        DateTime.parse(dto.expirationDate),
                        ProviderLookup.findProviderByLabel(dto.provider),
                    )
                }
                (database2 as TransactionRunner).runInTransaction(DispatchRunnable(17, this, cards))
            }

            else -> {
                // The DAO sits in the api slot for this kind, as the constructor arranged.
                val volumeResponse = response as DaltaTraResponse
                val dao = api as DaltaTraDaoImpl
                val state = volumeResponse.state
                // A response without a state falls through to the delete below.
                if (state != null) {
                    val discounts = state.steps
                    // The state is stored only when its own discounts list is non-empty and the
                    // mapped state also has discounts. In every other case, the stored
                    // state is deleted below, and loadFromCache then returns null.
                    if (discounts != null && !discounts.isEmpty() && !state.toDaltaTraState().steps.isEmpty()) {
                        // The raw response state is stored, not the mapped one, so loadFromCache
                        // parses it as DaltaTraStateDto and maps it again.
                        val json = (dao2 as Gson).toJson(state)
                        val record = DaltaTraStateRecord(0L, json)
                        // Writes the serialized state record in a write transaction.
                        performBlocking(dao.database, false, true, InsertRecordTask(3, dao, record))
                        // Returning here skips the delete that clears the stored state.
                        return
                    }
                }
                // Nothing worth keeping: clear the stored state.
                performBlocking(dao.database, false, true, StatementLambdas(6))
            }
        }
    }
}
