/*
 * Lists the presenter's flow states and makes them Parcelable by writing only the constant's name,
 * so reading a parcel rebuilds the same constant through valueOf.
 */
package com.ixrerex.iproov.presentation

import android.os.Parcel
import android.os.Parcelable
import com.ixrerex.commons.PersistWith

@PersistWith("IproovState")
@H6.a_2
enum class IproovState: Parcelable {
    UPFRONT_HELP, INITIALIZING, RUNNING, RETRY_HELP, PROGRESS, TOKEN_REQUEST, VALIDATE, ADD_PART;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    class Creator : Parcelable.Creator<IproovState> {
        /**
         * The name read must be one writeToParcel wrote; a null string fails the non-null check
         * and an unknown name makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): IproovState = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<IproovState?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IproovState> = Creator()
    }
}
