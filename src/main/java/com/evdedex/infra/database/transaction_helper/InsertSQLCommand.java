/*
 * A SQLiteCommand of type 0 that adds its one ContentValues row and returns the new row id, or -1
 * when SQLite rejects it, for example on a repeated unique key.
 */
package com.evdedex.infra.database.transaction_helper;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public class InsertSQLCommand extends SQLiteCommand {
    private final ContentValues mContentValues;

    public InsertSQLCommand(String table, ContentValues contentValues) {
        super(table);
        mContentValues = contentValues;
    }

    public ContentValues getContentValues() {
        return mContentValues;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public long execute(SQLiteDatabase db) {
        return db.insert(mTable, null, mContentValues);
    }
}
