/*
 * Maps a survey code to its UserType: null stays null, and an unmatched code becomes UNKNOWN.
 */
package survey

import ru.mibetec.client.model.shared.survey.UserType

object UserTypeLookup {

  @JvmStatic
  fun findUserTypeBySurveyCode(surveyCode: String?) = if (surveyCode == null) null
      else UserType.entries.find { it.surveyCode == surveyCode } ?: UserType.UNKNOWN
}
