/*
 * Shows a list of sandbox environments as spn_simple_item rows, handing each environment to its
 * row's data binding.
 */
package app.sandbox

import android.content.Context
import au.com.velnelor.express.moa.sandbox.SandBoxEnv
import swipe.ActionListener
import app.databinding.SandBoxBinding

internal class SandBoxEnvAdapter(
  context: Context,
  environments: List<SandBoxEnv>) :
  ActionListener<SandBoxEnv, SandBoxBinding>(context, environments) {

  override fun getLayoutRes(): Int = R.layout.spn_simple_item

  override fun bind(
    binding: SandBoxBinding,
    data: SandBoxEnv,
    position: Int) {
    // Setting the binding variable is all each row needs.
    binding.sandBoxEnv = data
  }

}
