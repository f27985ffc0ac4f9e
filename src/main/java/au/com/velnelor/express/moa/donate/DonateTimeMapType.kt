/*
 * Captures the generic map type Gson needs to parse stored donation timestamps.
 */
package au.com.velnelor.express.moa.donate

import reflect.GsonTypeToken

class DonateTimeMapType internal constructor() : GsonTypeToken<Map<String, Long>>()
