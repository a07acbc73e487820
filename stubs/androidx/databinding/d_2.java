// Stand-in for androidx.databinding: the base of the data-binding mappers.
package androidx.databinding;

import java.util.Collections;
import java.util.List;

public abstract class d_2 {

    /** The mappers this one hands on to. */
    public List<d_2> a() {
        return Collections.emptyList();
    }
}
