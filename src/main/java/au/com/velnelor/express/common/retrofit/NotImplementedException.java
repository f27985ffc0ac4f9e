package au.com.velnelor.express.common.retrofit;

/**
 * The API does not offer this for the service (501, 50100). Factory.toException maps the matching RestException to it.
 */
public class NotImplementedException extends Exception {
}
