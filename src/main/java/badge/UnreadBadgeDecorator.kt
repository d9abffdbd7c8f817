package badge

import android.content.Context

/** The Context the profile menu loads its unread-notifications badge image from. */
class UnreadBadgeDecorator(val context: Context)
