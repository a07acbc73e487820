// Stand-in for androidx.databinding: the base adapters mapper, which has no bindings of its own.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.d_2;

public class DataBinderMapperImpl extends d_2 {
}
