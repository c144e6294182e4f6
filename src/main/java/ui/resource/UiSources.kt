/*
 * Shorthand for building sources: each property, extension function or top-level function wraps an
 * Int or String in a new Resource or Raw instance.
 */
package ui.resource

val Int.drawableRes: DrawableSource.Resource
    get() = DrawableSource.Resource(this)

val String.rawText: TextSource.Raw
    get() = TextSource.Raw(this)

val Int.stringRes: TextSource.Resource
    get() = TextSource.Resource(this)

fun Int.drawableRes(): DrawableSource.Resource = DrawableSource.Resource(this)

fun String.rawText(): TextSource.Raw = TextSource.Raw(this)

fun Int.stringRes(): TextSource.Resource = TextSource.Resource(this)

/**
 * Renamed on the JVM because String.rawText() compiles to the same static signature.
 */
@JvmName("rawTextOf")
fun rawText(string: String): TextSource.Raw = TextSource.Raw(string)

@JvmName("stringResOf")
fun stringRes(res: Int): TextSource.Resource = TextSource.Resource(res)
