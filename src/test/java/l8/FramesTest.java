/*
 * Tests ContinuationImpl frames by giving each frame a lambda as its invokeSuspend body and
 * letting the outermost completion, the sink, store whatever reaches it in got. chain puts an
 * inner frame under a pass-through frame that ends in the sink, so a result has to cross two frame
 * levels before the test can see it. The tests check three things: how a value, a thrown exception
 * and the suspend marker travel up the chain; how a frame gets and later releases its intercepted
 * continuation; and what toString gives for a frame and for a suspend lambda.
 */
package l8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.function.UnaryOperator;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.CompletedContinuation;
import kotlin.jvm.functions.Function2;

import org.junit.Test;

public class FramesTest {
    /**
     * Object, because the sink can get a plain value or a Result.Failure.
     */
    private Object got;
    private final Continuation<Object> sink = new Continuation<Object>() {
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            got = result;
        }
    };

    /**
     * The frame's body is the lambda, so each test sets what invokeSuspend returns or throws for
     * the result it is given.
     */
    private ContinuationImpl frame(Continuation<Object> completion, CoroutineContext context, UnaryOperator<Object> body) {
        return new ContinuationImpl(completion, context) {
            @Override
            protected Object invokeSuspend(Object result) {
                return body.apply(result);
            }
        };
    }

    /** An inner frame whose completion is a pass-through frame completing into the sink. */
    private ContinuationImpl chain(UnaryOperator<Object> inner) {
        // The outer frame returns its input unchanged, so the sink gets exactly what the inner
        // body produced.
        return frame(frame(sink, null, r -> r), null, inner);
    }

    @Test
    public void framesPassValueOrFailureToCompletion() {
        // "x" goes in and the inner body appends "!", so "x!" must come out at the sink after
        // passing the outer frame.
        chain(r -> r + "!").resumeWith("x");
        assertEquals("x!", got);

        RuntimeException boom = new RuntimeException();
        // A throw in the body is expected to reach the sink as a Result.Failure holding the same
        // exception, and not to reach the caller of resumeWith.
        chain(r -> {
            throw boom;
        }).resumeWith("x");
        assertSame(boom, ((Result.Failure) got).exception);

        // got still holds the Failure from the step before, so it is cleared for the null check
        // below to mean anything.
        got = null;
        // Returning the suspend marker means the frame is not done yet, so no completion may be
        // resumed.
        chain(r -> IntrinsicsKt.getCOROUTINE_SUSPENDED()).resumeWith("x");
        assertNull(got);
    }

    /** A context whose interceptor wraps frames in the sink and records what it takes back. */
    private final class Interceptor extends AbstractCoroutineContextElement implements ContinuationInterceptor {
        /**
         * Set by releaseInterceptedContinuation, so the test can see what the frame handed back.
         */
        Object released;

        Interceptor() {
            // Registering under ContinuationInterceptor.Key lets a lookup in the context find this
            // element as its interceptor.
            super(ContinuationInterceptor.Key);
        }

        @Override
        public <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation) {
            // Always returns the sink, whatever it is given, so the test can compare intercepted()
            // by identity.
            return (Continuation<T>) sink;
        }

        @Override
        public void releaseInterceptedContinuation(Continuation<?> continuation) {
            released = continuation;
        }
    }

    @Test
    public void finishedFrameReleasesInterceptedContinuation() {
        Interceptor context = new Interceptor();
        ContinuationImpl frame = frame(sink, context, r -> r);
        // The frame's first intercepted() call is expected to ask the interceptor in its context.
        assertSame(sink, frame.intercepted());
        frame.resumeWith("x");
        // Once the frame finishes, it must hand the intercepted continuation back to the
        // interceptor and put CompletedContinuation in its place.
        assertSame(sink, context.released);
        assertSame(CompletedContinuation.INSTANCE, frame.intercepted());
    }

    @Test
    public void describesItself() {
        ContinuationImpl frame = chain(r -> r);
        // The name comes from the anonymous subclass that frame() creates.
        assertEquals("Continuation at " + frame.getClass().getName(), frame.toString());
        // Like a compiled suspend lambda, it implements the function type it stands for.
        class Lambda extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
            Lambda() {
                super(2, null);
            }

            @Override
            protected Object invokeSuspend(Object result) {
                return result;
            }

            @Override
            public Object invoke(Object value, Continuation<? super Unit> completion) {
                return invokeSuspend(value);
            }
        }
        SuspendLambda lambda = new Lambda();
        // A suspend lambda is expected to render as the generic function interface it implements,
        // with fully qualified type arguments.
        assertEquals("Function2<java.lang.Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, java.lang.Object>",
                lambda.toString());
    }
}
