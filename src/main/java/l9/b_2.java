package l9;

import b9.l_2;
import b9.m_2;

import g8.n_2;

import j8.d_2;

import java.util.concurrent.CancellationException;

import coroutines.h_2;

import s4.e_2;
import s4.Task;

public final class b_2 {
    public static final <T> Object a(Task<T> task, d_2<? super T> continuation) {
        return b(task, null, continuation);
    }

    /**
     * A task that is already complete is handled without suspending. Its exception is rethrown, a
     * cancellation becomes a CancellationException, and otherwise its result is returned.
     */
    private static final <T> Object b(Task<T> task, s4.a_2 cancellationToken, d_2<? super T> continuation) {
        try {
            if (task.m()) {
                Exception exception = task.j();
                if (exception != null) {
                    throw exception;
                }

                if (task.l()) {
                    throw new CancellationException("Task " + task + " was cancelled normally.");
                }

                return task.getResult();
            }

            // Otherwise this suspends on a cancellable m_2 that wraps the intercepted
            // continuation. The completion listener registered next on a_2.o resumes it.
            m_2 impl = new m_2<>(k8.b_2.b(continuation), 1);
            l_2 cont = impl;
            impl.B();
            task.b(a_2.o, new e_2<T>() {
                @Override
                public final void a(Task<T> completed) {
                    Exception exception = completed.j();
                    if (exception == null) {
                        // A cancelled task with no exception cancels the continuation instead of
                        // resuming it with a value.
                        if (completed.l()) {
                            l_2.a_2.a(cont, null, 1, null);
                        } else {
                            d_2 resumed = cont;
                            g8.m_2.a_2 companion = g8.m_2.o;
                            resumed.h(g8.m_2.a(completed.getResult()));
                        }
                    } else {
                        d_2 resumed = cont;
                        g8.m_2.a_2 companion = g8.m_2.o;
                        resumed.h(g8.m_2.a(n_2.a(exception)));
                    }
                }
            });
            // y() gives either the suspension marker or a result that is already available. The
            // marker is passed up to the caller unchanged.
            Object outcome = impl.y();
            if (outcome == k8.b_2.c()) {
                h_2.c(continuation);
            }
            return outcome;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
