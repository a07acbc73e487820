/*
 * Tests TasksKt.await on Play Services tasks, passing a continuation that stores in got whatever
 * it is resumed with. If the task is already complete, await is expected to answer at once: it
 * returns the value or throws the failure or a CancellationException, and it never touches the
 * continuation. If the task is still pending, await returns the suspend marker, and the
 * continuation is resumed later once the task ends.
 */
package l9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.junit.Test;

public class TasksTest {
    private Object got;
    private final Continuation<Object> cont = new Continuation<Object>() {
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            got = result;
        }
    };

    @Test
    public void completeTaskAnswersAtOnce() {
        TaskCompletionSource<String> done = new TaskCompletionSource<>();
        done.setResult("v");
        assertEquals("v", TasksKt.await(done.getTask(), cont));

        TaskCompletionSource<String> failed = new TaskCompletionSource<>();
        IOException error = new IOException();
        failed.setException(error);
        // The failure is expected to come back as the same exception object, not wrapped.
        assertSame(error, assertThrows(IOException.class, () -> TasksKt.await(failed.getTask(), cont)));

        Task<String> cancelled = Tasks.forCanceled();
        assertThrows(CancellationException.class, () -> TasksKt.await(cancelled, cont));
        // None of the three complete tasks went through the continuation.
        assertNull(got);
    }

    @Test
    public void incompleteTaskResumesLater() {
        TaskCompletionSource<String> task = new TaskCompletionSource<>();
        // A pending task makes await suspend, and the value only arrives when setResult runs.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), TasksKt.await(task.getTask(), cont));
        assertNull(got);
        task.setResult("v");
        assertEquals("v", got);

        List<Runnable> held = new ArrayList<>();
        // The executor only stores the runnable, so this task is still pending when await runs and
        // only finishes once held is run; the test expects the continuation to get a
        // Result.Failure holding a CancellationException.
        Task<String> cancelled = Tasks.<String>forCanceled().continueWith(held::add, source -> null);
        TasksKt.await(cancelled, cont);
        held.forEach(Runnable::run);
        assertTrue(((Result.Failure) got).exception instanceof CancellationException);
    }
}
