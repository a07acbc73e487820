// Stand-in for Reflection.renderLambdaToString: a lambda's text from its arity.
package s8;

import java.util.Collections;

public final class v_2 {
    public static String f(h_2<?> lambda) {
        return "(" + String.join(", ", Collections.nCopies(lambda.c(), "Any?")) + ") -> Any?";
    }
}
