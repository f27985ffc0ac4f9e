package com.evdedex.infra.database.transaction_helper;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * One write of a database transaction. type tells the kind: 0 insert, 1 update, 2 insert or update.
 */
public abstract class SQLiteCommand {
    protected final String mTable;

    protected SQLiteCommand(String table) {
        mTable = table;
    }

    public String getTable() {
        return mTable;
    }

    public abstract int getType();

    /** Runs the write; returns the row id of an insert or the number of updated rows. */
    public abstract long execute(SQLiteDatabase db);

    /** Values given to an update's where clause, as parameters. */
    protected static long update(SQLiteDatabase db, String table, ContentValues values, String where, String[] args) {
        return db.update(table, values, where, args);
    }
}
