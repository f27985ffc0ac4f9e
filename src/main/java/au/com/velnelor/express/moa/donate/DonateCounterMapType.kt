/*
 * Captures the generic map type Gson needs to parse the stored donation counters.
 */
package au.com.velnelor.express.moa.donate

import au.com.velnelor.express.moa.model.DataValue
import reflect.GsonTypeToken

class DonateCounterMapType internal constructor() : GsonTypeToken<Map<String, DataValue<String, String>>>()
