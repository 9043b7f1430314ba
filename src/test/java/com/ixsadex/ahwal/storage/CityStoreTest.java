/*
 * Runs one round trip through CityStore's DAO on a Robolectric database. It inserts three cities,
 * reads them back in insert order with every field intact, then updates one, deletes another and
 * reads again.
 */
package com.ixsadex.ahwal.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixsadex.ahwal.storage.entity.City;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CityStoreTest {

    @Test
    public void storesUpdatesDeletesAndListsCitiesInStoredOrder() {
        CityStore.CityDao dao = new CityStore(new CityDatabaseHelper(RuntimeEnvironment.getApplication())).cityDao();
        // The constructor takes the name, longitude, latitude and then the two offsets, as Lima's
        // getters below show: -77.0 comes back as longitude and -5 as raw offset.
        City berlin = new City("Berlin", 13.4, 52.5, 1, 0);
        berlin.setSelected(true);
        long berlinId = dao.insert(berlin);
        long tokyoId = dao.insert(new City("Tokyo", 139.7, 35.7, 9, 0));
        long limaId = dao.insert(new City("Lima", -77.0, -12.0, -5, 1));
        assertEquals(3, dao.count());

        List<City> all = dao.getAll();
        assertEquals(3, all.size());
        assertEquals(berlinId, all.get(0).getId());
        assertEquals(tokyoId, all.get(1).getId());
        assertEquals(limaId, all.get(2).getId());
        assertEquals("Berlin", all.get(0).getName());
        assertTrue(all.get(0).isSelected());
        City lima = all.get(2);
        assertEquals("Lima", lima.getName());
        assertEquals(-77.0, lima.getLongitude(), 0);
        assertEquals(-12.0, lima.getLatitude(), 0);
        assertEquals(-5, lima.getRawOffset());
        assertEquals(1, lima.getDstOffset());
        assertFalse(lima.isSelected());

        City tokyo = all.get(1);
        // Tokyo's selection is only stored once update is called; Lima still reads unselected
        // afterwards, so the update touches only Tokyo's row.
        tokyo.setSelected(true);
        dao.update(tokyo);
        // Deleting by the id that insert returned removes Berlin, so Tokyo moves to the front of
        // the list.
        dao.delete(berlinId);

        all = dao.getAll();
        assertEquals(2, dao.count());
        assertEquals("Tokyo", all.get(0).getName());
        assertTrue(all.get(0).isSelected());
        assertEquals(9, all.get(0).getRawOffset());
        assertEquals("Lima", all.get(1).getName());
        assertFalse(all.get(1).isSelected());
    }
}
