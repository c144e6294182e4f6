/*
 * Shows a welcome dialog for the sticker maker, inflated through view binding, with injected
 * analytics and preference objects. Pressing its button records in UserPreferences that the
 * welcome was shown, then dismisses the dialog. The companion show checks the fragment tag first,
 * so a second call while one is attached adds no duplicate.
 */
package sticker.feature.maker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.databinding.WelcomeDialogBinding
import core.AnalyticsTracker
import core.UserPreferences
import org.koin.android.ext.android.inject
import ui.base.BaseDialogFragment

class WelcomeDialog : BaseDialogFragment<WelcomeDialogBinding>() {
    private val analyticsTracker: AnalyticsTracker by inject()
    private val userPreferences: UserPreferences by inject()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WelcomeDialogBinding {
        return WelcomeDialogBinding.inflate(inflater, container, false)
    }

    override fun bindButton(binding: WelcomeDialogBinding) {
        binding.button.setOnClickListener {
            // The flag is set only on this button press, so closing the dialog any other way
            // leaves it unset.
            userPreferences.isWelcomeMakerShowed = true
            dismiss()
        }
    }

    fun newInstance(): WelcomeDialog {
        val fragment = WelcomeDialog()
        fragment.arguments = Bundle()
        return fragment
    }

    companion object {
        fun show(fm: FragmentManager) {
            val dialog = fm.findFragmentByTag(WELCOME_MAKER_DIALOG_TAG)
            if (dialog == null) {
                WelcomeDialog().newInstance()
                    .show(fm, WELCOME_MAKER_DIALOG_TAG)
            }
        }

        private const val WELCOME_MAKER_DIALOG_TAG = "WELCOME_MAKER_DIALOG"
    }
}
