package app.scheduling

/** The application as the onboarding presenter takes it, to restart the process after a reset. */
interface ApplicationRestarter
