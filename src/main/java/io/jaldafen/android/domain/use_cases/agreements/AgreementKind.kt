package io.jaldafen.android.domain.use_cases.agreements

/** An agreement's kind, the same key the chat input's agreement lines and toggles carry. */
typealias AgreementKind = String

/** The consent lines name the agreement kind so. */
typealias cqd = AgreementKind
