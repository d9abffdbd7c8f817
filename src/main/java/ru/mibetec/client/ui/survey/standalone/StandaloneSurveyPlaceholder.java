/*
 * Declares an empty final class with no members of its own.
 */
package ru.mibetec.client.ui.survey.standalone;

public final class StandaloneSurveyPlaceholder {
}
