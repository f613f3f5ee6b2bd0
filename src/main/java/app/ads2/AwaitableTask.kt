/*
 * Wraps execute in a span from hs3.a that is closed by use, after storing a gh3 built from
 * getConfig. It then rethrows failures as a narrower set of exception types.
 */
package app.ads2

import dramerex.b01
import dramerex.gh3
import dramerex.hs3
import dramerex.i01
import dramerex.i21
import dramerex.s11
import dramerex.w01
import dramerex.wz0
import dramerex.xs3
import dramerex.y11

import kotlinx.coroutines.TimeoutCancellationException

import java.util.concurrent.CancellationException

interface AwaitableTask {
    suspend fun execute(): TaskResult

    fun getConfig(): y11

    /** Runs [execute] inside a trace span and maps its failures to the SDK's error types. */
    suspend fun invoke(): TaskResult {
        return hs3.a(s11.CUI_NAME_SIGNAL, emptyList<Any>(), true).use { span ->
            try {
                hs3.a().e().t = gh3(getConfig(), 6)
                val result = execute()
                if (result is i01) {
                    xs3.a(result, false)
                }
                result
            } catch (th: Throwable) {
                span.b(th)
                if (th is TaskFailure) {
                    throw th
                }
                // The span records a only for non-cancellation failures.
                if (th !is TimeoutCancellationException && th !is CancellationException) {
                    span.a(th)
                }
                // TimeoutCancellationException is itself a CancellationException, so this check
                // must come first. Otherwise timeouts would become wz0 instead of i21.
                if (th is TimeoutCancellationException) {
                    throw i21(th)
                }
                if (th is CancellationException) {
                    throw wz0(th)
                }
                if (th is w01) {
                    throw th
                }
                throw b01(th)
            }
        }
    }
}
