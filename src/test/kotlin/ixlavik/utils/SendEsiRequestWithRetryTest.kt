/*
 * Checks that sendEsiRequestWithRetry calls the request again after each exception, passes every
 * failure to onFailed, and returns the first successful result.
 */
package ixlavik.utils

import java.io.IOException
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test

class SendEsiRequestWithRetryTest {
    @Test
    fun retriesAfterEachFailureUntilTheRequestSucceeds() = runTest {
        val failures = mutableListOf<Exception>()
        var attempts = 0
        val result = sendEsiRequestWithRetry(onFailed = { failures += it }) {
            // Fails on attempts 1 and 2 and succeeds on 3, so onFailed runs twice.
            if (++attempts < 3) throw IOException("ESI unreachable")
            "prices"
        }
        assertEquals("prices", result)
        assertEquals(listOf("ESI unreachable", "ESI unreachable"), failures.map { it.message })
    }
}
