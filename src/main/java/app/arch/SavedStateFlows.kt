package app.arch

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Starts from the value saved under key when there is one, otherwise from initial.
 */
fun <T> createStateFlow(initial: T, state: SavedStateHandle, key: String): MutableStateFlow<T> =
    MutableStateFlow(state.get<T>(key) ?: initial)

/**
 * Emits value and saves it under key, so a flow made by createStateFlow with the same key restores it.
 */
fun <T> saveItems(flow: MutableStateFlow<T>, state: SavedStateHandle, key: String, value: T) {
    flow.value = value
    state[key] = value
}
