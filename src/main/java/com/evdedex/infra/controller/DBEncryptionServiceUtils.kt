/*
 * Encrypts the text and metadata columns of database write commands in place, and stamps the row
 * with the app's current encryption version. encryptTransactionData picks the right ContentValues
 * for each command type and passes each one to encrypt.
 */
package com.evdedex.infra.controller

import android.content.ContentValues

import com.evdedex.infra.database.transaction_helper.InsertOrUpdateSQLCommand
import com.evdedex.infra.database.transaction_helper.InsertSQLCommand
import com.evdedex.infra.database.transaction_helper.SQLiteCommand
import com.evdedex.infra.database.transaction_helper.UpdateSQLCommand

/**
 * Mutates and returns the same ContentValues object. The encryptVer column is added even when
 * neither text nor metadata is present. The version is stored as its enum ordinal, so reordering
 * the enum constants changes the numbers written to the database.
 */
internal fun encrypt(messageValues: ContentValues): ContentValues {

    val encryptionVersion = DBEncryptionService.getAppEncryptionVersion()

    messageValues.put("encryptVer", encryptionVersion.ordinal)

    // getAsString returns null when the key is absent, and in that case the column is left
    // untouched.
    messageValues.getAsString("text")?.let {
        messageValues.put("text", DBEncryptionHelper.encrypt(encryptionVersion, it))
    }
    messageValues.getAsString("metadata")?.let {
        messageValues.put("metadata", DBEncryptionHelper.encrypt(encryptionVersion, it))
    }

    return messageValues
}

internal fun encryptTransactionData(command: SQLiteCommand) {
    // Type codes are 0 for insert, 1 for update and 2 for insert-or-update. The safe cast means a
    // command whose class does not match its code is left unencrypted, and any other code changes
    // nothing.
    when (command.type) {
        // insert
        0 -> {
            val insertSqlCommand = command as? InsertSQLCommand
            insertSqlCommand?.contentValues?.let { encrypt(it) }
        }

        // update
        1 -> {
            val insertSqlCommand = command as? UpdateSQLCommand
            insertSqlCommand?.contentValues?.let { encrypt(it) }
        }

        // insert or update
        2 -> {
            val insertSqlCommand = command as? InsertOrUpdateSQLCommand
            // Both value sets are encrypted, so whichever one is finally written carries
            // ciphertext and a version stamp.
            insertSqlCommand?.contentValuesForInsert?.let { encrypt(it) }
            insertSqlCommand?.contentValuesForUpdate?.let { encrypt(it) }
        }
        else -> Unit
    }
}
