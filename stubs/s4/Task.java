// Stand-in for the Play services task API: a result that completes once and tells its listeners.
package s4;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<T> {

    private final List<Runnable> listeners = new ArrayList<>();
    private boolean complete;
    private boolean cancelled;
    private T result;
    private Exception exception;

    public void complete(T value) {
        result = value;
        finish();
    }

    public void fail(Exception error) {
        exception = error;
        finish();
    }

    public void cancel() {
        cancelled = true;
        finish();
    }

    private void finish() {
        complete = true;
        listeners.forEach(Runnable::run);
        listeners.clear();
    }

    /** isComplete */
    public boolean m() {
        return complete;
    }

    /** isSuccessful */
    public boolean n() {
        return complete && !cancelled && exception == null;
    }

    /** isCanceled */
    public boolean l() {
        return cancelled;
    }

    /** getException */
    public Exception j() {
        return exception;
    }

    public T getResult() {
        if (!n()) {
            throw new IllegalStateException("Task is not successful", exception);
        }
        return result;
    }

    public Task<T> addOnCompleteListener(e_2<T> listener) {
        return b(Runnable::run, listener);
    }

    /** Adds a listener that runs on the executor once the task completes. */
    public Task<T> b(Executor executor, e_2<T> listener) {
        Runnable call = () -> executor.execute(() -> listener.a(this));
        if (complete) {
            call.run();
        } else {
            listeners.add(call);
        }
        return this;
    }
}
