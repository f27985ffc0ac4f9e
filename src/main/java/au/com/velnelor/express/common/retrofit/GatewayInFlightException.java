package au.com.velnelor.express.common.retrofit;

/**
 * The gateway reports an order still in flight (503, GWDM:001). Factory.toException maps the matching RestException to it.
 */
public class GatewayInFlightException extends Exception {
}
