package contract

import androidx.activity.result.contract.ActivityResultContracts

/**
 * Starts an intent and hands back its result code and data.
 */
typealias IntentResultContract = ActivityResultContracts.StartActivityForResult
