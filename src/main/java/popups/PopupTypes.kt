package popups

import types.ConversationType

/**
 * Utility class to determine whenever type is a popup type.
 */
object PopupTypes {

    /**
     * List of popup types.
     */
    val popupTypes: Set<String> = setOf(
            ConversationType.POPUP_BIG.stringValue,
            ConversationType.POPUP_SMALL.stringValue,
            ConversationType.BLOCK_POPUP_BIG.stringValue,
            ConversationType.BLOCK_POPUP_SMALL.stringValue
    )

    /**
     * Checks whenever type is a popup type.
     */
    fun isPopupType(type: String?): Boolean {
        // A null type is never a popup type. Matching is an exact, case-sensitive lookup among the
        // four stringValue entries.
        return type != null && popupTypes.contains(type)
    }
}
