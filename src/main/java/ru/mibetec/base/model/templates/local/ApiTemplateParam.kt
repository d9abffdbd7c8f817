/*
 * Models one named template parameter whose value is one of five typed variants, built from a DTO
 * and written back as a key/type/value JSON object. create picks a Value subclass by the DTO's
 * type string. Each subclass reads its own JSON shape, parcels itself by hand and supplies
 * toJsonValue, which toJsonObject pairs with value.type.
 */
package ru.mibetec.base.model.templates.local

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import java.io.Serializable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime
import org.json.JSONObject
import app.storage.Logger2
import api.template.ApiTemplateParamDto

@Parcelize
data class ApiTemplateParam(
    val key: String,
    val value: Value
) : Parcelable, Serializable {

    companion object {

        /**
         * Fails with a NullPointerException when the DTO has no key, type or value.
         */
        fun create(dto: ApiTemplateParamDto): ApiTemplateParam {
            val key = dto.key!!
            val type = dto.type!!
            val value = dto.value!!
            // Both "float" and "integer" build Number, whose type is "float", so an integer
            // parameter is written back as "float". "float" is read through its string form, which
            // keeps its decimal digits exactly. Any other type string throws
            // IllegalStateException.
            return when(type) {
                "datetime" -> ApiTemplateParam(key, Value.DateTimePrecise(value))
                "text" -> ApiTemplateParam(key, Value.Text(value))
                "float" -> ApiTemplateParam(key, Value.Number(value.asString))
                "money" -> ApiTemplateParam(key, Value.Money(value))
                "datetime_interval" -> ApiTemplateParam(key, Value.DateTimeInterval(value))
                "integer" -> ApiTemplateParam(key, Value.Number(value.asInt))
                else -> error("Unknown value type: $type")
            }
        }
    }

    // Its subclasses write themselves through their own CREATOR, which the parcelize plugin refuses
    // under an annotated base.
    sealed class Value(val type: String) : Parcelable, Serializable {

        data class DateTimeInterval(val from: DateTime, val to: DateTime) : Value("datetime_interval") {
            /**
             * Expects an object with "from" and "to" strings, each parsed by the Joda DateTime
             * constructor.
             */
            constructor(json: JsonElement) : this(DateTime(json.asJsonObject.get("from").asString), DateTime(json.asJsonObject.get("to").asString))

            companion object CREATOR : Parcelable.Creator<DateTimeInterval> {
                // Reads the two instants in the order writeToParcel writes them: from first, then
                // to.
                override fun createFromParcel(parcel: Parcel) = DateTimeInterval(parcel.readSerializable() as DateTime, parcel.readSerializable() as DateTime)
                override fun newArray(size: Int): Array<DateTimeInterval?> = arrayOfNulls(size)
            }

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeSerializable(from)
                dest.writeSerializable(to)
            }

            /**
             * Writes a nested object rather than a string, so this is the only variant whose JSON
             * value is an object.
             */
            override fun toJsonValue(): JSONObject = JSONObject().apply {
                put("from", Logger2.formatDateTime(from))
                put("to", Logger2.formatDateTime(to))
            }
        }

        data class DateTimePrecise(val dateTime: DateTime) : Value("datetime") {
            constructor(json: JsonElement) : this(DateTime(json.asString))

            companion object CREATOR : Parcelable.Creator<DateTimePrecise> {
                override fun createFromParcel(parcel: Parcel) = DateTimePrecise(parcel.readSerializable() as DateTime)
                override fun newArray(size: Int): Array<DateTimePrecise?> = arrayOfNulls(size)
            }

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeSerializable(dateTime)
            }

            override fun toJsonValue(): String = Logger2.formatDateTime(dateTime)
        }

        data class Text(val string: String) : Value("text") {
            constructor(json: JsonElement) : this(json.asString)

            companion object CREATOR : Parcelable.Creator<Text> {
                override fun createFromParcel(parcel: Parcel) = Text(parcel.readString()!!)
                override fun newArray(size: Int): Array<Text?> = arrayOfNulls(size)
            }

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(string)
            }

            override fun toJsonValue(): String = string
        }

        data class Money(val money: BigDecimal) : Value("money") {
            constructor(json: JsonElement) : this(BigDecimal(json.asString))

            companion object CREATOR : Parcelable.Creator<Money> {
                override fun createFromParcel(parcel: Parcel) = Money(parcel.readSerializable() as BigDecimal)
                override fun newArray(size: Int): Array<Money?> = arrayOfNulls(size)
            }

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeSerializable(money)
            }

            /**
             * toPlainString avoids exponent notation, so a value with unscaled 5 and scale -2 is
             * written as "500", not "5E+2".
             */
            override fun toJsonValue(): String = money.toPlainString()
        }

        /**
         * Holds both float and integer parameters, so the type written back is always "float".
         */
        data class Number(val number: BigDecimal) : Value("float") {
            constructor(value: Int) : this(BigDecimal(value))
            /**
             * BigDecimal(Double) keeps the exact binary value, so 0.1 becomes
             * 0.1000000000000000055511151231257827…; the String constructor keeps decimal text
             * exactly.
             */
            constructor(value: Double) : this(BigDecimal(value))
            constructor(string: String) : this(BigDecimal(string))

            companion object CREATOR : Parcelable.Creator<Number> {
                override fun createFromParcel(parcel: Parcel) = Number(parcel.readSerializable() as BigDecimal)
                override fun newArray(size: Int): Array<Number?> = arrayOfNulls(size)
            }

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeSerializable(number)
            }

            /**
             * Converts to Double, so digits beyond double precision are rounded away, e.g.
             * 0.12345678901234567890 loses its last digits.
             */
            override fun toJsonValue(): Double = number.toDouble()
        }

        /**
         * Returns what JSONObject.put stores under "value": a String, a Double or a JSONObject,
         * depending on the subclass.
         */
        abstract fun toJsonValue(): Any
    }
    /**
     * The object keys match the DTO fields that create reads: key, type and value.
     */
    fun toJsonObject(): JSONObject {
        return JSONObject().apply {
            put("key", key)
            put("type", value.type)
            put("value", value.toJsonValue())
        }
    }
}
