package ru.mibetec.model.carrot

import com.google.gson.annotations.SerializedName

data class CarrotUserResponse(

    @SerializedName("carrot_quest_user")
    val user: User?
) {
    data class User(

        @SerializedName("carrot_quest_user_id")
        val id: Int?,

        @SerializedName("carrot_quest_user_hash")
        val hash: String?
    ) {
        /** [id] under the name that CarrotUser's mapping reads. */
        val userId: Int? get() = id

        /** [hash] under the name that CarrotUser's mapping reads. */
        val userHash: String? get() = hash
    }
}
