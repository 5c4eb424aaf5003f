/*
 * Holds either a success value or a failure error, marked by isSuccess, and converts a Kotlin
 * Result into one that carries the exception's text.
 */
package ixlavik.utils

class ValueOrError<out V, out E> private constructor(
    val isSuccess: Boolean,
    private val value: V?,
    private val error: E?
) {
    fun valueOrNull(): V? =
        value
    
    /**
     * Throws on a failure, and also on a success whose value is null.
     */
    fun value(): V =
        value!!
    
    fun failureOrNull(): E? =
        error
    
    fun failure(): E =
        error!!
    
    val isFailure: Boolean get() = !isSuccess

    /**
     * The value, or, on a failure, what [onFailure] does with the error (it returns or throws).
     */
    @Suppress("UNCHECKED_CAST")
    inline fun unwrapOrElse(onFailure: (E) -> Nothing): V =
        if (isSuccess) valueOrNull() as V else onFailure(failure())
    
    companion object {
        fun <V> success(value: V): ValueOrError<V, Nothing> =
            ValueOrError(true, value, null)
        
        fun <E> failure(error: E): ValueOrError<Nothing, E> =
            ValueOrError(false, null, error)
    }
}

internal fun <T> Result<T>.toValueOrError(): ValueOrError<T, String> =
    this.exceptionOrNull()?.let {
        // The error text falls back from the exception's message to its class's simple name, then
        // to "Unknown".
        ValueOrError.failure(it.message ?: it::class.simpleName ?: "Unknown")
    } ?: ValueOrError.success(this.getOrThrow())
