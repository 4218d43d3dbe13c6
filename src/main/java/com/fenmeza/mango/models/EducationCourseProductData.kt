/*
 * Wraps one product ID so it can travel by Java serialization or an Android Parcel, where
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.fenmeza.mango.models

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class EducationCourseProductData(val productId: String): Serializable, Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EducationCourseProductData> {
        override fun createFromParcel(parcel: Parcel): EducationCourseProductData {
            return EducationCourseProductData(parcel)
        }

        override fun newArray(size: Int): Array<EducationCourseProductData?> {
            return arrayOfNulls(size)
        }
    }
}
