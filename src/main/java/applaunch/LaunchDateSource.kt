package applaunch

/** What keeps the app's first and previous launch dates ([AppLaunchDates]). */
interface LaunchDateSource
