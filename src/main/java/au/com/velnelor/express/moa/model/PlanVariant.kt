package au.com.velnelor.express.moa.model

enum class PlanVariant
{
    PARENT, CHILD, COMPANION, BUSINESS_CONNECT_PRIMARY, BUSINESS_CONNECT_SIM, COMPANION_TEAM, BUSINESS_MOBILE_PLUS_M2M, BUSINESS_MOBILE_PLUS_24M, BUSINESS_MOBILE_PLUS_36M;

    companion object
    {
        // Returns the variant whose name equals the given one, or null.
        @JvmStatic
        fun matches(aName: String?): PlanVariant?
        {
            // Matching is exact and case-sensitive; unlike valueOf, a null or unknown name never
            // throws.
            return values().firstOrNull { it.name == aName }
        }
    }
}
