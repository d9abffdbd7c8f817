package intents

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a WhatsApp chat with the given phone number (its digits only) through the wa.me link. */
fun Context.startWhatsAppChat(phone: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + phone.filter { it.isDigit() }))
    startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
