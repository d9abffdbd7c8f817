package auth

import android.util.Base64
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonParser

/**
 * Витягує ID користувача з JWT (claim `user_id` та `$user_id:<id>` у `roles`) і з шляху `users/<id>`.
 */
object UserIdParser {

    /** `$user_id:<id>` у значеннях `roles`. */
    val USER_ID_REGEX = "\\\$user_id:(\\d+)".toRegex()

    /** Сегмент шляху `users/<id>`. */
    val USERS_PATH_REGEX = "(?:^|/)users/(\\d+)(?:/|$)".toRegex()

    /**
     * ID користувача з шляху виду `.../users/{id}/...`.
     */
    fun parseUserIdFromPath(path: String?): String? {
        if (path.isNullOrEmpty()) return null
        // Only the first match counts; "superusers/7" does not match.
        return USERS_PATH_REGEX.find(path)?.groupValues?.get(1)
    }

    /** Якщо розпарсити JWT неможливо (немає токена або помилка) або жодного ID не знайдено, повертає null. */
    fun parseUserIdsFromToken(token: String?): LinkedHashSet<String>? {
        if (token.isNullOrEmpty()) return null
        val parts = token.split('.')
        // A JWT needs exactly three dot-separated segments; anything else yields null.
        if (parts.size != 3) return null
        val json = runCatching {
            // The payload is base64url without padding; a decode failure becomes null.
            val decoded = Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
            String(decoded, Charsets.UTF_8)
        }.getOrNull() ?: return null
        val obj = runCatching {
            JsonParser.parseString(json) as? JsonObject
        }.getOrNull() ?: return null
        // Order is kept: the user_id claim first, then role IDs; repeats collapse.
        val out = linkedSetOf<String>()
        runCatching {
            (obj["user_id"] as? JsonPrimitive)?.asString?.let { if (it.isNotEmpty()) out.add(it) }
        }
        // Separate runCatching, so a bad user_id claim does not skip roles.
        runCatching {
            val rolesEl = obj["roles"] ?: return@runCatching
            val values: List<String> = when (rolesEl) {
                is JsonArray -> rolesEl.mapNotNull { (it as? JsonPrimitive)?.asString }
                is JsonPrimitive -> listOf(rolesEl.asString)
                else -> emptyList()
            }
            for (s in values) {
                USER_ID_REGEX.findAll(s).forEach { out.add(it.groupValues[1]) }
            }
        }
        return if (out.isEmpty()) null else out
    }
}
