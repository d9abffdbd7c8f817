package io.jaldafen.android.domain.use_cases.agreements

/** The agreements the user has given in a conversation; a new conversation starts with none. */
enum class AgreementStatus { NONE }
