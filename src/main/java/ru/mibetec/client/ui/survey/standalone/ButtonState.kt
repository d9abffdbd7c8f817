/*
 * Display states the survey screen applies to its action button and fab.
 */
package ru.mibetec.client.ui.survey.standalone

enum class ButtonState { ACTIVE, INACTIVE, HIDDEN }
