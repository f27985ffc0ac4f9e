package au.com.velnelor.express.common.retrofit;

/**
 * The service has no usage data (404, 40401). Factory.toException maps the matching RestException to it.
 */
public class EmptyUsageException extends Exception {
}
