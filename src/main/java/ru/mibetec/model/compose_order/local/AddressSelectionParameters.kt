/*
 * Holds the starting values and settings for an address selection screen: the initial address
 * fields, an optional address id, the address index, the form type, the selection mode, a focus
 * flag and the form filling id. The class is a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must keep exactly the same field order. The nullable Boolean and Long
 * are each preceded by an int presence flag, and enums are written by name. equals, hashCode and
 * toString cover every property.
 */
package ru.mibetec.model.compose_order.local

import android.os.Parcel
import android.os.Parcelable
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.utils.GeoLocation

/**
 * The constructor's parameter order is the order createFromParcel reads in. Reordering parameters
 * here without changing writeToParcel breaks decoding.
 */
class AddressSelectionParameters(
    val initialAddress: String?,
    val initialAddressLocation: GeoLocation?,
    val initialEntranceNumber: String?,
    val initialFloorNumber: String?,
    val initialApartmentNumberAvailable: Boolean?,
    val initialApartmentNumber: String?,
    val initialInvisibleMileNavigationInstructions: String?,
    val addressId: Long?,
    val addressIndex: Int,
    val formType: OrderFormType,
    val mode: AddressSelectionMode,
    val focusNavigationInstructionsOnOpen: Boolean,
    val formFillingId: String,
) : Parcelable {

    /**
     * Returns 0 because no special contents are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in declaration order. This is what lets createFromParcel read them
     * directly as constructor arguments.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(initialAddress)
        dest.writeParcelable(initialAddressLocation, flags)
        dest.writeString(initialEntranceNumber)
        dest.writeString(initialFloorNumber)

        // A nullable Boolean is written as a flag and then a value: null writes 0, true writes 1
        // then 1, and false writes 1 then 0.
        if (initialApartmentNumberAvailable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (initialApartmentNumberAvailable) 1 else 0)
        }

        dest.writeString(initialApartmentNumber)
        dest.writeString(initialInvisibleMileNavigationInstructions)

        // A nullable Long is written the same way: null writes only 0, and 42 writes 1 and then
        // the long 42.
        if (addressId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(addressId)
        }

        dest.writeInt(addressIndex)
        // Both enums are written by name. The reader restores them with valueOf, which throws on
        // an unknown name.
        dest.writeString(formType.name)
        dest.writeString(mode.name)
        // The Boolean is stored as an int, and the reader treats only 1 as true.
        dest.writeInt(if (focusNavigationInstructionsOnOpen) 1 else 0)
        // formFillingId is non-null, which is why the reader can apply !! to it.
        dest.writeString(formFillingId)
    }

    /**
     * Two instances are equal when all thirteen properties match. Nulls are equal to nulls.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressSelectionParameters) return false
        if (initialAddress != other.initialAddress) return false
        if (initialAddressLocation != other.initialAddressLocation) return false
        if (initialEntranceNumber != other.initialEntranceNumber) return false
        if (initialFloorNumber != other.initialFloorNumber) return false
        if (initialApartmentNumberAvailable != other.initialApartmentNumberAvailable) return false
        if (initialApartmentNumber != other.initialApartmentNumber) return false
        if (initialInvisibleMileNavigationInstructions != other.initialInvisibleMileNavigationInstructions) return false
        if (addressId != other.addressId) return false
        if (addressIndex != other.addressIndex) return false
        if (formType != other.formType) return false
        if (mode != other.mode) return false
        if (focusNavigationInstructionsOnOpen != other.focusNavigationInstructionsOnOpen) return false
        if (formFillingId != other.formFillingId) return false
        return true
    }

    /**
     * Hashes the same properties that equals compares, with 31 as the multiplier and 0 for each
     * null. addressIndex contributes its own int value.
     */
    override fun hashCode(): Int {
        var result = initialAddress?.hashCode() ?: 0
        result = 31 * result + (initialAddressLocation?.hashCode() ?: 0)
        result = 31 * result + (initialEntranceNumber?.hashCode() ?: 0)
        result = 31 * result + (initialFloorNumber?.hashCode() ?: 0)
        result = 31 * result + (initialApartmentNumberAvailable?.hashCode() ?: 0)
        result = 31 * result + (initialApartmentNumber?.hashCode() ?: 0)
        result = 31 * result + (initialInvisibleMileNavigationInstructions?.hashCode() ?: 0)
        result = 31 * result + (addressId?.hashCode() ?: 0)
        result = 31 * result + addressIndex.hashCode()
        result = 31 * result + formType.hashCode()
        result = 31 * result + mode.hashCode()
        result = 31 * result + focusNavigationInstructionsOnOpen.hashCode()
        result = 31 * result + formFillingId.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddressSelectionParameters(" +
                "initialAddress=$initialAddress, " +
                "initialAddressLocation=$initialAddressLocation, " +
                "initialEntranceNumber=$initialEntranceNumber, " +
                "initialFloorNumber=$initialFloorNumber, " +
                "initialApartmentNumberAvailable=$initialApartmentNumberAvailable, " +
                "initialApartmentNumber=$initialApartmentNumber, " +
                "initialInvisibleMileNavigationInstructions=$initialInvisibleMileNavigationInstructions, " +
                "addressId=$addressId, " +
                "addressIndex=$addressIndex, " +
                "formType=$formType, " +
                "mode=$mode, " +
                "focusNavigationInstructionsOnOpen=$focusNavigationInstructionsOnOpen, " +
                "formFillingId=$formFillingId" +
                ")"
    }

    /**
     * Named CREATOR so the companion becomes the static CREATOR field that Android uses to
     * unparcel this class.
     */
    companion object CREATOR : Parcelable.Creator<AddressSelectionParameters> {
        override fun createFromParcel(source: Parcel): AddressSelectionParameters {
            // Kotlin evaluates arguments from left to right, so the reads consume the parcel in
            // the order writeToParcel wrote. Each conditional read of a second value happens only
            // after a non-zero flag.
            return AddressSelectionParameters(
                source.readString(),
                source.readParcelable(GeoLocation::class.java.classLoader),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt() == 1,
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readLong(),
                source.readInt(),
                OrderFormType.valueOf(source.readString()!!),
                AddressSelectionMode.valueOf(source.readString()!!),
                source.readInt() == 1,
                source.readString()!!
            )
        }

        /**
         * Required by Parcelable.Creator. It returns an array of the requested size filled with
         * nulls.
         */
        override fun newArray(size: Int): Array<AddressSelectionParameters?> {
            return arrayOfNulls(size)
        }
    }
}
