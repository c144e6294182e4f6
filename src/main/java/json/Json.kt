package json

import com.google.gson.Gson

/** Serialises the value's fields; equal values give the same text. */
fun Any.toJson(): String = Gson().toJson(this)
