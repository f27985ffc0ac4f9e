/*
 * Paginated list item that pairs an optional usage partition with a footer type; the one-argument
 * constructor leaves the partition null.
 */
package au.com.velnelor.express.moa.usage.model

data class UsagePartitionPaginated(
    val usagePartitionWithServiceStatus: UsagePartitionWithServiceStatus?,
    val footerType: FooterType
) {
    constructor(footerType: FooterType) : this(null, footerType)
}
