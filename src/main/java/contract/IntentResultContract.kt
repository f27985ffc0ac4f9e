package contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

class IntentResultContract : f.a_2<Intent, ActivityResult>() {

    companion object {}

    /**
     * The input intent is launched unchanged.
     */
    override fun a(context: Context, input: Intent): Intent {
        return input
    }

    /**
     * Wraps the raw result code and data unchanged.
     */
    override fun c(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }
}
