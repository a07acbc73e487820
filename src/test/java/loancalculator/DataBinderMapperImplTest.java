/*
 * Checks that the app's DataBinderMapperImpl.a() returns exactly one mapper, and that it is the
 * base adapters' DataBinderMapperImpl.
 */
package loancalculator;

import static org.junit.Assert.assertEquals;

import androidx.databinding.d_2;

import java.util.List;

import org.junit.Test;

public class DataBinderMapperImplTest {

    @Test
    public void handsOnTheBaseAdaptersMapper() {
        List<d_2> mappers = new DataBinderMapperImpl().a();
        assertEquals(1, mappers.size());
        assertEquals(androidx.databinding.library.baseAdapters.DataBinderMapperImpl.class, mappers.get(0).getClass());
    }
}
