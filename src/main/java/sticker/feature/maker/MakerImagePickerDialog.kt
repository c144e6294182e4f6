/*
 * Shows a dialog that lists locally stored meme stickers and hands the one the user taps back to
 * the caller as a fragment result. Callers open it through the companion show, which stores a Type
 * in the arguments bundle. When a sticker is tapped, that Type and the chosen bitmap are sent back
 * under REQUEST_KEY_IMAGE_PICKER, and the dialog then closes. Loading runs in the view lifecycle
 * scope. The repository's name list feeds stickerNames, which drives the adapter, and
 * stickersState, which bindResult uses to switch between the list and the empty, error and
 * progress blocks.
 */
package sticker.feature.maker

import adapters.StickerAdapter
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import base.BindingDialogFragment
import bindings.bindResult
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import core.AnalyticsTracker
import core.ErrorMapper
import app.databinding.ImagePickerDialogBinding
import intents.safeStartActivity
import app.maker.ImagePickerItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import livedata.observeValue
import loading.StickerLoader
import logging.Logger
import org.koin.android.ext.android.inject
import recycler.bindingAdapter
import recycler.bindFlex
import ui.resource.TextSource
import app.arch.ViewState
import app.arch.setContentOrEmpty
import app.arch.setError
import sticker.model.repository.StickerRepository

class MakerImagePickerDialog : BindingDialogFragment<ImagePickerDialogBinding>() {

    private val analytics: AnalyticsTracker by inject()

    private val repository: StickerRepository by inject()

    /**
     * Read lazily from the arguments bundle written by newInstance and sent back unchanged with
     * the result, so the caller can tell MEME requests from BACKGROUND ones.
     */
    private val pickerType: Type by lazy {
        arguments?.get(ARGS_TYPE) as Type
    }

    /**
     * Holds raw names only; the observer in bindBinding turns each name into an ImagePickerItem.
     */
    private val stickerNames = MutableLiveData<List<String>>(emptyList())

    /**
     * Starts as Loading so the progress block shows until the first load finishes.
     */
    private val stickersState = MutableLiveData<ViewState<TextSource>>(ViewState.Loading())

    /**
     * Any failure inside load is logged and stored as an error state, which bindResult shows
     * together with the retry button.
     */
    private val stickerLoader = StickerLoader { error ->
        Logger.logError(error)
        stickersState.setError(
            ErrorMapper.mapError(error)
        )
    }

    private val adapter = StickerAdapter()

    /**
     * Builds and configures a fresh dialog; the receiver is only used to reach this method.
     */
    fun newInstance(type: Type): MakerImagePickerDialog {
        return MakerImagePickerDialog()
            .apply {
                arguments = bundleOf(
                    ARGS_TYPE to type
                )
            }
    }

    /**
     * Returns the Job so the method can serve as bindResult's retry callback. Because it runs in
     * the view lifecycle scope, the load is cancelled when the view is destroyed.
     */
    private fun loadStickers(): Job {
        return viewLifecycleOwner.lifecycleScope
            .launch {
                stickerLoader.load {
                    // One list feeds both the adapter data and the view state, and
                    // setContentOrEmpty chooses between content and empty display.
                    repository.getLocalMemeStickerList(requireContext())
                        .also { stickerNames.value = it }
                        .also { stickersState.setContentOrEmpty(it) }
                }
            }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = ImagePickerDialogBinding.inflate(
        inflater, container, false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            closeButton.setOnClickListener { dismiss() }
            privacyText.setOnClickListener {
                Intent(Intent.ACTION_VIEW, Uri.parse(URL_PRIVACY))
                    .safeStartActivity(requireContext())
            }
            // Wrapping, centred rows let the stickers flow across several lines.
            list.bindFlex {
                flexWrap = FlexWrap.WRAP
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.CENTER
            }
            list.bindingAdapter().attach(adapter)
            bindResult(
                result = stickersState,
                lifecycleOwner = viewLifecycleOwner,
                dataBlock = list,
                emptyBlock = flatAlert.emptyBlock,
                errorBlock = flatAlert.errorBlock,
                progressBlock = flatAlert.progressBlock,
                errorText = flatAlert.errorText,
                retryButton = flatAlert.retryButton,
                retry = ::loadStickers
            )
        }
    }

    override fun bindBinding(binding: ImagePickerDialogBinding) {
        // Loading starts here because it needs viewLifecycleOwner, which exists only once the view
        // has been created.
        loadStickers()
        stickerNames.observeValue(viewLifecycleOwner) {
            adapter.submitList(
                it.map { name ->
                    ImagePickerItem(
                        image = name,
                        click = ::selectImage
                    )
                }
            )
        }
    }

    /**
     * Receives the bitmap from the tapped item's click callback.
     */
    private fun selectImage(bitmap: Bitmap) {
        setFragmentResult(
            REQUEST_KEY_IMAGE_PICKER,
            bundleOf(
                ARGS_TYPE to pickerType,
                ARGS_BITMAP to bitmap
            )
        )
        // Allows dismissal even after the host's state has been saved, where plain dismiss would
        // throw.
        dismissAllowingStateLoss()
    }

    enum class Type {
        MEME,
        BACKGROUND
    }

    companion object {

        /**
         * The tag string names this dialog inside the fragment manager.
         */
        fun show(type: Type, fragmentManager: FragmentManager) {
            MakerImagePickerDialog()
                .newInstance(type)
                .show(
                    fragmentManager,
                    "MAKER_IMAGE_PICKER_DIALOG"
                )
        }

        /**
         * Callers listen on this key to receive the type and the bitmap.
         */
        const val REQUEST_KEY_IMAGE_PICKER = "maker_image_picker"
        const val ARGS_TYPE = "type"
        const val ARGS_BITMAP = "bitmap"

        private const val URL_PRIVACY = "https://stickers.example/privacy"

    }

}
