package anim

typealias ViewAnimation = animation.ViewAnimations
