package app.survey

import auth.AuthProvider
import app.core.time.Clock2
import appconfig.AppConfigProvider
import com.talledor.base.jsonstorage.KeyValueStorage
import io.reactivex.Completable
import io.reactivex.Single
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
 * limit comes from minSurveyRequestInterval in the server config.
 */
class SurveyRepository(
    private val api: SurveyApi,
    authProvider: AuthProvider,
    private val storage: KeyValueStorage,
    private val appConfigProvider: AppConfigProvider,
    private val clock: Clock2
) {
    /**
     * Holds the last survey mapped from the server. It is cleared on logout, and after a
     * successful submit of this same instance.
     */
    var currentSurvey: Survey? = null
    private val lastSurveyKey = "last_survey_request_timestamp"

    /**
     * A switch to an unauthorized state drops the cached survey, so the next account never sees
     * the previous account's survey.
     */
    init {
        (authProvider.userStates).filter { it.isUnauthorized }.subscribe { currentSurvey = null }
    }

    companion object {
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
                            isSelected = true
                        ),
                        SurveyAnswer(
                            102,
                            "business",
                            "Для бизнеса",
                            isSelected = false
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
                            text = "Доставлять заказы клиентам",
                            isSelected = false
                        ),
                        SurveyAnswer(
                            202,
                            text = "Привозить материалы для моего бизнеса",
                            isSelected = false
                        ),
                        SurveyAnswer(
                            203,
                            text = "Организовать доставку документов",
                            isSelected = false
                        ),
                        SurveyAnswer(
                            204,
                            text = "Организовать доставку в маркетплейсы",
                            isSelected = false
                        ),
                        SurveyAnswer(
                            205,
                            text = "Возить товары на склады, магазины, шоурумы",
                            isSelected = false
                        ),
                        SurveyAnswer(
                            206,
                            text = "Другое",
                            isSelected = true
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
                            text = "Документы",
                            isSelected = false
                        ),
                        SurveyAnswer(
                            302,
                            text = "Одежда, обувь, аксессуары",
                            isSelected = false
                        ),
                        SurveyAnswer(303, text = "Ткани", isSelected = false),
                        SurveyAnswer(
                            304,
                            text = "Продукты",
                            isSelected = false
                        ),
                        SurveyAnswer(
                            305,
                            text = "Рестораны, Кафе",
                            isSelected = false
                        ),
                        SurveyAnswer(
                            306,
                            text = "Кондитерские изделия",
                            isSelected = false
                        ),
                        SurveyAnswer(
                            307,
                            text = "Документы",
                            isSelected = false
                        ),
                        SurveyAnswer(
                            308,
                            text = "Цветы",
                            isSelected = false
                        ),
                        SurveyAnswer(
                            309,
                            text = "Медицина, Фармацевтика",
                            isSelected = false
                        ),
                        SurveyAnswer(
                            310,
                            text = "Полиграфия, печатная продукция",
                            isSelected = false
                        ),
                        SurveyAnswer(
                            311,
                            text = "Авто, Автотовары",
                            isSelected = false
                        ),
                        SurveyAnswer(
                            312,
                            text = "Мебель, товары для дома",
                            isSelected = false
                        ),
                        SurveyAnswer(
                            313,
                            text = "Электроника, бытовая техника",
                            isSelected = false
                        ),
                        SurveyAnswer(
                            314,
                            text = "Стройматериалы, сад",
                            isSelected = false
                        ),
                        SurveyAnswer(
                            315,
                            text = "Промышленное оборудование",
                            isSelected = false
                        ),
                        SurveyAnswer(
                            316,
                            text = "Парфюмерия, косметика",
                            isSelected = false
                        ),
                        SurveyAnswer(
                            317,
                            text = "Отвалите",
                            isSelected = true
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
                            text = "Продажа товаров",
                            isSelected = false
                        ),
                        SurveyAnswer(
                            402,
                            text = "Услуги",
                            isSelected = false
                        ),
                        SurveyAnswer(
                            403,
                            text = "Производство",
                            isSelected = false
                        ),
                        SurveyAnswer(
                            404,
                            text = "Производство и продажа",
                            isSelected = false
                        ),
                        SurveyAnswer(
                            405,
                            text = "Теперь точно отвалите",
                            isSelected = true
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
                            text = "Изредка",
                            isSelected = false
                        ),
                        SurveyAnswer(
                            502,
                            text = "Несколько раз в день",
                            isSelected = false
                        ),
                        SurveyAnswer(
                            503,
                            text = "Несколько раз в месяц",
                            isSelected = false
                        ),
                        SurveyAnswer(
                            504,
                            text = "Несколько раз в неделю",
                            isSelected = false
                        ),
                    )
                )
            )
        )
    }

    private fun getLastTimestamp(): DateTime {
        // With no stored timestamp the epoch is used. The interval since then is larger than any
        // configured minimum, so the first call always queries the server.
        val lastTime = storage.getJson(lastSurveyKey) ?: return DateTime(0)
        // The stored value is DateTime.toString() output written by loadSurvey, which
        // DateTime.parse reads back.
        return DateTime.parse(lastTime)
    }

    /**
     * Queries the server only when more than minSurveyRequestInterval has passed since the last
     * successful query. Otherwise it returns the cached survey.
     */
    fun loadSurvey(): Single<Survey> {
        // The time is taken before the request starts, so the stored timestamp marks the start of
        // the request, not its completion.
        val currentTime = clock.now2()
        // abs() keeps the interval positive if the stored time is later than now, for example
        // after a clock change. Such a gap is still compared by size alone.
        val timeSinceLast = Duration(getLastTimestamp(), currentTime).abs()
        val minTime = appConfigProvider.getAppServerConfig().minSurveyRequestInterval
        // The comparison is strict. If exactly the minimum interval has passed, the cached survey
        // is returned.
        if (minTime < timeSinceLast) {
            // The cache is replaced while mapping. The timestamp is stored only on success, so a
            // failed request can be retried at once.
            return api.queryUnfinishedSurvey()
                .map { dto ->
                    Survey(questions = dto.questions.map { questionDto ->
                        SurveyQuestion(
                            questionId = questionDto.questionId,
                            tag = questionDto.tag,
                            header = questionDto.header,
                            answers = questionDto.answers.map { answerDto ->
                                SurveyAnswer(
                                    answerId = answerDto.answerId,
                                    isSelected = answerDto.isSelected,
                                    text = answerDto.text,
                                    tag = answerDto.tag
                                )
                            }
                        )
                    }).also { currentSurvey = it }
                }
                .doOnSuccess { survey -> storage.putJson(lastSurveyKey, currentTime.toString()) }
        } else {
            // If nothing is cached, the callable returns null. RxJava 2 turns that into an error
            // instead of emitting a value.
            return Single.fromCallable<Survey> { currentSurvey }
        }
    }

    fun submitSurvey(survey: Survey): Completable {
        // Only answers up to the first unanswered question are submitted
        var skipRest = false
        // Example: questions 1 and 2 answered, 3 unanswered, 4 answered gives answers for 1 and 2
        // only. An empty survey sends an empty list.
        val answers = survey.questions.mapNotNull { question ->
            val answer = question.selectedAnswer
            if (!skipRest && answer != null) {
                SelectedAnswerDto(question.questionId, answer.answerId)
            } else {
                // Once set, the flag stays set, so answered questions after the first gap are
                // dropped too.
                skipRest = true
                null
            }
        }

        // The cache is cleared only when it is the identical instance that was submitted. A survey
        // loaded while the submit was in flight is kept.
        return api.submitSurveyResult(SurveyResultRequest(answers))
            .doOnSuccess { if (currentSurvey === survey) currentSurvey = null }
            .ignoreElement()
    }
}
