package l8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.function.UnaryOperator;

import org.junit.Test;

public class FramesTest {
    private Object got;
    private final j8.d_2<Object> sink = new j8.d_2<Object>() {
        @Override
        public j8.g_2 getContext() {
            return null;
        }

        @Override
        public void h(Object result) {
            got = result;
        }
    };

    private d_2 frame(j8.d_2<Object> completion, j8.g_2 context, UnaryOperator<Object> body) {
        return new d_2(completion, context) {
            @Override
            protected Object s(Object result) {
                return body.apply(result);
            }
        };
    }

    /** An inner frame whose completion is a pass-through frame completing into the sink. */
    private d_2 chain(UnaryOperator<Object> inner) {
        return frame(frame(sink, null, r -> r), null, inner);
    }

    @Test
    public void framesPassValueOrFailureToCompletion() {
        chain(r -> r + "!").h("x");
        assertEquals("x!", got);

        RuntimeException boom = new RuntimeException();
        chain(r -> {
            throw boom;
        }).h("x");
        assertSame(boom, ((g8.m_2.b_2) got).exception);

        got = null;
        chain(r -> k8.b_2.c()).h("x");
        assertNull(got);
    }

    /** A context whose interceptor wraps frames in the sink and records what it takes back. */
    private final class Interceptor implements j8.g_2, j8.e_2 {
        Object released;

        @Override
        public <E extends b_2> E d(c_2<E> key) {
            return key == n ? (E) this : null;
        }

        @Override
        public <T> j8.d_2<T> j0(j8.d_2<T> continuation) {
            return (j8.d_2<T>) sink;
        }

        @Override
        public void u(j8.d_2<?> continuation) {
            released = continuation;
        }
    }

    @Test
    public void finishedFrameReleasesInterceptedContinuation() {
        Interceptor context = new Interceptor();
        d_2 frame = frame(sink, context, r -> r);
        assertSame(sink, frame.u());
        frame.h("x");
        assertSame(sink, context.released);
        assertSame(l8.c_2.o, frame.u());
    }

    @Test
    public void describesItself() {
        d_2 frame = chain(r -> r);
        assertEquals("Continuation at " + frame.getClass().getName(), frame.toString());
        k_2 lambda = new k_2(2, null) {
            @Override
            protected Object s(Object result) {
                return result;
            }
        };
        assertEquals(s8.v_2.f(lambda), lambda.toString());
    }
}
