package ru.mibetec.model.holiday

/**
 * Picks the holiday whose splash and launcher icon are shown, and switches the launcher alias.
 */
interface HolidayProvider {
    fun getActiveHoliday(): Holiday?

    fun updateLauncherAlias(holiday: Holiday?)

    /** Goes back to the default splash and icon. */
    fun disableHoliday() = updateLauncherAlias(null)
}
