package au.com.velnelor.express.moa.bill.details

/**
 * Base of the bill detail screen's models.
 */
abstract class BaseModel
