package core

import androidx.appcompat.app.AppCompatActivity

/** The app-compat activity that the toolbar-hosting activities build on. */
abstract class ActivityBase : AppCompatActivity()
