/*
 * Connects coroutines and OkHttp: it wraps a CoroutineDispatcher as the ExecutorService behind an
 * OkHttp Dispatcher, so asynchronous calls run on the coroutine threads. It also adds an
 * interceptor that sets a fixed header on each request.
 */
package ixlavik.utils

import java.util.concurrent.AbstractExecutorService
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asExecutor
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient

fun CoroutineDispatcher.asOkHttpDispatcher(): Dispatcher {
    // AbstractExecutorService builds submit and invokeAll on top of execute, so only execute and
    // the lifecycle methods need overriding here.
    class AsOkHttpDispatcher(dispatcher: CoroutineDispatcher) : AbstractExecutorService(), Executor {
        private val delegate = dispatcher.asExecutor()

        /** Non supported operations. */
        override fun shutdown() = error("CoroutineDispatcher can't be shut down")
        override fun shutdownNow() = error("CoroutineDispatcher can't be shut down")
        override fun isShutdown() = false
        override fun isTerminated() = false
        override fun awaitTermination(timeout: Long, unit: TimeUnit): Boolean {
            Thread.sleep(unit.toMillis(timeout))
            return false
        }

        /** The actual executor method. */
        override fun execute(command: Runnable) {
            delegate.execute(command)
        }
    }

    return Dispatcher(AsOkHttpDispatcher(this))
}

fun OkHttpClient.Builder.setHeader(name: String, value: String): OkHttpClient.Builder {
    // header replaces any value already set under this name instead of appending a second one.
    return addInterceptor(Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().header(name, value).build())
    })
}
