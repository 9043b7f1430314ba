/*
 * A SQLiteOpenHelper for version 1 of cities.db. onCreate builds the single cities table the first
 * time the database is opened.
 */
package com.ixsadex.ahwal.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the cities database and creates its one table.
 */
public class CityDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Package-private, so CityStore's queries use the same table name.
     */
    static final String TABLE = "cities";

    public CityDatabaseHelper(Context context) {
        super(context, "cities.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The columns match CityStore's toValues. selected defaults to 0, so a row inserted
        // without it starts unselected.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL,"
                + " longitude REAL NOT NULL, latitude REAL NOT NULL, raw_offset INTEGER NOT NULL,"
                + " dst_offset INTEGER NOT NULL, selected INTEGER NOT NULL DEFAULT 0)");
    }

    /**
     * Empty, so raising the version number would leave the existing table as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
