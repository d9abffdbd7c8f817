/*
 * Keeps one survey in memory, limits how often it is fetched from SurveyApi, and submits answered
 * surveys back. loadSurvey measures the time since the last successful query, which is saved in
 * KeyValueStorage as a string under lastSurveyKey. If that gap is longer than the interval in the
 * server config, it queries the API; otherwise it wraps currentSurvey. submitSurvey sends answers
 * in question order up to the first unanswered question, then drops currentSurvey once the server
 * accepts that same instance. On construction the repository subscribes to authorization changes
 * and passes each false value to SurveyResponseCallback.
 */
package app.survey

import auth.AuthProvider
import app.core.time.Clock2
import appconfig.AppConfigProvider
import com.talledor.base.jsonstorage.KeyValueStorage
import io.reactivex.Completable
import io.reactivex.Single
import ru.mibetec.base.utils.ValueHolder
import org.joda.time.DateTime
import org.joda.time.Duration
import ru.mibetec.model.survey.local.Survey
import ru.mibetec.model.survey.local.SurveyAnswer
import ru.mibetec.model.survey.local.SurveyQuestion
import ru.mibetec.model.survey.remote.SurveyApi
import survey2.SelectedAnswerDto
import survey2.SurveyResultRequest

/**
 * Caches the last survey fetched from SurveyApi and limits how often it is fetched again. The
 * limit comes from surveySegmentationRequestInterval in the server config.
 */
class SurveyRepository(
    val surveyApi: SurveyApi,
    authProvider: AuthProvider,
    private val storage: KeyValueStorage,
    private val appConfigProvider: AppConfigProvider,
    private val clock: Clock2
) {
    /**
     * loadSurvey's cache branch reads this field when its Single is subscribed. submitSurvey
     * resets it to null only when the submitted object is this exact instance. Because it is a
     * public var, code outside this class can also assign it.
     */
    var currentSurvey: Survey? = null
    /**
     * Storage key for the ISO-8601 string of the time the last successful query started.
     * loadSurvey writes it and getLastTimestamp parses it back.
     */
    private val lastSurveyKey = "last_survey_request_timestamp"

    init {
        // Only false emissions pass the filter, so the callback is invoked with this repository
        // and 0 each time the provider emits false.
        authProvider.observeAuthorization().filter { !it }.subscribe { SurveyResponseCallback(this, 0).invoke(it) }
    }

    companion object {
        /**
         * Holds five questions numbered 1 to 5, and each answer id is the question id times 100
         * plus its position, for example 101, 102 and 201. isFinal is true on 101 and on the last
         * answer of questions 2, 3 and 4. No answer of question 5 is marked final.
         */
        private val mockSurvey = Survey(
            listOf(
                SurveyQuestion(
                    1,
                    "for_what",
                    "Доставка вам нужна...",
                    listOf(
                        SurveyAnswer(
                            101,
                            "personal",
                            "Для себя",
                            isFinal = true
                        ),
                        SurveyAnswer(
                            102,
                            "business",
                            "Для бизнеса",
                            isFinal = false
                        )
                    )
                ),
                SurveyQuestion(
                    2,
                    "product_category",
                    "Какая ваша основная задача",
                    listOf(
                        SurveyAnswer(
                            201,
                            title = "Доставлять заказы клиентам",
                            isFinal = false
                        ),
                        SurveyAnswer(
                            202,
                            title = "Привозить материалы для моего бизнеса",
                            isFinal = false
                        ),
                        SurveyAnswer(
                            203,
                            title = "Организовать доставку документов",
                            isFinal = false
                        ),
                        SurveyAnswer(
                            204,
                            title = "Организовать доставку в маркетплейсы",
                            isFinal = false
                        ),
                        SurveyAnswer(
                            205,
                            title = "Возить товары на склады, магазины, шоурумы",
                            isFinal = false
                        ),
                        SurveyAnswer(
                            206,
                            title = "Другое",
                            isFinal = true
                        )
                    )
                ),
                SurveyQuestion(
                    3,
                    "goods",
                    "С чем связан ваш бизнес",
                    listOf(
                        SurveyAnswer(
                            301,
                            title = "Документы",
                            isFinal = false
                        ),
                        SurveyAnswer(
                            302,
                            title = "Одежда, обувь, аксессуары",
                            isFinal = false
                        ),
                        SurveyAnswer(303, title = "Ткани", isFinal = false),
                        SurveyAnswer(
                            304,
                            title = "Продукты",
                            isFinal = false
                        ),
                        SurveyAnswer(
                            305,
                            title = "Рестораны, Кафе",
                            isFinal = false
                        ),
                        SurveyAnswer(
                            306,
                            title = "Кондитерские изделия",
                            isFinal = false
                        ),
                        SurveyAnswer(
                            307,
                            title = "Документы",
                            isFinal = false
                        ),
                        SurveyAnswer(
                            308,
                            title = "Цветы",
                            isFinal = false
                        ),
                        SurveyAnswer(
                            309,
                            title = "Медицина, Фармацевтика",
                            isFinal = false
                        ),
                        SurveyAnswer(
                            310,
                            title = "Полиграфия, печатная продукция",
                            isFinal = false
                        ),
                        SurveyAnswer(
                            311,
                            title = "Авто, Автотовары",
                            isFinal = false
                        ),
                        SurveyAnswer(
                            312,
                            title = "Мебель, товары для дома",
                            isFinal = false
                        ),
                        SurveyAnswer(
                            313,
                            title = "Электроника, бытовая техника",
                            isFinal = false
                        ),
                        SurveyAnswer(
                            314,
                            title = "Стройматериалы, сад",
                            isFinal = false
                        ),
                        SurveyAnswer(
                            315,
                            title = "Промышленное оборудование",
                            isFinal = false
                        ),
                        SurveyAnswer(
                            316,
                            title = "Парфюмерия, косметика",
                            isFinal = false
                        ),
                        SurveyAnswer(
                            317,
                            title = "Отвалите",
                            isFinal = true
                        ),
                    )
                ),
                SurveyQuestion(
                    4,
                    "type",
                    "Какой у вас тип бизнеса",
                    listOf(
                        SurveyAnswer(
                            401,
                            title = "Продажа товаров",
                            isFinal = false
                        ),
                        SurveyAnswer(
                            402,
                            title = "Услуги",
                            isFinal = false
                        ),
                        SurveyAnswer(
                            403,
                            title = "Производство",
                            isFinal = false
                        ),
                        SurveyAnswer(
                            404,
                            title = "Производство и продажа",
                            isFinal = false
                        ),
                        SurveyAnswer(
                            405,
                            title = "Теперь точно отвалите",
                            isFinal = true
                        )
                    )
                ),
                SurveyQuestion(
                    5,
                    "frequency",
                    "Как часто вам нужна доставка",
                    listOf(
                        SurveyAnswer(
                            501,
                            title = "Изредка",
                            isFinal = false
                        ),
                        SurveyAnswer(
                            502,
                            title = "Несколько раз в день",
                            isFinal = false
                        ),
                        SurveyAnswer(
                            503,
                            title = "Несколько раз в месяц",
                            isFinal = false
                        ),
                        SurveyAnswer(
                            504,
                            title = "Несколько раз в неделю",
                            isFinal = false
                        ),
                    )
                )
            )
        )
    }

    /**
     * Falls back to the Unix epoch when nothing is stored. The first loadSurvey on a device
     * therefore sees a gap of decades and queries the server for any realistic interval.
     */
    private fun getLastTimestamp(): DateTime {
        val lastTime = storage.getJson(lastSurveyKey) ?: return DateTime(0)
        return DateTime.parse(lastTime)
    }

    /**
     * Queries the server only when more than surveySegmentationRequestInterval has passed since the last
     * successful query. Otherwise it returns the cached survey.
     */
    fun loadSurvey(): Single<ValueHolder<Survey?>> {
        // Captured before the request, so the stored timestamp marks when the query started rather
        // than when it finished.
        val currentTime = clock.now2()
        // abs() keeps the gap positive if the clock was set back below the stored time. For
        // example, stored 12:00 and now 11:00 gives one hour, not a negative duration that could
        // never exceed the interval.
        val timeSinceLast = Duration(getLastTimestamp(), currentTime).abs()
        val minTime = appConfigProvider.getAppServerConfig().surveySegmentationRequestInterval
        // The comparison is strict: with a one-hour interval, a gap of exactly one hour still
        // serves the cache, while 61 minutes triggers a query. The timestamp is written only in
        // doOnSuccess, so a failed query keeps the old time and the next call tries again.
        if (minTime < timeSinceLast) {
            // The callback result is cast to ValueHolder<Survey?>, and the generic argument is
            // erased at runtime, so the cast is unchecked and needs the suppression.
            @Suppress("UNCHECKED_CAST")
            return surveyApi.queryUnfinishedSurvey()
                .map { SurveyResponseCallback(this, 1).invoke(it) as ValueHolder<Survey?> }
                .doOnSuccess { survey -> storage.putString(lastSurveyKey, currentTime.toString()) }
        } else {
            // If nothing is cached, the holder is empty.
            return Single.fromCallable { ValueHolder(currentSurvey) }
        }
    }

    /**
     * Returns a Completable that completes once the server accepts the answers. ignoreElement
     * discards the value emitted by submitSurveyResult.
     */
    fun submitSurvey(survey: Survey): Completable {
        // Only answers up to the first unanswered question are submitted
        var skipRest = false
        // Example: answers on questions 1 and 3 but not on 2 yield only the pair for question 1,
        // because the flag set at question 2 also drops question 3. If question 1 is unanswered,
        // the request carries an empty list.
        val answers = survey.questions.mapNotNull { question ->
            val answer = question.selectedAnswer
            if (!skipRest && answer != null) {
                SelectedAnswerDto(question.id, answer.id)
            } else {
                // Once set, the flag is never cleared, so every later question maps to null
                // whatever its selection.
                skipRest = true
                null
            }
        }

        // The identity check (===) in doOnSuccess clears the cache only when the caller submitted
        // the very object held in currentSurvey. A copy or a different survey leaves it in place,
        // and a failed request leaves it untouched.
        return surveyApi.submitSurveyResult(SurveyResultRequest(answers))
            .doOnSuccess { if (currentSurvey === survey) currentSurvey = null }
            .ignoreElement()
    }
}
