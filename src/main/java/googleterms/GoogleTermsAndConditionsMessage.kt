package googleterms

/** The row naming the maps terms under suggestions that came from Google. */
class GoogleTermsAndConditionsMessage
