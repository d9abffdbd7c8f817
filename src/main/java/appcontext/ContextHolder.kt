package appcontext

import android.content.Context

/**
 * Holds the application context for the component's app-module binding.
 */
class ContextHolder(val context: Context)
