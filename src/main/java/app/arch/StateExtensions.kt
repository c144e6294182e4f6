/*
 * Helpers that set a ViewState LiveData value; they must run on the main thread because they
 * assign value directly.
 */
package app.arch

import androidx.lifecycle.MutableLiveData

fun <E> MutableLiveData<ViewState<E>>.setError(error: E) {
    this.value = ViewState.Error(error)
}

fun <E, L> MutableLiveData<ViewState<E>>.setContentOrEmpty(list: List<L>) {
    if (list.isEmpty()) {
        this.value = ViewState.Empty()
    } else {
        this.value = ViewState.Content()
    }
}
