package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

fun <T> mutableLiveDataOf(value: T): MutableLiveData<T> = MutableLiveData(value)

/**
 * The same instance, seen only as LiveData so callers can't set it.
 */
fun <T> MutableLiveData<T>.readOnly(): LiveData<T> = this

/**
 * Null values are skipped; block gets every non-null value while owner is at least STARTED.
 */
fun <T> LiveData<T>.observeValue(owner: LifecycleOwner, block: (T) -> Unit) =
    observe(owner, Observer { if (it != null) block(it) })

fun <T> LiveData<T>.subscribe(owner: LifecycleOwner, block: (T) -> Unit) = observeValue(owner, block)

/**
 * Every value reaches block, null included when T is nullable.
 */
fun <T> LiveData<T>.observeNullable(owner: LifecycleOwner, block: (T) -> Unit) =
    observe(owner, Observer { block(it) })

fun <T> LiveData<T>.observeWith(owner: LifecycleOwner, block: (T) -> Unit) = observeNullable(owner, block)
