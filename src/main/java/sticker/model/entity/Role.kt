package sticker.model.entity

import util.orDefault

/**
 * Definition of application user roles.
 *
 * @property value The role value.
 *
 * @constructor Creates a role.
 */
enum class Role(val value: Int) {

    /** Regular application user */
    USER(0),

    /** Administrator */
    ADMIN(100);

    /**
     * Lookup matches the numeric value, not the name. Any unmatched value, such as 50, maps to
     * USER instead of failing.
     */
    companion object {

        /**
         * Gets the role associated with the passed [value].
         * If no matching value exists, returns the [Role.USER] instance.
         *
         * @param value The role value.
         * @return      The role instance.
         */
        fun getByValue(value: Int): Role = entries.firstOrNull { it.value == value }.orDefault(USER)
    }
}
