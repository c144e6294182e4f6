package state

import androidx.lifecycle.MutableLiveData
import app.arch.ViewState
import app.arch.setContentOrEmpty as setContentOrEmptyOf
import app.arch.setError as setErrorOf

// The app.arch view-state setters, as the callers import them from state.

fun <E> MutableLiveData<ViewState<E>>.setError(error: E) = setErrorOf(error)

fun <E, L> MutableLiveData<ViewState<E>>.setContentOrEmpty(list: List<L>) = setContentOrEmptyOf<E, L>(list)
