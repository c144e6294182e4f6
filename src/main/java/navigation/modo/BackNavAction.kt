package navigation.modo

import e6.j_2

class BackNavAction : j_2 {
    /**
     * Computed getter with no backing field, so every read returns null.
     */
    val screen: TargetScreen?
        get() = null
}
