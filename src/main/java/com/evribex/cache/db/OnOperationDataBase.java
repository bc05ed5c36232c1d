/*
 * Callbacks through which OperationDataBase hands off table creation and schema changes when the
 * stored database version differs.
 */
package com.evribex.cache.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * InfomationDB数据库版本变更时，建表或修改表结构的接口
 */
public interface OnOperationDataBase {
    public void createTable(SQLiteDatabase db);

    public void updateDataBase(SQLiteDatabase db, int oldVersion, int newVersion);

}
