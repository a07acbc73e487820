// Stand-in for CoroutineStackFrame: a frame that knows its caller.
package l8;

public interface e_2 {
    /** callerFrame, or null */
    e_2 e();
}
