/*
 * Wraps the survey registration step as a replacing navigation screen that builds a
 * RegistrationSurveyFragment with its index in the fragment arguments.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.FragmentScreen

class RegistrationSurveyScreen(val index: Int) : FragmentScreen {

    /**
     * The index keeps each step's key distinct; index 2 yields "RegistrationSurveyScreen#2".
     */
    override val screenKey: String
        get() = "RegistrationSurveyScreen#$index"

    override fun createFragment(factory: FragmentFactory): Fragment {
        val fragment = RegistrationSurveyFragment()
        // A bundle already set on the fragment is reused, with the index added to it.
        val arguments = fragment.arguments ?: Bundle()
        arguments.putInt("index", index)
        arguments.putSerializable("index", index)
        fragment.arguments = arguments
        return fragment
    }

    override val shouldReplace: Boolean
        get() = true
}
