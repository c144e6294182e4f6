/*
 * Builds LiveData that recomputes one value from a list of sources: every source is added to a
 * MediatorLiveData, and whenever any source emits, the function reruns over the current values of
 * all of them.
 */
package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * True only when every current value equals value; an unset source yields null, which never matches.
 */
fun <LD: LiveData<Boolean>> List<LD>.allEqualTo(value: Boolean): LiveData<Boolean> {
    return combine { it.all { ei -> ei == value } }
}


fun <OT, IT, LD: LiveData<out IT>> List<LD>.combine(function: (List<IT>) -> OT): LiveData<OT> {
    return MediatorLiveData<OT>().combineInto(this, function)
}

/**
 * The list must not repeat a source, since each gets a new observer and addSource rejects a source
 * already added with another.
 */
fun <OT, IT, LD: LiveData<out IT>> MediatorLiveData<OT>.combineInto(liveDataList: List<LD>, function: (List<IT>) -> OT): MediatorLiveData<OT> {
    for (ld in liveDataList) {
        addSource(ld, compositionObserver(liveDataList, this, function))
    }
    return this
}

private fun <IT, LD: LiveData<out IT>, OT, T> compositionObserver(
        liveDataList: List<LD>,
        composition: MediatorLiveData<OT>,
        function: (List<IT>) -> OT
): Observer<T> {
    // The emitted value is ignored; every source is reread instead.
    return Observer { updateComposition(liveDataList, composition, function, it) }
}

private fun <OT, IT, LD: LiveData<out IT>> updateComposition(
        liveDataList: List<LD>,
        composition: MediatorLiveData<OT>,
        function: (List<IT>) -> OT,
        it: Any?
) {
    // Sources that have not emitted give null here, and the unchecked cast passes those nulls
    // through.
    val result = function(liveDataList.map { it.value } as List<IT>)
    composition.value = result
}
