/*
 * Screen fragment for a sticker pack, backed by StickerPackViewModel. Events from the view model
 * reach onEvent once onViewCreated subscribes, and a Dialog event becomes an alert dialog whose
 * text is resolved against the context. An activity-result launcher receives a picked image,
 * copies it and publishes the copy's Uri to the view model's profileImage.
 */
package sticker.feature.stickerpack

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toFile
import androidx.lifecycle.lifecycleScope
import app.arch.BaseFragment
import app.arch.EventListener
import core.AnalyticsTracker
import app.databinding.StickerPackFragmentBinding
import com.github.dhaval2404.imagepicker.ImagePicker
import images.ImageCopier
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.createFragmentAlertDialog
import util.toastFragment

class StickerPackFragment : BaseFragment<StickerPackFragmentBinding>(),
    EventListener<StickerPackViewModel.Event> {

    private val viewModel by viewModel<StickerPackViewModel>()

    private val analytics by inject<AnalyticsTracker>()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): StickerPackFragmentBinding = StickerPackFragmentBinding.inflate(inflater, container, false)

    override fun bindView(binding: StickerPackFragmentBinding) {

    }

    override fun onEvent(event: StickerPackViewModel.Event) {
        // createFragmentAlertDialog may return null, and then nothing is shown.
        when (event) {
            is StickerPackViewModel.Event.Dialog -> createFragmentAlertDialog(
                text = event.text.resolve(requireContext())
            )?.show()
        }
    }

    sealed class Params : Parcelable {

        @Parcelize
        object New : Params()
    }

    companion object {

        /**
         * The chosen mode is stored under the "mode" argument key, the only argument newInstance
         * sets.
         */
        fun newInstance(mode: Params) = StickerPackFragment().apply {
            arguments = Bundle().apply {
                putParcelable("mode", mode)
            }
        }
    }

    /**
     * Registered in a property initializer, so it exists before the fragment is created, as the
     * activity-result API requires.
     */
    private val startForProfileImageResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                Activity.RESULT_OK -> {
                    val data = it.data?.data
                    if (data != null) {
                        // toFile accepts only file-scheme Uris and throws for any other scheme.
                        val file = data.toFile()
                        // The copy runs in the fragment's lifecycle scope and is cancelled if the
                        // fragment is destroyed first.
                        lifecycleScope.launch {
                            val tempFile = ImageCopier.copy(requireContext(), file)
                            val uri = Uri.fromFile(tempFile)
                            viewModel.profileImage.value = uri
                        }
                    }
                }
                // the picker reports a failure with this result code
                ImagePicker.RESULT_ERROR -> toastFragment(ImagePicker.getError(it.data))
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeToEvents(viewModel, this)
    }
}
