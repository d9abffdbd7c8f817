package io.jaldafen.android.presentation.container

/**
 * Destination of the SDK container.
 */
sealed interface ContainerDestination {
  /** A destination identified by its fully-qualified class name. */
  data class Named(val className: String) : ContainerDestination

  /** The app's launcher destination. */
  data object AppLauncher : ContainerDestination
}
