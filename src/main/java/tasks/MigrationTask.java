package tasks;

/**
 * One step of a data migration; true when it succeeded.
 */
public interface MigrationTask {
    boolean run();
}
