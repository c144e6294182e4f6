package app.arch

import ui.resource.TextSource

typealias ResourceNullable = TextSource
