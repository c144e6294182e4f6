package navigation.modo

/**
 * A screen outside the app (another activity), the target of a BackNavAction.
 */
class TargetScreen
