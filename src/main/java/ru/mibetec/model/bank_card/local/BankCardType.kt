package ru.mibetec.model.bank_card.local

/**
 * VISA and VISA_ELECTRON share "Visa". Stored rows use the constant name, so renaming constants
 * breaks existing rows.
 */
enum class BankCardType(val typeName: String) {

    @P5.b("visa_electron")
    VISA_ELECTRON("Visa"),

    @P5.b("maestro")
    MAESTRO("Maestro"),

    @P5.b("fbf")
    FBF("FBF"),

    @P5.b("dankort")
    DANKORT("Dankort"),

    @P5.b("visa")
    VISA("Visa"),

    @P5.b("mastercard")
    MASTERCARD("MasterCard"),

    @P5.b("AMEX")
    AMEX("AmEx"),

    @P5.b("diners_club")
    DINERS_CLUB("Diners"),

    @P5.b("discover")
    DISCOVER("Discover"),

    @P5.b("unionpay")
    UNIONPAY("UnionPay"),

    @P5.b("jcb")
    JCB("JCB"),
    ;

    companion object
}
