/*
 * Returns from a() a new one-element list holding the data binding library's base adapters
 * DataBinderMapperImpl; emptyIdMap is an empty SparseIntArray.
 */
package loancalculator;

import android.util.SparseIntArray;

import androidx.databinding.d_2;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends d_2 {

  private static final SparseIntArray emptyIdMap = new SparseIntArray(0);

  @Override
  public List<d_2> a() {
    ArrayList<d_2> result = new ArrayList<d_2>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
