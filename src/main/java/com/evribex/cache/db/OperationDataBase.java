/*
 * A SQLiteOpenHelper that passes table creation, upgrades and downgrades to an optional
 * OnOperationDataBase. It offers insert, update, delete, select and clear helpers over one cached
 * SQLiteDatabase handle. Write helpers replace the cached handle with a writable one when it is
 * missing or read-only, and can close everything afterward when their boolean argument is true.
 * select keeps its latest cursor in a field so that close() can release it together with the
 * database.
 */
package com.evribex.cache.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class OperationDataBase extends SQLiteOpenHelper {

    private SQLiteDatabase db;

    private Cursor cursor;

    private OnOperationDataBase operation;

    public OperationDataBase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, null, version);
    }

    public OperationDataBase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, OnOperationDataBase operation) {
        super(context, name, null, version);
        this.operation = operation;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if (operation != null) {
            operation.createTable(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (operation != null) {
            operation.updateDataBase(db, oldVersion, newVersion);
        }
    }

    /**
     * Sends downgrades to the same updateDataBase callback, which then sees oldVersion greater
     * than newVersion. Without this override, SQLiteOpenHelper throws on a downgrade.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (operation != null) {
            operation.updateDataBase(db, oldVersion, newVersion);
        }
    }

    /**
     * Reuses the cached handle unless it is null or read-only; in those cases it fetches a
     * writable one and caches it.
     */
    public SQLiteDatabase getWrite() {
        if (db == null || db.isReadOnly()) {
            db = getWritableDatabase();
        }

        return db;
    }

    /**
     * Fetches a new handle when none is cached or the cached one is writable, then caches it.
     */
    public SQLiteDatabase getRead() {
        if (db == null || !db.isReadOnly()) {
            db = getReadableDatabase();
        }
        return db;
    }

    public boolean insert(boolean isClose, String tableName,
                          String[] columnTitles, String[] columnValues) {
        // Mismatched arrays, for example 2 titles with 3 values, return false before the database
        // is touched.
        if (columnTitles.length != columnValues.length)
            return false;

        if (db == null || db.isReadOnly())
            db = getWritableDatabase();

        if (db.isOpen()) {
            ContentValues cv = new ContentValues();
            // Pairs titles with values by index, and every value is stored as a string.
            for (int i = 0; i < columnTitles.length; i++)
                cv.put(columnTitles[i], columnValues[i]);

            // The row id returned by insert is ignored, so true means the insert was attempted on
            // an open database, not that a row was added.
            getWrite().insert(tableName, null, cv);
            if (isClose)
                close();
            return true;
        }
        return false;
    }

    public void delete(boolean isClose, String tableName, String whereClause,
                       String[] whereArgs) {
        if (db == null || db.isReadOnly()) {
            db = getWritableDatabase();
        }
        if (db.isOpen()) {
            getWrite().delete(tableName, whereClause, whereArgs);
        }
        // Closing happens whether or not the database was open.
        if (isClose)
            close();
    }

    public boolean update(boolean isClose, String tableName,
                          String[] columnTitles, String[] columnValues,
                          String whereClause, String[] whereArgs) {
        if (columnTitles.length != columnValues.length)
            return false;

        if (db == null || db.isReadOnly()) {
            db = getWritableDatabase();
        }
        if (db.isOpen()) {
            ContentValues cv = new ContentValues();
            for (int i = 0; i < columnTitles.length; i++)
                cv.put(columnTitles[i], columnValues[i]);
            getWrite().update(tableName, cv, whereClause, whereArgs);
            if (isClose)
                close();
            return true;
        }
        return false;
    }

    /**
     * Each call overwrites the cursor field, so close() releases only the most recent cursor. Rows
     * must be read before close() is called.
     */
    public Cursor select(String tableName, String[] columns, String selection,
                         String[] selectionArgs, String groupBy, String having,
                         String orderBy, String limit) {
        cursor = getRead().query(tableName, columns, selection,
                selectionArgs, groupBy, having, orderBy, limit);
        return cursor;
    }

    /**
     * Removes every row but keeps the table and its schema.
     */
    public void clear(boolean closeDB, String tableName) {
        getWrite().execSQL("delete from " + tableName);
        if (closeDB)
            close();
    }

    /**
     * Closes the last cursor, then the cached database. The field is cleared so the next helper
     * call reopens it, and finally SQLiteOpenHelper closes its own reference.
     */
    @Override
    public void close() {
        if (cursor != null) {
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }

        if (db != null) {
            if (db.isOpen()) {
                db.close();
                db = null;
            }
        }
        super.close();
    }

}
