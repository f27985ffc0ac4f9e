package sport

import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn

/**
 * Whether the add-on's GST-inclusive price is zero.
 */
fun AddOn.isFree(): Boolean
{
	var free = false

	try
	{
		// Only "$" is stripped, so "$0.00" counts as free, while text like "1,000" throws and
		// leaves the result false.
		val price = priceWithGST.replace("$", "").toDouble()

		free = price == 0.0
	}
	catch (e: NumberFormatException)
	{
		// A price that can't be parsed counts as not free
	}

	return free
}
