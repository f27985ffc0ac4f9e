package au.com.velnelor.express.common.auth;

/**
 * The API refused the credentials (status 401 with code 4013). Factory.toException maps the
 * matching RestException to it.
 */
public class NotAuthorizedException extends Exception {
}
