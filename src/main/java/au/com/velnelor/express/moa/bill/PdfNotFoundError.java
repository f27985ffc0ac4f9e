package au.com.velnelor.express.moa.bill;

/**
 * The back end has no PDF for the bill asked for (404).
 */
public class PdfNotFoundError extends Exception {
}
