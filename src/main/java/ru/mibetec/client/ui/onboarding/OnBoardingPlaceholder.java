/*
 * Declares an empty final class with no fields or methods.
 */
package ru.mibetec.client.ui.onboarding;

public final class OnBoardingPlaceholder {
}
