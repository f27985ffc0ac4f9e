package au.com.velnelor.express.moa.bill;

/**
 * A bill PDF could not be downloaded (an error status other than 404, or no connection).
 */
public class PdfDownloadError extends Exception {
}
