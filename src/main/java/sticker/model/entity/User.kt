package sticker.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.sql.Date

/**
 * User information.
 *
 * @property id                    User ID.
 * @property name                  User name.
 * @property avatar                User avatar URL.
 * @property role                  User role.
 * @property karma                 User karma.
 * @property premiumExpirationTime Premium expiration time.
 * @property isPremiumActive       Whether the user has premium.
 * @property bookmarkCount         User bookmark count.
 *
 * @constructor Create a user.
 */
data class User(
    val id: Long,
    val name: String,
    val avatar: String?,
    val role: Role,
    val karma: Long,
    val premiumExpirationTime: Date?,
    val isPremiumActive: Boolean,
    val bookmarkCount: Int = 0
) : Parcelable {

    /**
     * Whether the user is an administrator.
     *
     * @return Whether the user is an administrator.
     */
    fun isAdmin(): Boolean = role == Role.ADMIN

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeString(avatar)
        // Role is parcelled by enum name, not numeric value. valueOf on read throws for an unknown
        // name rather than falling back to USER.
        out.writeString(role.name)
        out.writeLong(karma)
        // Written as Serializable so a null date round-trips; read back with a cast to Date?.
        out.writeSerializable(premiumExpirationTime)
        // Stored as an int, 1 for true and 0 for false. Any nonzero value reads back as true.
        out.writeInt(if (isPremiumActive) 1 else 0)
        out.writeInt(bookmarkCount)
    }

    companion object CREATOR : Parcelable.Creator<User> {

        /**
         * Arguments follow the write order exactly: id, name, avatar, role, karma, expiration,
         * premium flag, bookmark count.
         */
        override fun createFromParcel(parcel: Parcel): User {
            return User(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                Role.valueOf(parcel.readString()!!),
                parcel.readLong(),
                parcel.readSerializable() as Date?,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }
}
