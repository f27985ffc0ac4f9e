package au.com.velnelor.express.common.retrofit;

/**
 * Usage cannot be shown while the service is migrated (503, 50302). Factory.toException maps the matching RestException to it.
 */
public class UsageMigrationException extends Exception {
}
