/*
 * Tests MIDSCoreManager under Robolectric through call, which passes an Answer as the
 * ResultCallback and then runs the main looper with awaitMain until the answer holds data or an
 * error. The profile is stored and survives between calls, so each profile test first deletes it
 * with clearProfile. The enrolment test creates, registers and stores a PDS, then reads part of it
 * back and checks the audit events filed under this run's session id. The migration test writes a
 * version 1 database by hand and opens it through Room with MIDsCoreDatabase's private
 * MIGRATION_1_2, fetched by reflection.
 */
package com.sylatix.dis.mids.base.core

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.audit.AuditCallback
import app.callback.ResultCallback
import app.verification.audit.ServiceAuditData
import com.sylatix.dis.mids.audit.data.auditEvent.MIDSAuditEvent
import com.sylatix.dis.mids.audit.data.enumeration.MIDSAuditError
import com.sylatix.dis.mids.awaitMain
import com.sylatix.dis.mids.base.audit.MIDSAuditManager
import com.sylatix.dis.mids.base.common.enumeration.MIDSTransactionType
import com.sylatix.dis.mids.core.data.enumeration.PDSType
import com.sylatix.dis.mids.core.repository.MIDsCoreDatabase
import java.util.Base64
import java.util.UUID
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The local user profile and its PDS through MIDSCoreManager, with the audit log it writes. */
@RunWith(RobolectricTestRunner::class)
class MIDSCoreManagerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Random ids per test instance, so the audit events of this run can be picked out by
     * sessionId.
     */
    private val audit = ServiceAuditData(UUID.randomUUID().toString(), UUID.randomUUID().toString(), "", "1.0.0", true)
    private val core = MIDSCoreManager(context, audit)

    /**
     * done turns true once either field is set; a success that delivers null data leaves it false,
     * and awaitMain then times out.
     */
    private class Answer<T> : ResultCallback<T> {
        var data: Any? = null
        var error: String? = null
        val done get() = data != null || error != null
        override fun onSuccess(data: T?, callbackIdentifier: Int) { this.data = data }
        override fun onError(message: String, callbackIdentifier: Int) { error = message }
    }

    /**
     * Sends the request first, then waits, failing with "timed out waiting for" plus the given
     * name.
     */
    private fun <T> call(what: String, request: (ResultCallback<T>) -> Unit): Answer<T> =
        Answer<T>().also { answer -> request(answer); awaitMain(what) { answer.done } }

    private fun clearProfile() {
        // The outcome is not checked, so this works whether or not a profile exists.
        call<String>("delete") { core.deleteUserProfile(it) }
    }

    @Test
    fun enrolsUserAndKeepsPdsForReauthentication() {
        clearProfile()
        val profileId = call<String>("create") { core.createUserProfile(it, 1001) }.data as String
        // A profile that has been created but not yet registered reports false.
        assertEquals(false, call<Boolean>("registered") { core.isUserProfileRegistered(it, 1000) }.data)
        call<String>("register") { core.registerUserProfile(it, 1002) }

        // The read-back below asks only for ATTRIBUTE_PDS and expects only that key in the result.
        val pds = JSONObject().put("attributePDS", "attr-123").put("facePDS", "face-456").put("other", "dropped")
        // updateUserPds is given the JSON text encoded as Base64.
        val encoded = Base64.getEncoder().encodeToString(pds.toString().toByteArray())
        // A null error means the update succeeded.
        assertEquals(null, call<String>("update") { core.updateUserPds(encoded, MIDSTransactionType.ENROLLMENT, it, 1003) }.error)

        // the next session finds the registered profile and reads its PDS back
        assertEquals(true, call<Boolean>("registered") { core.isUserProfileRegistered(it, 1000) }.data)
        assertEquals(profileId, call<String>("id") { core.getUserProfileId(it, 1004) }.data)
        val read = call<String>("pds") { core.getUserPds(it, 1007, arrayOf(PDSType.ATTRIBUTE_PDS)) }.data as String
        // The returned PDS is Base64 of a JSON object holding just the requested attribute entry.
        assertEquals("{\"attributePDS\":\"attr-123\"}", String(Base64.getDecoder().decode(read)))

        // creation, registration and the PDS update were audited for this session
        val events = mutableListOf<MIDSAuditEvent>()
        // Returns every stored event, including those of other sessions, hence the filter below.
        MIDSAuditManager(context).requestAuditEvents(object : AuditCallback<List<MIDSAuditEvent>> {
            override fun onSuccess(data: List<MIDSAuditEvent>, callbackIdentifier: Int) { events += data }
            override fun onError(error: MIDSAuditError, callbackIdentifier: Int) = throw AssertionError(error)
        }, 1005)
        awaitMain("audit events") { events.isNotEmpty() }
        val mine = events.filter { it.sessionId == audit.sessionId }
        // Compared as sets, so event order and repeats do not matter.
        assertEquals(setOf("Profile created", "Profile registered", "Personal data updated"), mine.map { it.audit!!.event }.toSet())
        assertTrue(mine.all { it.userProfileId == profileId && it.logEventType == "ID_Enrollment" })
    }

    @Test
    fun refusesPdsOfUnregisteredProfileAndSecondRegistration() {
        clearProfile()
        call<String>("create") { core.createUserProfile(it, 1001) }
        val encoded = Base64.getEncoder().encodeToString("{\"facePDS\":\"f\"}".toByteArray())
        // Storing a PDS before registration is refused.
        assertEquals("USER_PROFILE_NOT_REGISTERED",
            call<String>("update") { core.updateUserPds(encoded, MIDSTransactionType.ENROLLMENT, it, 1003) }.error)
        call<String>("register") { core.registerUserProfile(it, 1002) }
        // A second registration of the same profile is refused.
        assertEquals("USER_PROFILE_ALREADY_REGISTERED", call<String>("register") { core.registerUserProfile(it, 1002) }.error)
        // A Base64 value whose content does not parse as PDS JSON is refused with
        // USER_PDS_PARSE_FAILED.
        assertEquals("USER_PDS_PARSE_FAILED",
            call<String>("update") { core.updateUserPds("bm90IGpzb24=", MIDSTransactionType.ENROLLMENT, it, 1003) }.error)
        clearProfile()
        // Once the profile is deleted, asking for its id reports that it does not exist.
        assertEquals("USER_PROFILE_DOES_NOT_EXIST", call<String>("id") { core.getUserProfileId(it, 1004) }.error)
    }

    @Test
    fun migratesVersionOneDatabaseKeepingTheProfile() {
        // A file of its own, so the manager's database used by the other tests is left alone.
        val name = "MIDsCore-v1.db"
        // Opening it as version 1 runs onCreate, which makes the old USER_PROFL table with one
        // row; getting the writable database creates the file, and close releases it.
        FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(context).name(name)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        db.execSQL("CREATE TABLE `USER_PROFL` (`USER_PROFILE_ID` TEXT NOT NULL, `PDS_DATA` TEXT NOT NULL, `STAT` INTEGER NOT NULL, `CRTE_DTTM` INTEGER NOT NULL, `UPDT_DTTM` INTEGER NOT NULL, PRIMARY KEY(`USER_PROFILE_ID`))")
                        db.execSQL("INSERT INTO USER_PROFL VALUES ('p-1', 'legacy-pds', 1, 0, 0)")
                    }
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
                }).build()).writableDatabase.close()

        // the database's own migration, as MIDsCoreDatabase.getDatabase adds it
        val migration = MIDsCoreDatabase::class.java.getDeclaredField("MIGRATION_1_2")
            .apply { isAccessible = true }.get(null) as Migration
        // Room finds version 1 on disk and runs the migration to reach version 2; main-thread
        // queries are allowed because the test queries directly.
        val migrated = Room.databaseBuilder(context, MIDsCoreDatabase::class.java, name)
            .addMigrations(migration).allowMainThreadQueries().build()
        val db = migrated.openHelper.writableDatabase
        // The open database reports version 2 after migrating.
        assertEquals(2, db.version)
        // The profile row written at version 1 keeps its PDS_DATA through the migration.
        db.query("SELECT USER_PROFILE_ID, PDS_DATA FROM USER_PROFL").use {
            assertTrue(it.moveToFirst())
            assertEquals("legacy-pds", it.getString(1))
        }
        // The USER_PDS table exists after migrating and takes a row of four values.
        db.execSQL("INSERT INTO USER_PDS VALUES ('facePDS', 'f', 0, 0)")
        migrated.close()
    }
}
