package anim

/** The same animator under the name the maker screen uses. */
typealias ViewAnimation = animation.ViewAnimations
