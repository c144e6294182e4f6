/*
 * The rate prompt is marked as shown in onCreate, before the user answers, so closing it without
 * rating still counts. Its binding lives only from onCreateView to onDestroyView.
 */
package rate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.databinding.RateDialogBinding
import core.AppIds
import core.UserPreferences
import org.koin.android.ext.android.inject
import utils.AppStoreUtils

/**
 * Asks for a rating once; a rating of four stars or more opens the app's store page.
 */
class RateDialog : DialogFragment() {

    private val userPreferences: UserPreferences by inject()

    private var binding: RateDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, including after recreation.
        userPreferences.rateAppShowed = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RateDialogBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.button.setOnClickListener {
            // For example, 4.0 or 4.5 stars open the store and 3.5 does not; in each case the
            // dialog is dismissed.
            if (binding.ratingBar.rating >= 4f) {
                AppStoreUtils.openAppStore(requireContext(), AppIds.packageName)
            }
            dismiss()
        }
        return binding.root
    }

    override fun onDestroyView() {
        // The binding is dropped so the fragment holds no views after they are destroyed.
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "RATE_DIALOG"

        fun show(fm: FragmentManager) {
            // A dialog already added under TAG is left as is, so repeated calls leave one dialog.
            if (fm.findFragmentByTag(TAG) == null) RateDialog().show(fm, TAG)
        }
    }
}
