/*
 * Builds a sticker on a photo editor canvas from gallery images, meme picks and styled text, then
 * exports it as a 512x512 WebP file and hands it to the view model. Gallery picks come back
 * through the three activity-result launchers into imageSelectorResultHandler, which compresses
 * the file in a coroutine and then adds it straight to the canvas, cuts it out on the device, or
 * submits it to the view model for AI background removal. The AI path returns through
 * viewModel.prepareImage and viewModel.state, which drive a preview panel with a countdown that
 * adds the result on its own. Text editing reads and writes the view model's text, font, color and
 * display type LiveData. Every canvas change goes through a helper that calls updateToolbar, so
 * the undo and redo buttons follow the editor history.
 */
package sticker.feature.maker

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import androidx.core.view.drawToBitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.coroutines.sendSuspend
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.material.appbar.AppBarLayout
import com.memestickermaker.R

import adapter.ItemAdapter
import com.xwray.groupie.Item
import animation.ViewAnimations
import app.arch.BackPressListener
import app.arch.BaseFragment
import app.arch.EventListener
import bindings.applyPressEffect
import ui.bindings.bindFade
import ui.bindings.bindText
import ui.bindings.disable
import ui.bindings.enable
import bindings.gone
import bindings.invisible
import ui.bindings.setPressEffect
import ui.bindings.setTint
import bindings.visible
import config.FlagKey
import app.databinding.MakerFragmentBinding
import flags.FlagStore
import rootactivity.showProgress
import rootactivity.withCallbacks
import app.maker.PortraitCutout
import app.maker.TextDisplayType
import editor.PhotoEditor
import editor.TextStyle
import app.utils.compressToWebp
import app.utils.fileToBitmap
import app.utils.hideKeyboardFromFragment
import app.utils.setBackgroundTintColor
import app.utils.showKeyboardFromFragment
import flags.BooleanFlag
import app.maker.items.ColorItem
import app.maker.items.FontItem
import app.maker.items.ColorPalette.defaultColors
import app.maker.items.FontCatalog.defaultFonts
import livedata.observeNullable
import livedata.observeWith
import logging.logError
import navigation.exitScreen
import recycler.attachAdapter
import recycler.setupLinear
import core.AnalyticsTracker
import core.UserPreferences

import id.zelory.compressor.Compressor

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import sticker.core.App
import sticker.photoeditor.FileSaveHelper

import util.createFragmentAlertDialog
import util.dpToPxFloat
import util.dpToPxRounded
import util.randomString
import util.resolveColor
import util.setLightStatusBar
import util.setStatusBarColor
import util.toastFragment
import util.toastFromRes

import java.io.File
import java.io.FileOutputStream

/**
 * Screen host; one-off view model events reach onEvent once subscribeToEvents runs in
 * onViewCreated, and back presses reach onBackPressed.
 */
class MakerFragment : BaseFragment<MakerFragmentBinding>(), EventListener<MakerViewModel.Event>, BackPressListener {

    private val viewModel: MakerViewModel by viewModel()
    private val analytics: AnalyticsTracker by inject()
    private val userPreferences: UserPreferences by inject()

    private var fileSaveHelper: FileSaveHelper? = null

    private val flagStore: FlagStore by inject()

    /**
     * Lazy because both requireContext() and binding.photoEditorView exist only after the view is
     * created, so the first access must come from bindView or later.
     */
    private val photoEditor by lazy {
        PhotoEditor.Builder(requireContext(), binding.photoEditorView)
            .setTextScalable(true)
            .setClipSource(false)
            .build()
    }

    /**
     * Created on the first on-device background removal, not when the fragment is built.
     */
    private val segmenter by lazy { PortraitCutout(requireContext()) }

    /**
     * isAdCreatedEnabled picks the export message and the ad-gated save path in saveImage;
     * isRemoveBgAiEnabled picks the launcher when the remove-background button is tapped.
     */
    private val isAdCreatedEnabled: Boolean by BooleanFlag(FlagKey.IS_AD_STICKER_CREATED)
    private val isRemoveBgAiEnabled: Boolean by BooleanFlag(FlagKey.IS_REMOVE_BG_AI_ENABLED)

    /**
     * The launchers are registered as property initializers because registerForActivityResult must
     * be called before the fragment reaches the started state; each passes its result to
     * imageSelectorResultHandler, which runs the lambda in a coroutine.
     */
    private val startSimpleImageSelectorResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        imageSelectorResultHandler(result) { uri ->
            val file = Compressor.compress(requireContext(), uri.toFile())
            sendResult(file.fileToBitmap())
        }
    }

    private val startAIRemoveBackgroundImageSelectorResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        imageSelectorResultHandler(result) { uri ->
            val file = Compressor.compress(requireContext(), uri.toFile())
            // The AI path leaves the canvas untouched here; the compressed file is wrapped as an
            // input and submitted, and the finished image comes back through the
            // viewModel.prepareImage observer in bindView.
            val data = PrepareImage.Data.Input(Uri.fromFile(file))
            val command = PrepareImage.AIRemoveBackground(data)
            viewModel.submitImage(command)
        }
    }

    private val startSimpleRemoveBackgroundImageSelectorResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        imageSelectorResultHandler(result) { uri ->
            val file = Compressor.compress(requireContext(), uri.toFile())
            // The cut-out bitmap arrives through the callback and is added as a new layer.
            segmenter.removeBackground(file.fileToBitmap()) {
                sendResult(it)
            }
        }
    }

    /**
     * sendResult, addText, redo and undo each follow the editor change with updateToolbar so the
     * toolbar buttons match the undo and redo stacks.
     */
    private fun sendResult(bitmap: Bitmap) {
        photoEditor.addImage(bitmap)
        updateToolbar()
    }

    private fun addText(text: String, options: TextStyle) {
        photoEditor.addText(text, options)
        updateToolbar()
    }

    private fun redo() {
        photoEditor.redo()
        updateToolbar()
    }

    private fun undo() {
        photoEditor.undo()
        updateToolbar()
    }

    override fun bindView(binding: MakerFragmentBinding) {
        // Created again on each view binding, tied to the current activity.
        fileSaveHelper = FileSaveHelper(requireActivity())

        with(binding) {
            toolbarBackButton.setOnClickListener { onBackPressed() }

            applyPressEffect(
                listOf(
                    addImageButton,
                    addTextButton,
                    addImageSimpleRemoveBgButton,
                    addMemeButton
                )
            )

            toolbarRedoButton.setOnClickListener { redo() }
            toolbarUndoButton.setOnClickListener { undo() }
            toolbarNextButton.setOnClickListener { saveImage() }

            // This is the first access to the lazy photoEditor, so it also builds the editor
            // against the current binding's view.
            photoEditor.redo()

            addImageButton.setOnClickListener {
                // Gallery only, and the picker scales the result to at most 1080x1080 before
                // Compressor runs.
                ImagePicker.with(requireActivity()).galleryOnly().maxResultSize(1080, 1080).createIntent { intent ->
                    startSimpleImageSelectorResult.launch(intent)
                }
            }

            addImageSimpleRemoveBgButton.setOnClickListener {
                // The flag is read at click time, so a flag change applies from the next pick.
                ImagePicker.with(requireActivity()).galleryOnly().maxResultSize(1080, 1080).createIntent { intent ->
                    (if (isRemoveBgAiEnabled) startAIRemoveBackgroundImageSelectorResult else startSimpleRemoveBackgroundImageSelectorResult).launch(intent)
                }
            }

            addTextButton.setOnClickListener {
                // Turns loading on, which fades in the text panel and darkens the status bar
                // through the loading observers below, then focuses the text field with the
                // keyboard.
                viewModel.showLoading()
                showKeyboardFromFragment(prepareTextEditor)
            }

            // Results from MakerImagePickerDialog, which is shown in the child fragment manager; a
            // result without a bitmap is dropped.
            childFragmentManager.setFragmentResultListener(
                "maker_image_picker",
                viewLifecycleOwner
            ) { _, bundle ->
                val type = bundle.get("type")
                val bitmap = bundle.getParcelable<Bitmap>("bitmap")
                    ?: return@setFragmentResultListener

                when (type) {
                    // MEME adds the bitmap as an undoable layer, while BACKGROUND replaces the
                    // editor's source image and asks for a relayout; any other type is ignored.
                    MakerImagePickerDialog.Type.MEME -> {
                        sendResult(bitmap)
                    }

                    MakerImagePickerDialog.Type.BACKGROUND -> {
                        photoEditorView.source.setImageBitmap(bitmap)
                        photoEditorView.requestLayout()
                    }
                }
            }

            addMemeButton.setOnClickListener {
                MakerImagePickerDialog.show(MakerImagePickerDialog.Type.MEME, childFragmentManager)
            }

            // State shared by the prepare-panel listeners: the running preview animation, the Job
            // of the latest prepareImage coroutine, and the last loaded bitmap. Being locals, they
            // are fresh for each bindView call.
            var bar: ViewAnimations? = null
            var handle: Job? = null
            var boundImage: Bitmap? = null

            prepareImageButton.setPressEffect()
            // In Done the countdown job is cancelled first, so the image is added once here and
            // not again when the countdown ends; Error retries; other states do nothing, and the
            // button is disabled then anyway.
            prepareImageButton.setOnClickListener {
                when (viewModel.state.value) {
                    is PrepareState.Done -> {
                        handle?.cancel()
                        sendResult(boundImage!!)
                        viewModel.clearImage()
                    }
                    is PrepareState.Error -> viewModel.retry()
                    else -> Unit
                }
            }

            // Both panel buttons are usable only in terminal states, and the spinner shows only
            // while work is in progress.
            viewModel.state.observeWith(viewLifecycleOwner) { state ->
                if (state.isTerminal) prepareImageButton.enable() else prepareImageButton.disable()
                if (state.isTerminal) prepareImageCloseButton.enable() else prepareImageCloseButton.disable()
                prepareImageButton.text = state.label.resolve(requireContext())
                if (state.isInProgress) prepareImageProgress.visible() else prepareImageProgress.gone()
            }

            // invisible keeps the error line's space, so the panel does not jump; any running
            // preview animation is stopped.
            viewModel.errorText.observeNullable(viewLifecycleOwner) { error ->
                if (error != null) prepareImageErrorText.visible() else prepareImageErrorText.invisible()
                prepareImageErrorText.text = error?.resolve(requireContext())
                bar?.stop()
            }

            // Only Done has a pending countdown to cancel before the image is cleared.
            prepareImageCloseButton.setOnClickListener {
                if (viewModel.state.value is PrepareState.Done) {
                    handle?.cancel()
                }
                viewModel.clearImage()
            }

            // The whole panel fades over 300 ms as hasImage changes.
            prepareImageContainer.bindFade(viewLifecycleOwner, viewModel.hasImage, 300L)

            // Each emission starts a new coroutine and stores its Job in handle, which the prepare
            // and close buttons cancel. A null image clears the preview and returns early; an
            // input image pulses without end (repeat -1) until stopped; only an output image goes
            // on to the Done state and the countdown.
            viewModel.prepareImage.observeWith(viewLifecycleOwner) { image ->
                handle = launchViewLifecycleScope {
                    boundImage = image?.data?.loadBitmap(requireContext())

                    prepareImagePreview.setImageBitmap(boundImage)

                    if (image?.isInput == true) {
                        bar?.stop()
                        bar = ViewAnimations.animate(prepareImagePreview)
                            .repeat(-1)
                            .pulse()
                            .start()

                        return@launchViewLifecycleScope
                    }

                    if (image?.isOutput != true) {
                        return@launchViewLifecycleScope
                    }

                    // The fragment sets the state itself, which enables the buttons through the
                    // state observer above.
                    viewModel.state.value = PrepareState.Done

                    bar?.stop()

                    bar = ViewAnimations.animate(prepareImagePreview)
                        .duration(200L)
                        .popIn()
                        .start()

                    prepareImageLottieSuccess.playAnimation()

                    // Counts down before the prepared image is added on its own
                    repeat(5) { second ->
                        prepareImageButton.text = getString(R.string.prepare_image_status_done) + " (${5 - second})"

                        delay(1000)
                    }

                    sendResult(boundImage!!)
                    viewModel.clearImage()
                }
            }

            // Status bar color transitions
            viewModel.loading.observeWith(viewLifecycleOwner) { loading ->
                if (loading == true) {
                    requireActivity().also {
                        it.setStatusBarColor(R.color.black75.resolveColor(requireContext()))
                        it.setLightStatusBar(false)
                    }
                } else if (loading == false) {
                    requireActivity().also {
                        it.setStatusBarColor(R.color.colorStatusBar.resolveColor(requireContext()))
                        it.setLightStatusBar(true)
                    }
                }
            }

            binding.prepareTextEditor.bindText(viewLifecycleOwner, viewModel.text)
            binding.prepareTextContainer.bindFade(viewLifecycleOwner, viewModel.loading, 200L)

            prepareTextNextButton.setOnClickListener {
                // Blank or whitespace-only text just closes the panel; otherwise a TextStyle is
                // built from the chosen font, color, a fixed size of 30 and the whole info object.
                // Both branches reset the view model and hide the keyboard.
                val info = viewModel.buildTextInfo()

                if (info.text.isBlank()) {
                    viewModel.reset()
                    hideKeyboardFromFragment()
                } else {
                    val options = TextStyle()
                    options.setFont(info.font.loadTypeface(requireContext()))
                    options.setColor(info.textColor.resolve(requireContext()))
                    options.setSize(30f)
                    options.setConfig(info)

                    addText(info.text, options)

                    viewModel.reset()
                    hideKeyboardFromFragment()
                }
            }

            // The items are rebuilt on every selection, so the animator is removed to avoid change
            // animations on each tap.
            prepareTextFontList.setItemAnimator(null)
            // Each emission rebuilds the font items with one marked selected; a tap vibrates for
            // 20 ms and writes the font back to the LiveData, which runs this observer again and
            // updates the text field's typeface.
            prepareTextFontList.bindList(
                viewModel.textFont,
                { selected ->
                    defaultFonts().map { font ->
                        FontItem(font, font == selected) {
                            flagStore.vibrate(20L)
                            viewModel.textFont.value = font
                        }
                    }
                },
                {
                    prepareTextEditor.typeface = it.loadTypeface(requireContext())
                }
            )

            prepareTextColorList.setItemAnimator(null)
            // Same pattern as the font list; the chosen color is applied to both the text and the
            // hint of the field.
            prepareTextColorList.bindList(
                viewModel.textColor,
                { selected ->
                    defaultColors().map { color ->
                        ColorItem(color, color == selected) {
                            flagStore.vibrate(20L)
                            viewModel.textColor.value = color
                        }
                    }
                },
                {
                    prepareTextEditor.setTextColor(it.resolve(requireContext()))
                    prepareTextEditor.setHintTextColor(it.resolve(requireContext()))
                }
            )

            binding.prepareTextFontDisplayButton.setPressEffect(0.85f)
            binding.prepareTextFontDisplayButton.setOnClickListener {
                flagStore.vibrate(20L)

                // Toggles between the two styles; any other current value, null included, switches
                // to OUTLINE_SHADOW.
                val displayType = if (viewModel.displayType.value == TextDisplayType.OUTLINE_SHADOW) {
                    TextDisplayType.NORMAL
                } else {
                    TextDisplayType.OUTLINE_SHADOW
                }

                viewModel.displayType.value = displayType
            }

            // The button's colors invert with the style; other values leave it as it is.
            viewModel.displayType.observeWith(viewLifecycleOwner) {
                when (it) {
                    TextDisplayType.NORMAL -> {
                        binding.prepareTextFontDisplayButton.setBackgroundTintColor(
                            R.color.black75
                        )
                        binding.prepareTextFontDisplayButton.setTint(R.color.white)
                    }

                    TextDisplayType.OUTLINE_SHADOW -> {
                        binding.prepareTextFontDisplayButton.setBackgroundTintColor(
                            R.color.white75
                        )
                        binding.prepareTextFontDisplayButton.setTint(R.color.black)
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Sets a horizontal layout and one ItemAdapter inside the attached composite adapter; on each
     * emission the observer runs first, then the whole item list is replaced. It uses
     * viewLifecycleOwner, so it must be called while the view exists.
     */
    private fun <T> RecyclerView.bindList(
        data: LiveData<T>,
        mapper: (T) -> List<Item<*>>,
        observer: (T) -> Unit
    ) {
        setupLinear(RecyclerView.HORIZONTAL)

        val compositeAdapter = attachAdapter()
        val itemAdapter = ItemAdapter()
        compositeAdapter.addAdapter(itemAdapter)

        data.observeWith(viewLifecycleOwner) {
            observer(it)

            itemAdapter.setItems(mapper(it))
        }
    }

    /**
     * Only Dialog events are handled; if createFragmentAlertDialog returns null, nothing is shown.
     */
    override fun onEvent(event: MakerViewModel.Event) {
        when (event) {
            is MakerViewModel.Event.Dialog -> {
                createFragmentAlertDialog(
                    text = event.text.resolve(requireContext())
                )?.show()
            }

            else -> Unit
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MakerFragmentBinding {
        // attachToParent is false because the fragment manager adds the returned view itself.
        return MakerFragmentBinding.inflate(inflater, container, false)
    }

    override fun onBackPressed() {
        // While loading, which is when the text panel is open, back only resets it; otherwise the
        // user must confirm before exitScreen leaves through App.modo.
        if (viewModel.isLoading()) {
            viewModel.reset()
        } else {
            createFragmentAlertDialog(
                text = getString(R.string.maker_exit_dialog),
                buttonOneText = R.string.common_confirm,
                buttonOneListener = {
                    exitScreen(App.modo)
                },
                buttonTwoText = R.string.common_cancel
            )?.show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subscribeToEvents(viewModel, this)

        if (!userPreferences.isWelcomeMakerShowed) {
            WelcomeDialog.show(childFragmentManager)
        }

        // Measured on the first offset callback, after the wrapper has been laid out, then cached;
        // later size changes of the wrapper are not picked up. 32 dp is added to its height.
        val phEdMaxHeight by lazy {
            binding.photoEditorViewWrapper.height + 32.dpToPxRounded(requireContext())
        }

        // Shrinks and rounds the editor card while the app bar collapses
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset ->
            val ratio = (phEdMaxHeight.toFloat() + offset) / phEdMaxHeight
            val minimumScale = 0.5f
            val scale = if (ratio in 0.0..0.5) minimumScale else ratio
            val variableCorner = ((1f - ratio) * 24f).dpToPxFloat(requireContext())

            binding.photoEditorViewWrapper.run {
                this@run.scaleX = scale
                this@run.scaleY = scale
                radius = variableCorner
                cardElevation = variableCorner
            }
        })

        // Installs a behavior whose drag callback returns false, so the app bar cannot be dragged
        // by touching it; the cast assumes the parent is a CoordinatorLayout.
        if (binding.appBarLayout.layoutParams != null) {
            val params = (binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams)
            val appBarLayoutBehavior = AppBarLayout.Behavior()
            appBarLayoutBehavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                    return false
                }
            })

            params.behavior = appBarLayoutBehavior
        }
    }

    /**
     * Below Android 11 both storage permissions are checked and requested if missing, and a denial
     * ends the save silently; an empty canvas also ends it before any progress is shown.
     */
    private fun saveImage(): Job = launchViewLifecycleScope {
        val fileName = randomString(10) + ".webp"
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R) {
            val hasWrite = ContextCompat.checkSelfPermission(
                requireContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == android.content.pm.PackageManager.PERMISSION_GRANTED
            val hasRead = ContextCompat.checkSelfPermission(
                requireContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE
            ) == android.content.pm.PackageManager.PERMISSION_GRANTED
            if (!hasWrite || !hasRead) {
                val request = permissionsBuilder(
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                )
                    .build()
                val result = request.sendSuspend()
                if (!result.allGranted()) {
                    return@launchViewLifecycleScope
                }
            }
        }

        if (photoEditor.isEmpty()) {
            return@launchViewLifecycleScope
        }

        val msg = if (isAdCreatedEnabled) {
            getString(R.string.maker_export_loading)
        } else {
            getString(R.string.common_please_wait)
        }

        showProgress(true, msg)

        // Cleared before drawing so the selection frame is not captured in the bitmap.
        photoEditor.clearHelperBox()

        try {
            val ctx = requireContext()
            val editBitmap = binding.photoEditorView.drawToBitmap()
            // Scaled to exactly 512x512 whatever the view's aspect ratio; filter false means
            // nearest-neighbour sampling. The result is written at WebP quality 92 to a random
            // 10-character name in internal files storage.
            val resized = Bitmap.createScaledBitmap(editBitmap, 512, 512, false)

            val dirPath = ctx.filesDir.path + "/"
            if (!java.io.File(dirPath).exists()) {
                java.io.File(dirPath).mkdir()
            }

            val file = java.io.File(dirPath, fileName)
            val os = java.io.FileOutputStream(file)

            resized.compressToWebp(os, 92)
            os.close()

            delay(1000)

            if (isAdCreatedEnabled) {
                // With ads on, saving and leaving happen only in the success callback; the failure
                // callback shows a toast and the user stays on the screen.
                withCallbacks(
                    {
                        viewModel.saveSticker(file)
                        exitScreen(App.modo)
                    },
                    {
                        ctx.toastFromRes(R.string.common_ad_error)
                    }
                )
            } else {
                viewModel.saveSticker(file)
                exitScreen(App.modo)
            }

            showProgress(false)
        } catch (e: Exception) {
            logError(e)
            context?.toastFromRes(R.string.common_unknown_error)
            showProgress(false)
        }
    }

    /**
     * An empty stack disables its button and dims it to 0.4 alpha; a non-empty one enables it at
     * full alpha.
     */
    private fun updateToolbar() {
        binding.toolbarUndoButton.apply {
            if (!photoEditor.isUndoEmpty()) enable() else disable()
            alpha = if (photoEditor.isUndoEmpty()) 0.4f else 1f
        }
        binding.toolbarRedoButton.apply {
            if (!photoEditor.isRedoEmpty()) enable() else disable()
            alpha = if (!photoEditor.isRedoEmpty()) 1f else 0.4f
        }
    }

    /**
     * A successful result with a data URI runs the suspend callback in the fragment's
     * lifecycleScope; a picker error shows its message in a toast, and any other result code, such
     * as a cancel, is ignored.
     */
    private fun imageSelectorResultHandler(
        result: ActivityResult,
        onUriResult: suspend (Uri) -> Unit
    ) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val fileUri = result.data?.data
                if (fileUri != null) {
                    lifecycleScope.launch {
                        onUriResult(fileUri)
                    }
                }
            }

            ImagePicker.RESULT_ERROR -> toastFragment(ImagePicker.getError(result.data))
        }
    }
}
