/*
 * Gives ui code two LiveData observing extensions, each forwarding the owner and block unchanged
 * to a livedata-package helper.
 */
package ui.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import livedata.observeValue
import livedata.observeWith

fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, block: (T) -> Unit) = observeValue(owner, block)

fun <T> LiveData<T>.observeNullable(owner: LifecycleOwner, block: (T) -> Unit) = observeWith(owner, block)
