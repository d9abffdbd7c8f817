/*
 * Holds the current survey and receives its replacement whenever it changes.
 */
package ru.mibetec.client.ui.survey.single

import ru.mibetec.model.survey.local.Survey

interface SurveyHost {
    val survey: Survey

    fun onSurveyChanged(updatedSurvey: Survey)
}
