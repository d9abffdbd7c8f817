/*
 * Implements NpsSurveyRepository around an NpsSurveyApi and adds no members of its own.
 */
package nps

import ru.mibetec.client.model.nps_survey.NpsSurveyApi

class NpsSurveyRepositoryImpl(
    val api: NpsSurveyApi
) : NpsSurveyRepository {
}
