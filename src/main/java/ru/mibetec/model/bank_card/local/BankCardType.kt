/*
 * Card brands with their display names. Gson maps each JSON value through @SerializedName, so
 * "visa_electron" becomes VISA_ELECTRON.
 */
package ru.mibetec.model.bank_card.local

import com.google.gson.annotations.SerializedName

enum class BankCardType(val typeName: String) {

    /**
     * VISA_ELECTRON and VISA share the display name "Visa", so the label alone cannot tell them
     * apart.
     */
    @SerializedName("visa_electron")
    VISA_ELECTRON("Visa"),

    @SerializedName("maestro")
    MAESTRO("Maestro"),

    @SerializedName("fbf")
    FBF("FBF"),

    @SerializedName("dankort")
    DANKORT("Dankort"),

    @SerializedName("visa")
    VISA("Visa"),

    @SerializedName("mastercard")
    MASTERCARD("MasterCard"),

    /**
     * This JSON value is upper case, unlike the others, and Gson only matches it exactly.
     */
    @SerializedName("AMEX")
    AMEX("AmEx"),

    @SerializedName("diners_club")
    DINERS_CLUB("Diners"),

    @SerializedName("discover")
    DISCOVER("Discover"),

    @SerializedName("unionpay")
    UNIONPAY("UnionPay"),

    @SerializedName("jcb")
    JCB("JCB"),
    ;

    companion object
}
