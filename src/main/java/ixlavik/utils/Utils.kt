@file:JvmName("UnresolvedKt")

package ixlavik.utils

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.time.Duration
import java.util.Comparator
import java.util.MissingResourceException

import kotlin.io.readBytes
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal val IO_DISPATCHER: CoroutineDispatcher
    get() = Dispatchers.IO

/**
 * toComponents splits the duration into whole seconds and an Int nanosecond part; for example, 1.5
 * seconds becomes ofSeconds(1, 500_000_000).
 */
internal fun kotlin.time.Duration.asJavaDuration(): java.time.Duration =
    toComponents { seconds, nanoseconds -> Duration.ofSeconds(seconds, nanoseconds.toLong()) }

internal fun Exception.asJava(): Exception = this

internal fun InputStream.bufferedStream(): BufferedInputStream = buffered()

internal fun OutputStream.bufferedStream(): BufferedOutputStream = buffered()

internal fun InputStream.readToEnd(): ByteArray = readBytes()

/**
 * use closes the receiver even when block throws, and skips closing a null receiver.
 */
internal inline fun <T: AutoCloseable?, R> T.useAndClose(block: (T) -> R): R = use(block)

internal inline fun Any.getResourceAsStream(path: String): InputStream? =
    javaClass.getResourceAsStream(path)

/**
 * The message lambda runs only when the resource is missing. A path without a leading slash
 * resolves relative to the receiver's class package.
 */
internal inline fun Any.getResourceAsStream(path: String, resourceNotFoundErrorMessage: () -> String = { "Resource not found: $path" }): InputStream =
    getResourceAsStream(path) ?: throw MissingResourceException(resourceNotFoundErrorMessage(), javaClass.name, path)

internal inline fun <T> Comparator<T>.asKotlin(): Comparator<T> = this
