/*
 * Holds one pop-up message: id, JSON body source, expiry time, background colour.
 */
package popupmessage

data class PopUpMessageEntity(
    val id: String,
    val sourceBodyJson: String,
    val expirationTime: Long,
    val backgroundColor: String
)
