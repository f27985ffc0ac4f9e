package au.com.velnelor.express.common.retrofit;

/**
 * An earlier order on the service is still being processed (503, 50300). Factory.toException maps the matching RestException to it.
 */
public class InFlightException extends Exception {
}
