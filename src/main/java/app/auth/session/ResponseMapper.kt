/*
 * Bundles about thirty small stateless conversions behind one function type, chosen by kind at
 * construction, for use as Rx mapping, error and logging callbacks. Each branch casts its Any?
 * argument to the type it expects, so the wrong input throws ClassCastException. What comes back
 * depends on the kind: unwrapped Snapshot data, a Boolean, a Single, a SQLite step result, or Unit
 * after a logging or database side effect. Since kind is the only state, one instance can be
 * reused for many calls.
 */
package app.auth.session

import app.auth.AuthTokenResponse
import app.auth.ProfileResponse
import app.data.sync.Snapshot
import app.dispatch.MessageProvider
import app.dto2.UserDto
import captcha.CaptchaResponse
import appconfig2.PaymentOption
import app.api.error.RawApiErrorCode
import app.data.experiments.ExperimentListMapper
import app.data.experiments.ExperimentsQuery
import io.reactivex.Single
import push2.LogMessageProvider
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.client.model.auth.local.User
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.region.local.Region
import logging.Logger
import order.messages.OrderMessagesMapper
import androidx.sqlite.SQLiteConnection as Connection
import androidx.sqlite.SQLiteStatement as Statement

// Shared mapping function; kind selects which conversion is applied to the argument.
class ResponseMapper(kind: Int) : (Any?) -> Any? {
    @JvmField val kind: Int
    init {
        this.kind = kind
    }

    /**
     * Kind 21, negative kinds and kinds above 29 all fall through to the last branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Wrapping the data in a ValueHolder lets a Snapshot with null data still be
                // emitted as a non-null value.
                return ValueHolder((p1 as Snapshot<*>).data)
            }

            1 -> {
                val exception = p1 as Throwable
                if (exception is ApiException) {
                    val errors: Iterable<RawApiErrorCode> = exception.apiErrors
                    // Empty collections skip the loop, and any other iterable is scanned. Only a
                    // NOT_LOGGED_IN error turns the failure into a Single of an empty ValueHolder,
                    // so a signed-out user reads as no user rather than as an error. Every other
                    // throwable, including those that are not ApiException, is re-emitted through
                    // Single.error.
                    if (errors !is Collection<*> || errors.isNotEmpty()) {
                        for (error in errors) {
                            if (error.apiErrorType == ApiErrorType.NOT_LOGGED_IN) {
                                return Single.just(ValueHolder(null))
                            }
                        }
                    }
                }
                return Single.error<Any>(exception)
            }

            2 -> {
                // Kinds 2, 5 and 6 perform the same cast of the snapshot data to a nullable User.
                return (p1 as Snapshot<*>).data as User?
            }

            3 -> {
                return (p1 as AuthTokenResponse).getAuthToken()
            }

            4 -> {
                // True when the snapshot's state is not stale.
                return !(p1 as Snapshot<*>).state.isStale()
            }

            5 -> {
                return (p1 as Snapshot<*>).data as User?
            }

            6 -> {
                return (p1 as Snapshot<*>).data as User?
            }

            7 -> {
                Logger.log(null, MessageProvider(29))
                return Unit
            }

            8 -> {
                Logger.logError(p1 as Throwable, message = LogMessageProvider(1))
                return Unit
            }

            9 -> {
                Logger.logError(p1 as Throwable, message = LogMessageProvider(0))
                return Unit
            }

            10 -> {
                val connection = p1 as Connection
                // Deletes every row of the User table. The finally block closes the statement even
                // when step() throws.
                val statement = connection.prepare("DELETE FROM User")
                try {
                    statement.step()
                    return Unit
                } finally {
                    statement.close()
                }
            }

            11 -> {
                return UserDto((p1 as ProfileResponse))
            }

            12 -> {
                return OrderMessagesMapper(p1)
            }

            13 -> {
                Logger.logError(p1 as Throwable, message = LogMessageProvider(5))
                return Unit
            }

            14 -> {
                val option = (p1 as PaymentOption).method
                return PaymentType.Companion.fromPaymentMethod(option)
            }

            15 -> {
                return ExperimentsQuery(p1)
            }

            16 -> {
                return ExperimentListMapper(p1)
            }

            17 -> {
                return Unit
            }

            18 -> {
                Logger.log("AnalyticIdentification", LogMessageProvider(11))
                return Unit
            }

            19 -> {
                Logger.logError(p1 as Throwable, "AnalyticIdentification", LogMessageProvider(10))
                return Unit
            }

            20 -> {
                throw NullPointerException()
            }

            22 -> {
                return Unit
            }

            23 -> {
                // Returns step()'s Boolean, which is true while the statement yields a row.
                return (p1 as Statement).step()
            }

            24 -> {
                val statement = p1 as Statement
                val list = buildSet {
                    while (statement.step()) {
                        // Reads column 0 of each row as a Long and narrows it to Int. Because the
                        // result is a set, duplicates collapse, so rows 3, 3, 7 give {3, 7}.
                        val value = statement.getLong(0).toInt()
                        add(value)
                    }
                }
                return list
            }

            25 -> {
                return (p1 as Snapshot<*>).data != null
            }

            26 -> {
                val regions = (p1 as Snapshot<*>).data!! as List<Region>
                // Picks the region marked current, otherwise the first one. For regions
                // A(current=false) and B(current=true) the result is B. Null data fails at the !!,
                // and an empty list throws at regions[0].
                val savedRegion = regions.find { it.current }
                val list = Single.just(savedRegion ?: regions[0])
                return list
            }

            27 -> {
                val region = p1 as Region
                return Single.just(region)
            }

            28 -> {
                // Null data yields an empty list rather than null.
                return (p1 as Snapshot<*>).data as List<*>? ?: emptyList<Any>()
            }

            29 -> {
                return (p1 as CaptchaResponse).captchaUrl
            }

            else -> {
                // Kinds above 29 behave like kind 25.
                return (p1 as Snapshot<*>).data != null
            }
        }
    }
}
