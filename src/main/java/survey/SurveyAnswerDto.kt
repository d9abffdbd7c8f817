/*
 * Gson-mapped survey answer. SerializedName is imported under the alias b, so each @b gives the
 * JSON key for the property below it.
 */
package survey

import com.google.gson.annotations.SerializedName as b

data class SurveyAnswerDto(
        @b("answer_id")
        val answerId: Int?,
        @b("answer_code")
        val answerCode: String?,
        @b("answer")
        val answerTitle: String?,
        @b("question_code")
        val questionCode: String?,
        @b("description_html")
        val descriptionHtml: String?,
        @b("is_final")
        val isFinal: Boolean?) {
  /**
   * Prints answerId as id, answerCode as code and answerTitle as title, not under their property
   * names.
   */
  override fun toString(): String {
    return ("SurveyAnswerDto(id=" + answerId + ", code=" + answerCode + ", title=" + answerTitle
        + ", questionCode=" + questionCode + ", descriptionHtml=" + descriptionHtml + ", isFinal=" + isFinal + ")")
  }
}
