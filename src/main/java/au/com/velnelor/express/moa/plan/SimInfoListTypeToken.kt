package au.com.velnelor.express.moa.plan

import au.com.velnelor.portal.express.mobileapi.model.profile.SimInfo
import reflect.GsonTypeToken

// Captures the generic list type for Gson deserialization
class SimInfoListTypeToken internal constructor() : GsonTypeToken<List<SimInfo?>?>()
