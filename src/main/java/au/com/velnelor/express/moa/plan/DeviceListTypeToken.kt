package au.com.velnelor.express.moa.plan

import au.com.velnelor.portal.express.mobileapi.model.profile.Device
import reflect.GsonTypeToken

// Captures the generic list type for Gson deserialization
class DeviceListTypeToken internal constructor() : GsonTypeToken<List<Device?>?>()
