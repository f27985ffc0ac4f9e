package task;

import tasks.MigrationTask;

/**
 * A task reporting its success as a boolean, usable as a migration step.
 */
public interface BooleanTask extends MigrationTask {
}
