package app.navigation

import com.github.terrakok.cicerone.androidx.Creator

/** A screen's creator as the app's shared callbacks implement it: Cicerone's Creator over any argument. */
interface IntentCreator : Creator<Any, Any>
