@file:JvmName("ValueOrErrorKt")

package ixlavik.utils

internal fun <T> Result<T>.toValueOrError(): ValueOrError<T, String> =
    this.exceptionOrNull()?.let {
        // Falls back to the exception's class name, then "Unknown", so the error text is never
        // null.
        ValueOrError.failure(it.message ?: it::class.simpleName ?: "Unknown")
    } ?: ValueOrError.success(this.getOrThrow())
