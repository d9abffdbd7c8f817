package app.survey

import app.core.time.Clock2
import appconfig.AppConfigProvider
import appconfig2.AppServerConfig
import auth.AuthProvider
import com.talledor.base.jsonstorage.JsonSection
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import network.BaseResponse
import org.joda.time.DateTime
import org.joda.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.mibetec.model.survey.remote.SurveyApi
import survey.SurveyAnswerDto
import survey2.SelectedAnswerDto
import survey2.SurveyQuestionDto
import survey2.SurveyResponse
import survey2.SurveyResultRequest
import java.lang.reflect.Proxy

/** Jobs 11 and 65: the user-type survey is fetched at most once per interval, answered and dropped on logout. */
class SurveyRepositoryTest {

    /**
     * A PublishSubject holds no value, so the repository sees nothing until a test emits; emitting
     * true keeps the cached survey, emitting false clears it.
     */
    private val authorization = PublishSubject.create<Boolean>()
    private var requests = 0
    private var response = SurveyResponse(
        listOf(
            SurveyQuestionDto(1, "for_what", "For whom?", listOf(answer(11, "personal", "Myself", true), answer(12, "business", "A business", false))),
            SurveyQuestionDto(2, "goods", "What?", listOf(answer(21, null, "Documents", false))),
            SurveyQuestionDto(3, "frequency", "How often?", listOf(answer(31, null, "Daily", false)))
        )
    )
    private val submitted = mutableListOf<SurveyResultRequest>()
    private var now = DateTime(2026, 3, 1, 12, 0)

    private val api = object : SurveyApi {
        // Each subscription counts one request and returns whatever response holds at that moment,
        // not at construction.
        override fun queryUnfinishedSurvey(): Single<SurveyResponse> = Single.fromCallable { requests++; response }
        override fun submitSurveyResult(request: SurveyResultRequest): Single<BaseResponse> =
            Single.fromCallable { submitted += request; BaseResponse() }
    }

    /**
     * Any method other than observeAuthorization throws UnsupportedOperationException, so the
     * repository may call only that one on auth.
     */
    private val auth = Proxy.newProxyInstance(AuthProvider::class.java.classLoader, arrayOf(AuthProvider::class.java)) { _, method, _ ->
        if (method.name == "observeAuthorization") authorization else throw UnsupportedOperationException(method.name)
    } as AuthProvider

    private val config = object : AppConfigProvider {
        override fun refreshAppServerConfig(): Single<*> = Single.just(Unit)
        override fun getAppClientConfig() = throw UnsupportedOperationException()
        override fun getAppServerConfig() = serverConfig(Duration.standardMinutes(10))
        override val appServerConfigNetworkResource get() = throw UnsupportedOperationException()
        override val appClientConfigNetworkResource get() = throw UnsupportedOperationException()
    }

    private val clock = object : Clock2 {
        override fun now() = now
        override fun now2() = now
        override fun today() = now.toLocalDate()
    }

    private val repository = SurveyRepository(api, auth, JsonSection(emptyMap()), config, clock)

    @Test
    fun `the survey is fetched once per interval and the cached one is handed out in between`() {
        val first = repository.loadSurvey().blockingGet().value!!
        assertEquals(1, requests)
        assertSame(first, repository.currentSurvey)
        assertEquals(listOf(1, 2, 3), first.questions.map { it.id })
        val personal = first.questions[0].possibleAnswers[0]
        assertEquals("Myself", personal.title)
        assertTrue(personal.isFinal)
        assertEquals("personal", first.forWhatQuestion!!.possibleAnswers[0].code)

        // Ten minutes is exactly the interval, and the cached survey still comes back with no
        // second request; at eleven minutes the API is asked again.
        now = now.plusMinutes(10)
        assertSame(first, repository.loadSurvey().blockingGet().value)
        assertEquals(1, requests)

        now = now.plusMinutes(1)
        repository.loadSurvey().blockingGet()
        assertEquals(2, requests)
    }

    @Test
    fun `answers stop at the first unanswered question and a sent survey is dropped`() {
        val survey = repository.loadSurvey().blockingGet().value!!
        // Question 1 gets answer 12, question 2 stays unanswered and question 3 gets answer 31;
        // only (1, 12) is sent because the answers end at question 2.
        survey.questions[0].selectedAnswer = survey.questions[0].possibleAnswers[1]
        survey.questions[2].selectedAnswer = survey.questions[2].possibleAnswers[0]

        repository.submitSurvey(survey).blockingAwait()

        assertEquals(listOf(SelectedAnswerDto(1, 12)), submitted.single().answers)
        assertNull(repository.currentSurvey)
    }

    @Test
    fun `a survey without the user-type question is empty, and logging out drops the cached one`() {
        val cached = repository.loadSurvey().blockingGet().value
        // The new answer lacks the for_what question, so the next load yields an empty value yet
        // leaves the earlier survey cached.
        response = SurveyResponse(listOf(SurveyQuestionDto(2, "goods", "What?", listOf(answer(21, null, "Documents", false)))))
        now = now.plusHours(1)

        assertNull(repository.loadSurvey().blockingGet().value)
        assertSame(cached, repository.currentSurvey)

        authorization.onNext(true)
        assertSame(cached, repository.currentSurvey)
        authorization.onNext(false)
        assertNull(repository.currentSurvey)
    }

    private fun answer(id: Int, code: String?, title: String, isFinal: Boolean) =
        SurveyAnswerDto(id, code, title, null, null, isFinal)

    /** Only the survey interval is read; the other fields stay unset. */
    private fun serverConfig(interval: Duration): AppServerConfig {
        // allocateInstance creates the object without running a constructor, so every field except
        // the one set by reflection below keeps its JVM default of null, zero or false.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        val config = unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, AppServerConfig::class.java) as AppServerConfig
        AppServerConfig::class.java.getDeclaredField("surveySegmentationRequestInterval").apply { isAccessible = true }.set(config, interval)
        return config
    }
}
