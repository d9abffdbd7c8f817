package nps

/**
 * NPS survey source; [NpsSurveyRepositoryImpl] holds the survey API that the presenter calls.
 */
interface NpsSurveyRepository
