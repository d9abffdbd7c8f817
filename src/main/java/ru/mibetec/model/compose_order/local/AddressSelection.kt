/*
 * Holds one chosen address with its entrance, floor, apartment, contact and note details, and
 * carries it between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel use one fixed field order, which is not the constructor order, so any
 * change to one must be made to the other. Nullable Booleans and the nullable suggestion provider
 * are written as an int presence flag followed by the value. equals, hashCode and toString cover
 * every property by value.
 */
package ru.mibetec.model.compose_order.local

import android.os.Parcel
import android.os.Parcelable
import ru.mibetec.base.utils.GeoLocation
import ru.mibetec.model.address_suggestion.local.AddressSuggestionsSource
import ru.mibetec.model.compose_order.AddressSelectionType

/**
 * createFromParcel reads values in parcel order and then passes them to this constructor in
 * constructor order. Many parameters are adjacent Strings, so swapping two of them compiles but
 * silently exchanges their values.
 */
class AddressSelection(
    val index: Int,
    val apartmentNumberAvailable: Boolean?,
    val isExactAddress: Boolean?,
    val address: String,
    val entranceNumber: String?,
    val floorNumber: String?,
    val apartmentNumber: String?,
    val invisibleMileNavigationInstructions: String?,
    val contactName: String?,
    val phoneNumber: String?,
    val note: String?,
    val location: GeoLocation?,
    val suggestionProvider: AddressSuggestionsSource?,
    val selectedType: AddressSelectionType,
) : Parcelable {

    /**
     * Returns 0 because no special contents are flagged for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write here must line up with a read at the same position in createFromParcel. A Parcel
     * carries no field names, so a skipped or reordered write shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(index)
        // The enum is written by its name. On reading, valueOf throws if the name matches no
        // constant.
        dest.writeString(selectedType.name)
        dest.writeString(address)
        dest.writeString(entranceNumber)
        dest.writeString(floorNumber)

        // A nullable Boolean becomes a flag and then a value: null writes 0 only, true writes 1
        // then 1, and false writes 1 then 0.
        if (apartmentNumberAvailable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (apartmentNumberAvailable) 1 else 0)
        }

        dest.writeString(apartmentNumber)
        dest.writeString(invisibleMileNavigationInstructions)
        // location may be null. writeParcelable writes a null marker in that case, and
        // readParcelable then returns null.
        dest.writeParcelable(location, flags)

        // Uses the same presence-flag encoding as apartmentNumberAvailable, so the reader handles
        // both fields the same way.
        if (isExactAddress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isExactAddress) 1 else 0)
        }

        // The provider enum is written by name after a flag of 1. A null provider writes only the
        // flag 0, so no string follows it.
        if (suggestionProvider == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(suggestionProvider.name)
        }

        dest.writeString(contactName)
        dest.writeString(phoneNumber)
        dest.writeString(note)
    }

    /**
     * Two instances are equal when every property matches. Nullable properties count as equal when
     * both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressSelection) return false
        if (index != other.index) return false
        if (selectedType != other.selectedType) return false
        if (address != other.address) return false
        if (entranceNumber != other.entranceNumber) return false
        if (floorNumber != other.floorNumber) return false
        if (apartmentNumberAvailable != other.apartmentNumberAvailable) return false
        if (apartmentNumber != other.apartmentNumber) return false
        if (invisibleMileNavigationInstructions != other.invisibleMileNavigationInstructions) return false
        if (location != other.location) return false
        if (isExactAddress != other.isExactAddress) return false
        if (suggestionProvider != other.suggestionProvider) return false
        if (contactName != other.contactName) return false
        if (phoneNumber != other.phoneNumber) return false
        if (note != other.note) return false
        return true
    }

    /**
     * Combines the same properties that equals compares, with a multiplier of 31 and 0 for each
     * null. Instances that are equal therefore always produce the same hash.
     */
    override fun hashCode(): Int {
        var result = index
        result = 31 * result + selectedType.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + (entranceNumber?.hashCode() ?: 0)
        result = 31 * result + (floorNumber?.hashCode() ?: 0)
        result = 31 * result + (apartmentNumberAvailable?.hashCode() ?: 0)
        result = 31 * result + (apartmentNumber?.hashCode() ?: 0)
        result = 31 * result + (invisibleMileNavigationInstructions?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (isExactAddress?.hashCode() ?: 0)
        result = 31 * result + (suggestionProvider?.hashCode() ?: 0)
        result = 31 * result + (contactName?.hashCode() ?: 0)
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + (note?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AddressSelection(" +
                "index=$index, " +
                "selectedType=$selectedType, " +
                "address=$address, " +
                "entranceNumber=$entranceNumber, " +
                "floorNumber=$floorNumber, " +
                "apartmentNumberAvailable=$apartmentNumberAvailable, " +
                "apartmentNumber=$apartmentNumber, " +
                "invisibleMileNavigationInstructions=$invisibleMileNavigationInstructions, " +
                "location=$location, " +
                "isExactAddress=$isExactAddress, " +
                "suggestionProvider=$suggestionProvider, " +
                "contactName=$contactName, " +
                "phoneNumber=$phoneNumber, " +
                "note=$note" +
                ")"
    }

    /**
     * Named CREATOR so the companion becomes the static CREATOR field that Android looks up when
     * unparcelling this class.
     */
    companion object CREATOR : Parcelable.Creator<AddressSelection> {
        override fun createFromParcel(source: Parcel): AddressSelection {
            val index = source.readInt()
            // The !! throws on a null string. writeToParcel always writes a non-null name here, so
            // this holds for parcels it produced.
            val selectedType = AddressSelectionType.valueOf(source.readString()!!)
            val address = source.readString()!!
            val entranceNumber = source.readString()
            val floorNumber = source.readString()
            // The second readInt runs only when the flag is non-zero, which matches the writer.
            // For example, the ints 1 and 0 decode to false, and a single 0 decodes to null.
            val apartmentNumberAvailable = if (source.readInt() == 0) null else source.readInt() == 1
            val apartmentNumber = source.readString()
            val invisibleMileNavigationInstructions = source.readString()
            // GeoLocation's class loader is passed so that the Parcelable class can be resolved.
            val location = source.readParcelable<GeoLocation>(GeoLocation::class.java.classLoader)
            val isExactAddress = if (source.readInt() == 0) null else source.readInt() == 1
            // When the flag is 0, no string is read, which keeps the parcel in step with the
            // writer.
            val suggestionProvider = if (source.readInt() == 0) {
                null
            } else {
                AddressSuggestionsSource.valueOf(source.readString()!!)
            }
            val contactName = source.readString()
            val phoneNumber = source.readString()
            val note = source.readString()

            // The arguments follow constructor order, not the parcel order used by the reads
            // above.
            return AddressSelection(
                index,
                apartmentNumberAvailable,
                isExactAddress,
                address,
                entranceNumber,
                floorNumber,
                apartmentNumber,
                invisibleMileNavigationInstructions,
                contactName,
                phoneNumber,
                note,
                location,
                suggestionProvider,
                selectedType
            )
        }

        /**
         * Required by Parcelable.Creator. It returns an array of the given size filled with nulls.
         */
        override fun newArray(size: Int): Array<AddressSelection?> {
            return arrayOfNulls(size)
        }
    }
}
