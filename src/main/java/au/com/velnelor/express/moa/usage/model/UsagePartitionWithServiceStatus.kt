/*
 * Bundles a usage partition with its service status and a suspension reason, which may be null.
 */
package au.com.velnelor.express.moa.usage.model

import au.com.velnelor.portal.express.mobileapi.model.common.ServiceStatus

data class UsagePartitionWithServiceStatus(
    val usagePartition: UsagePartition,
    val serviceStatus: ServiceStatus,
    val suspensionReason: String?
)
