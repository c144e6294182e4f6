/*
 * Defines three parcelable Modo screens, Login, Register and Social, each creating its matching
 * auth fragment. The private constructor leaves AuthScreens as a namespace only. Every screen
 * writes a single int to the parcel, and its CREATOR reads that int back and returns a new
 * instance, which keeps writes and reads balanced. The screens hold no state, so a restored screen
 * behaves like a fresh one.
 */
package sticker.feature.auth

import android.os.Parcel
import android.os.Parcelable
import com.github.terrakok.modo.android.AppScreen
import fragments.LoginFragment
import fragments.RegisterFragment
import fragments.SocialFragment

class AuthScreens private constructor() {

    class Login : AppScreen("Login") {

        /**
         * The written 1 carries no data and createFromParcel reads and discards it. Any field
         * added later must be written here and read there in the same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun create(): LoginFragment {
            return LoginFragment()
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Login> {
                override fun createFromParcel(parcel: Parcel): Login {
                    parcel.readInt()
                    return Login()
                }

                // Returns an all-null array of the requested size, as Parcelable.Creator requires.
                override fun newArray(size: Int): Array<Login?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class Register : AppScreen("Register") {

        /**
         * Uses the same one-int layout as Login, which its CREATOR reads back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun create(): RegisterFragment {
            return RegisterFragment()
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Register> {
                override fun createFromParcel(parcel: Parcel): Register {
                    parcel.readInt()
                    return Register()
                }

                override fun newArray(size: Int): Array<Register?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class Social : AppScreen("Social") {

        /**
         * Uses the same one-int layout as Login. The matching read is in this class's CREATOR.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun create(): SocialFragment {
            return SocialFragment()
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Social> {
                override fun createFromParcel(parcel: Parcel): Social {
                    parcel.readInt()
                    return Social()
                }

                override fun newArray(size: Int): Array<Social?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
