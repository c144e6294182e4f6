package nn

typealias Logger = logging.Logger
