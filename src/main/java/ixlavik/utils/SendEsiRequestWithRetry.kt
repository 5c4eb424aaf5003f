package ixlavik.utils

import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.delay

/**
 * Runs [request] until it succeeds: after each failure, reports it to [onFailed] and tries again a
 * minute later. Cancelling the caller stops the retries.
 */
suspend fun <T> sendEsiRequestWithRetry(
    onFailed: (Exception) -> Unit,
    request: suspend () -> T
): T {
    while (true) {
        try {
            return request()
        } catch (e: CancellationException) {
            // Rethrown so that cancellation ends the loop instead of being reported and retried.
            throw e
        } catch (e: Exception) {
            onFailed(e)
        }
        // The wait is cancellable too, so cancelling during the minute ends the retries.
        delay(1.minutes)
    }
}
