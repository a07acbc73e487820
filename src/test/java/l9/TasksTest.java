package l9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.junit.Test;

import s4.Task;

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
        Task<String> done = new Task<>();
        done.complete("v");
        assertEquals("v", TasksKt.await(done, cont));

        Task<String> failed = new Task<>();
        IOException error = new IOException();
        failed.fail(error);
        assertSame(error, assertThrows(IOException.class, () -> TasksKt.await(failed, cont)));

        Task<String> cancelled = new Task<>();
        cancelled.cancel();
        assertThrows(CancellationException.class, () -> TasksKt.await(cancelled, cont));
        assertNull(got);
    }

    @Test
    public void incompleteTaskResumesLater() {
        Task<String> task = new Task<>();
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), TasksKt.await(task, cont));
        assertNull(got);
        task.complete("v");
        assertEquals("v", got);

        Task<String> cancelled = new Task<>();
        TasksKt.await(cancelled, cont);
        cancelled.cancel();
        assertTrue(((Result.Failure) got).exception instanceof CancellationException);
    }
}
