package au.com.velnelor.express.common.retrofit;

/**
 * The account is being moved to another billing system (503, 50301). Factory.toException maps the matching RestException to it.
 */
public class MigrationException extends Exception {
}
