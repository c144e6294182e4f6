package ui.resource

/**
 * Shorthand wrappers only; nothing is looked up until resolve is called.
 */
val Int.drawableRes: DrawableSource.Resource
    get() = DrawableSource.Resource(this)

val String.rawText: TextSource.Raw
    get() = TextSource.Raw(this)

val Int.stringRes: TextSource.Resource
    get() = TextSource.Resource(this)
