/*
 * Wraps one CityDatabaseHelper in a CityDao that maps rows of the cities table to City objects and
 * back. Reads use the readable database and writes use the writable one, fetched from the helper
 * on each call; no transaction spans more than one call. insert returns the new autoincrement id
 * but does not set it on the City passed in, so callers must call setId before updating or
 * deleting that City by id.
 */
package com.ixsadex.ahwal.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixsadex.ahwal.storage.entity.City;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored cities, reached through cityDao().
 */
public class CityStore {
    private final CityDao cityDao;

    public CityStore(CityDatabaseHelper helper) {
        this.cityDao = new CityDao(helper);
    }

    public CityDao cityDao() {
        return cityDao;
    }

    public static class CityDao {
        private final CityDatabaseHelper helper;

        CityDao(CityDatabaseHelper helper) {
            this.helper = helper;
        }

        /**
         * Every city, in the order they were stored.
         */
        public List<City> getAll() {
            List<City> cities = new ArrayList<>();
            // Ordering by _id gives insertion order, because AUTOINCREMENT never reuses or lowers
            // ids.
            Cursor cursor = helper.getReadableDatabase().query(CityDatabaseHelper.TABLE, null,
                    null, null, null, null, "_id");
            // The cursor is closed in finally, so it is still released when getColumnIndexOrThrow
            // fails on a missing column.
            try {
                while (cursor.moveToNext()) {
                    City city = new City(cursor.getString(cursor.getColumnIndexOrThrow("name")),
                            cursor.getDouble(cursor.getColumnIndexOrThrow("longitude")),
                            cursor.getDouble(cursor.getColumnIndexOrThrow("latitude")),
                            cursor.getInt(cursor.getColumnIndexOrThrow("raw_offset")),
                            cursor.getInt(cursor.getColumnIndexOrThrow("dst_offset")));
                    // id and selected are not constructor arguments, so they are set after the
                    // City is built.
                    city.setId(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
                    city.setSelected(cursor.getInt(cursor.getColumnIndexOrThrow("selected")) != 0);
                    cities.add(city);
                }
            } finally {
                cursor.close();
            }
            return cities;
        }

        public int count() {
            Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + CityDatabaseHelper.TABLE, null);
            try {
                // COUNT(*) always yields one row; the 0 fallback only covers a cursor that cannot
                // move to its first row.
                return cursor.moveToFirst() ? cursor.getInt(0) : 0;
            } finally {
                cursor.close();
            }
        }

        /**
         * Returns the new row's id.
         */
        public long insert(City city) {
            // insertOrThrow raises SQLException on failure instead of returning -1, for example
            // when a null name breaks the NOT NULL constraint.
            return helper.getWritableDatabase().insertOrThrow(CityDatabaseHelper.TABLE, null, toValues(city));
        }

        public void update(City city) {
            // Matches on id. A City whose id was never set has id 0, which AUTOINCREMENT never
            // assigns, so no row is updated.
            helper.getWritableDatabase().update(CityDatabaseHelper.TABLE, toValues(city), "_id = ?",
                    new String[]{String.valueOf(city.getId())});
        }

        public void delete(long id) {
            // Deleting an unknown id changes no rows and raises no error.
            helper.getWritableDatabase().delete(CityDatabaseHelper.TABLE, "_id = ?", new String[]{String.valueOf(id)});
        }

        private static ContentValues toValues(City city) {
            ContentValues values = new ContentValues();
            values.put("name", city.getName());
            values.put("longitude", city.getLongitude());
            values.put("latitude", city.getLatitude());
            values.put("raw_offset", city.getRawOffset());
            values.put("dst_offset", city.getDstOffset());
            // The boolean is stored as 1 or 0; getAll reads any nonzero value back as true.
            values.put("selected", city.isSelected() ? 1 : 0);
            return values;
        }
    }
}
