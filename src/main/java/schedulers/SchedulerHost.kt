package schedulers

/** Marks the application class as the owner of the app's schedulers. */
interface SchedulerHost
