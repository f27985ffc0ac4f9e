/*
 * Pairs each update with the version it arrived in and the tasks to run when an install moves past
 * that version. R1_3 is version 49 and has one task.
 */
package au.com.velnelor.express.moa.legacy;

import tasks.MigrationTask;

import java.util.Arrays;
import java.util.List;

enum UpdateData implements LegacyAccountMigrator {
    R1_3(
            49,
            LegacyAccountMigrator.postResetLpCacheTask
    );

    private int version;
    private List<MigrationTask> tasks;

    UpdateData(int version, MigrationTask... migrationTasks) {
        this.version = version;
        tasks = Arrays.asList(migrationTasks);
    }

    List<MigrationTask> getTasks() {
        return tasks;
    }

    int getVersion() {
        return version;
    }
}
