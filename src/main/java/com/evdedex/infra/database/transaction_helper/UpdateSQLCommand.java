/*
 * A SQLiteCommand of type 1 that applies its ContentValues to every row the where clause and args
 * match, and returns how many changed. Zero means nothing matched, and unlike the insert-or-update
 * command nothing is added then. A null where updates the whole table.
 */
package com.evdedex.infra.database.transaction_helper;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public class UpdateSQLCommand extends SQLiteCommand {
    private final ContentValues mContentValues;
    private final String mWhere;
    private final String[] mArgs;

    public UpdateSQLCommand(String table, ContentValues contentValues, String where, String[] args) {
        super(table);
        mContentValues = contentValues;
        mWhere = where;
        mArgs = args;
    }

    public ContentValues getContentValues() {
        return mContentValues;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public long execute(SQLiteDatabase db) {
        return update(db, mTable, mContentValues, mWhere, mArgs);
    }
}
