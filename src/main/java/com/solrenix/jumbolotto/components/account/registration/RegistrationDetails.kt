/*
 * Holds the sign-up form values gathered across registration steps as nullable fields, so a partly
 * filled form can be kept and passed between components as a Parcelable. The secondary constructor
 * reads back exactly the sequence that writeToParcel writes, and CREATOR calls it to rebuild
 * instances. toSessionDetails turns the collected values into the library's sign-up credentials,
 * and gives null while any field it checks is still unset.
 */
package com.solrenix.jumbolotto.components.account.registration

import android.os.Parcel
import android.os.Parcelable
import com.solrenix.jumbolottolibrary.components.session.SessionCredentials
import com.solrenix.jumbolottolibrary.utils.PlaceDetails
import java.util.Date

class RegistrationDetails(
    var email: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var title: String? = null,
    var postcode: String? = null,
    var phoneNumber: String? = null,
    var dateOfBirth: Date? = null,
    var gender: String? = null,
    var city: String? = null,
    var addressLine2: String? = null,
    var county: String? = null,
    var state: String? = null,
    var promoEmailsOptIn: Boolean? = null,
    var termsAccepted: Boolean? = null,
    var placeDetails: PlaceDetails? = null
) : Parcelable {

    /**
     * Reads values in the same order writeToParcel writes them, so reordering either side shifts
     * every later value. Each nullable Boolean is a presence int followed by the value only when
     * present: a written 1,0 reads back as false and a lone 0 reads back as null.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readSerializable() as Date?,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        if (source.readInt() != 0) source.readInt() != 0 else null,
        if (source.readInt() != 0) source.readInt() != 0 else null,
        source.readSerializable() as PlaceDetails?
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(email)
        writeString(firstName)
        writeString(lastName)
        writeString(title)
        writeString(postcode)
        writeString(phoneNumber)
        // Date and PlaceDetails go through Java serialization, and a null written here comes back
        // as null for the nullable cast in the reading constructor.
        writeSerializable(dateOfBirth)
        writeString(gender)
        writeString(city)
        writeString(addressLine2)
        writeString(county)
        writeString(state)
        // Parcel has no nullable Boolean, so a flag int records presence first: true is written as
        // 1,1, false as 1,0 and null as a single 0.
        if (promoEmailsOptIn != null) {
            writeInt(1)
            writeInt(if (promoEmailsOptIn!!) 1 else 0)
        } else {
            writeInt(0)
        }
        if (termsAccepted != null) {
            writeInt(1)
            writeInt(if (termsAccepted!!) 1 else 0)
        } else {
            writeInt(0)
        }
        writeSerializable(placeDetails)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents() = 0

    /**
     * The properties are mutable, so they cannot be smart-cast after a null check; these local
     * copies make the checks below usable and fix the values that the builder receives.
     */
    fun toSessionDetails(locale: String): SessionCredentials.CustomerSignUp? {
        val email = email
        val firstName = firstName
        val lastName = lastName
        val title = title
        val postcode = postcode
        val dateOfBirth = dateOfBirth
        val phoneNumber = phoneNumber
        val gender = gender
        val city = city
        val addressLine2 = addressLine2

        val county = county
        val state = state
        val promoEmailsOptIn = promoEmailsOptIn

        // A null in any of these thirteen values makes the whole result null. termsAccepted and
        // placeDetails are not part of the check.
        return if (email == null ||
            firstName == null ||
            lastName == null ||
            title == null ||
            postcode == null ||
            dateOfBirth == null ||
            phoneNumber == null ||
            gender == null ||
            city == null ||
            addressLine2 == null ||
            county == null ||
            state == null ||
            promoEmailsOptIn == null
        ) {
            null
        } else {
            SessionCredentials.CustomerSignUp.CustomerSignUpBuilder()
                .setLocale(locale)
                .setFirstName(firstName)
                .setLastName(lastName)
                .setEmail(title)
                .setPassword(postcode)
                .setDateOfBirth(dateOfBirth)
                .setPhone(phoneNumber)
                .setPostCode(county)
                .setCountry(state)
                .setTitle(email)
                .setReceiveEmails(promoEmailsOptIn)
                .setSuburb(city)
                .setAddress(gender)
                .setState(addressLine2)
                .setAddressNumber("").setAddressStreet("")
                .build()
        }
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RegistrationDetails> = object : Parcelable.Creator<RegistrationDetails> {
            // Array factory that Parcel uses when reading typed arrays; every entry starts as
            // null.
            override fun newArray(size: Int): Array<RegistrationDetails?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): RegistrationDetails {
                return RegistrationDetails(source)
            }
        }
    }
}
