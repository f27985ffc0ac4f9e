/*
 * A lazily created singleton SQLiteOpenHelper keeps the schema at version 1. Writes go through
 * execute, which encrypts commands on the messages table before running them; query and delete go
 * straight to the database. DataBaseCommand wraps a lambda that runs either queued on the single
 * "lp-db" executor thread or inline on the caller's thread. deleteDatabase closes and drops the
 * singleton, so the next getInstance opens a new file.
 */
package com.evdedex.infra.database

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.evdedex.infra.Infra
import com.evdedex.infra.controller.encryptTransactionData
import com.evdedex.infra.database.transaction_helper.SQLiteCommand
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The SDK's database "lp_infra_tables.db": conversations, dialogs, messages and users. Writes go
 * through SQLiteCommands, whose message texts are encrypted on the way in.
 */
class DBHelper private constructor(context: Context) : SQLiteOpenHelper(context, DB_NAME, null, 1) {

    /**
     * Runs only when the database file does not exist yet, as on first use or after
     * deleteDatabase.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE conversations (conversation_id TEXT PRIMARY KEY, brand_id TEXT, target_id TEXT, state INTEGER, ttr_type INTEGER, close_reason INTEGER, start_timestamp INTEGER, end_timestamp INTEGER)")
        db.execSQL("CREATE TABLE dialogs (dialog_id TEXT PRIMARY KEY, conversation_id TEXT, brand_id TEXT, target_id TEXT, state INTEGER, dialog_type INTEGER, channel_type TEXT, assigned_agent_id TEXT, start_timestamp INTEGER, end_timestamp INTEGER)")
        // event_id is UNIQUE, so inserting a repeated event id makes SQLiteDatabase.insert return
        // -1 instead of adding a second row; encryptVer holds the ordinal of the EncryptionVersion
        // the text was stored with.
        db.execSQL("CREATE TABLE messages (_id INTEGER PRIMARY KEY AUTOINCREMENT, event_id TEXT UNIQUE, dialog_id TEXT, brand_id TEXT, originator_id TEXT, text TEXT, content_type TEXT, message_type INTEGER, status INTEGER, timestamp INTEGER, server_sequence INTEGER, metadata TEXT, encryptVer INTEGER)")
        db.execSQL("CREATE TABLE users (originator_id TEXT PRIMARY KEY, brand_id TEXT, first_name TEXT, last_name TEXT, nickname TEXT, avatar_url TEXT, description TEXT, user_type INTEGER)")
    }

    /**
     * The version stays at 1, so an existing file is never upgraded and nothing needs migrating
     * here.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    /** Encrypts the command's message values and runs it. */
    fun execute(command: SQLiteCommand): Long {
        // The choice is made by table name alone, so commands on any other table are written
        // exactly as given.
        if (command.table == "messages") encryptTransactionData(command)
        return command.execute(writableDatabase)
    }

    /**
     * The returned Cursor belongs to the caller, who must close it.
     */
    fun query(sql: String, args: Array<String?>?): Cursor = readableDatabase.rawQuery(sql, args)

    fun delete(table: String, where: String?, args: Array<String?>?): Int = writableDatabase.delete(table, where, args)

    companion object {
        const val DB_NAME = "lp_infra_tables.db"

        /** One thread runs every database command in order. */
        @JvmStatic
        val executor: ExecutorService = Executors.newSingleThreadExecutor { Thread(it, "lp-db") }

        @Volatile
        private var instance: DBHelper? = null

        // Double-checked locking on the volatile field, so concurrent first calls still build only
        // one helper, tied to the application context.
        @JvmStatic
        fun getInstance(): DBHelper = instance ?: synchronized(this) {
            instance ?: DBHelper(Infra.instance.applicationContext).also { instance = it }
        }

        @JvmStatic
        @Synchronized
        fun deleteDatabase(context: Context) {
            // Closing first releases the open connection before the file is deleted; the next
            // getInstance recreates the tables through onCreate.
            instance?.close()
            instance = null
            context.deleteDatabase(DB_NAME)
        }
    }
}

/**
 * A database query or write that runs on the database thread (execute) or on the caller's
 * (executeSynchronously). The callback set with setPostQueryOnBackground gets the result on the
 * database thread.
 */
class DataBaseCommand<T>(private val query: () -> T) {

    fun interface QueryCallback<T> {
        fun onResult(result: T)
    }

    private var postQuery: QueryCallback<T>? = null

    fun setPostQueryOnBackground(callback: QueryCallback<T>?): DataBaseCommand<T> {
        postQuery = callback
        return this
    }

    /**
     * The single-thread executor runs commands one at a time in the order they were queued.
     * postQuery is read when the task runs, and it is skipped if query throws.
     */
    fun execute() {
        DBHelper.executor.execute {
            val result = query()
            postQuery?.onResult(result)
        }
    }

    /**
     * Runs on the caller's thread, and the background callback is never called.
     */
    fun executeSynchronously(): T = query()
}
