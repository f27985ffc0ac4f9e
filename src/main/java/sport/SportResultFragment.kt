/*
 * Shows a result screen whose title and content come from string resources resolved in
 * newInstance. For success and warning results the screen name is the resource id stored as the
 * second argument; other types use the base screen name.
 */
package sport

import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils

class SportResultFragment : ResultFragment()
{
	override fun getLayoutId(): Int = 0

	override fun getScreenName(): String
	{
		val screenName: String = if (result.type == Result.ResultType.SUCCESS || result.type == Result.ResultType.WARNING)
			AppUtils.getStringRes(getSerializableArgument(DataView.Arg.SECOND))
		else
			super.getScreenName()

		return screenName
	}

	override fun getDefaultMessage(): Int = R.string.empty

	companion object
	{
		fun newInstance(type: Result.ResultType, screenName: Int, title: Int, message: Int): SportResultFragment
		{
			val result = Result(type, AppUtils.getStringRes(title))

			result.setContent(AppUtils.getStringRes(message))

			return SportResultFragment().withArguments<SportResultFragment>(result, screenName)
		}
	}
}
