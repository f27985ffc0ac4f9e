/*
 * A SQLiteCommand of type 2 that holds separate ContentValues for update and insert, so an
 * existing row can be partly rewritten while a new row gets the full set.
 */
package com.evdedex.infra.database.transaction_helper;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/** Updates the rows the where clause finds, or inserts when there are none. */
public class InsertOrUpdateSQLCommand extends SQLiteCommand {
    private final ContentValues mContentValuesForInsert;
    private final ContentValues mContentValuesForUpdate;
    private final String mWhere;
    private final String[] mArgs;

    public InsertOrUpdateSQLCommand(String table, ContentValues forInsert, ContentValues forUpdate, String where, String[] args) {
        super(table);
        mContentValuesForInsert = forInsert;
        mContentValuesForUpdate = forUpdate;
        mWhere = where;
        mArgs = args;
    }

    public ContentValues getContentValuesForInsert() {
        return mContentValuesForInsert;
    }

    public ContentValues getContentValuesForUpdate() {
        return mContentValuesForUpdate;
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public long execute(SQLiteDatabase db) {
        long updated = update(db, mTable, mContentValuesForUpdate, mWhere, mArgs);
        // Returns the number of updated rows when any matched, for example 1. Only when zero rows
        // matched does it insert, returning the new row id, or -1 if SQLite rejects the row.
        return updated > 0 ? updated : db.insert(mTable, null, mContentValuesForInsert);
    }
}
