package device

typealias FlagStore = flags.FlagStore
