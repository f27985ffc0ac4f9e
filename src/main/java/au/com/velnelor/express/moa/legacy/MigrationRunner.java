/*
 * Runs the migration steps a legacy install has not yet passed, and returns false as soon as one
 * update's tasks do not all succeed. Only updates whose version is above the stored version code
 * and at most 107 are chosen. For example, a stored code of 40 selects R1_3 at version 49, while
 * 49 or more selects nothing. Non-legacy installs return true at once.
 */
package au.com.velnelor.express.moa.legacy;

import app.logging.CollectionUtils;
import tasks.MigrationTask;

import au.com.velnelor.express.moa.util.AppHelper;
import au.com.velnelor.express.moa.util.Pref;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class MigrationRunner {

    private static boolean crossesVersion(int fromVersion, int toVersion, UpdateData data) {
        return fromVersion < data.getVersion() && toVersion >= data.getVersion();
    }

    public static boolean runPendingUpdates() {
        boolean result = true;
        if (AppHelper.isLegacyVersion()) {
            int lastRunVersion = au.com.velnelor.express.general.util.Pref.getInt(Pref.Key.VERSION_CODE);
            Collection<UpdateData> pendingUpdates = CollectionUtils.filterCollection(Arrays.asList(UpdateData.values()), u -> crossesVersion(lastRunVersion, 107, u));
            for (UpdateData updateData : pendingUpdates) {
                if (!CollectionUtils.allMatch(updateData.getTasks(), MigrationTask::run)) {
                    result = false;
                    break;
                }
            }
        }
        return result;
    }
}
