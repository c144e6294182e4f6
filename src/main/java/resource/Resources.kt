package resource

import ui.resource.TextSource

// The ui.resource wrappers, as the callers import them from resource.

fun rawText(string: String): TextSource = TextSource.Raw(string)

fun stringRes(res: Int): TextSource = TextSource.Resource(res)
