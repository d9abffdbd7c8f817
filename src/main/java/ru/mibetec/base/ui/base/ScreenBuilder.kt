package ru.mibetec.base.ui.base

import android.os.Parcelable
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * Builds the first screen of a flow; it is Parcelable so that a flow fragment can carry it in its
 * arguments.
 */
interface ScreenBuilder : Parcelable {
    fun getFragmentCreators(): FragmentScreen
}
