/*
 * Bridges a Play services Task to a Kotlin suspend call. await delegates to awaitImpl with no
 * cancellation token. awaitImpl returns a finished task's outcome at once; otherwise it registers
 * a completion listener that resumes a cancellable continuation and returns the suspension marker
 * to the coroutine machinery. Every throwable leaves through sneakyThrow, so checked exceptions
 * from the task reach the caller undeclared.
 */
package l9;

import java.util.concurrent.CancellationException;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.DispatchedTaskKt;

public final class TasksKt {
    public static final <T> Object await(Task<T> task, Continuation<? super T> continuation) {
        // The caller receives either the task's result or COROUTINE_SUSPENDED; in the second case
        // the value later arrives through continuation.
        return awaitImpl(task, null, continuation);
    }

    /**
     * A task that is already complete is handled without suspending. Its exception is rethrown, a
     * cancellation becomes a CancellationException, and otherwise its result is returned.
     */
    private static final <T> Object awaitImpl(Task<T> task, CancellationToken cancellationToken, Continuation<? super T> continuation) {
        try {
            if (task.isComplete()) {
                // The exception is checked before isCanceled, so a cancelled task that also
                // carries an exception throws that exception.
                Exception exception = task.getException();
                if (exception != null) {
                    throw exception;
                }

                if (task.isCanceled()) {
                    throw new CancellationException("Task " + task + " was cancelled normally.");
                }

                return task.getResult();
            }

            // Otherwise this suspends on a CancellableContinuationImpl that wraps the intercepted
            // continuation. The completion listener registered next on DirectExecutor.INSTANCE
            // resumes it.
            CancellableContinuationImpl<T> impl = new CancellableContinuationImpl<>(k8.IntrinsicsKt.intercepted(continuation), DispatchedTaskKt.MODE_CANCELLABLE);
            // This links the continuation to the cancellation of the caller's job before the
            // listener can resume it.
            impl.initCancellability();
            task.addOnCompleteListener(DirectExecutor.INSTANCE, new OnCompleteListener<T>() {
                @Override
                public final void onComplete(Task<T> completed) {
                    Exception exception = completed.getException();
                    if (exception == null) {
                        // A cancelled task with no exception cancels the continuation instead of
                        // resuming it with a value.
                        if (completed.isCanceled()) {
                            impl.cancel(null);
                        } else {
                            impl.resumeWith(completed.getResult());
                        }
                    } else {
                        // Wrapping the exception as a failure result makes the awaiting coroutine
                        // throw it when it resumes.
                        impl.resumeWith(ResultKt.createFailure(exception));
                    }
                }
            });
            // getResult() gives either the suspension marker or a result that is already available.
            // The marker is passed up to the caller unchanged.
            Object outcome = impl.getResult();
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                // Only the suspending path reports to the debug probes; a result that is already
                // available returns without a probe call.
                DebugProbesKt.probeCoroutineSuspended(continuation);
            }
            return outcome;
        } catch (Throwable thrown) {
            // sneakyThrow never returns, so this throw statement exists only for the compiler; the
            // original throwable, checked or not, is what propagates.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is to an erased type variable and never fails at run time; at the call site T
        // is inferred as RuntimeException, which lets a checked exception pass without a throws
        // clause.
        throw (T) thrown;
    }
}
