// Stand-in for Anko's doAsync and AnkoAsyncContext (Anko is not served): the task runs on a
// background thread with a weak reference to its receiver; a throw goes to the exception handler.
package org.jetbrains.anko

import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

private val asyncExecutor: ExecutorService = Executors.newCachedThreadPool()

fun <T> T.doAsync(
    exceptionHandler: ((Throwable) -> Unit)? = null,
    task: AnkoAsyncContext<T>.() -> Unit
): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return asyncExecutor.submit<Unit> {
        try {
            context.task()
        } catch (thr: Throwable) {
            // A null handler prints the trace here; in Anko an explicit null drops the throwable.
            if (exceptionHandler != null) exceptionHandler(thr) else thr.printStackTrace()
        }
    }
}
