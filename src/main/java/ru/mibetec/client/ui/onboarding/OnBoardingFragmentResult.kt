/*
 * Lists two onboarding outcomes, skip or create order, with their result key.
 */
package ru.mibetec.client.ui.onboarding

enum class OnBoardingFragmentResult {
    SKIP,
    CREATE_ORDER;

    companion object {
        const val RESULT_KEY = "OnBoardingFragmentResult"
    }
}
