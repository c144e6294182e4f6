/*
 * Shows the user's saved stickers and exports them as a pack to Telegram or WhatsApp. bindView
 * subscribes to the view model's sticker list, empty state and count text, and wires every button.
 * Both export buttons check the stickers first, then need the ad SDK to report a loaded ad, show a
 * one-second progress overlay and run the export through showAdGatedAction. The WhatsApp flow goes
 * out through whatsappLauncher, and a successful result opens WhatsApp. View model errors come
 * back through onEvent once onViewCreated has subscribed.
 */
package sticker.feature.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import animation.ViewAnimations
import app.arch.BaseFragment
import app.arch.EventListener
import com.appodeal.ads.Appodeal
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import com.memestickermaker.R
import config.FlagKey
import contextmenu.buildContextMenu
import contextmenu.show
import core.AnalyticsTracker
import core.UserPreferences
import app.databinding.FragmentMainBinding
import flags.BooleanFlag
import app.maker.items.StickerItem
import kotlinx.coroutines.delay
import livedata.subscribe
import util.createFragmentAlertDialog
import util.toastFromResFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import overlay.progress
import overlay.requireInternetOrShow
import rate.RateDialog
import recycler.bindFlex
import recycler.stickerAdapter
import ui.resource.rawText
import ui.resource.stringRes
import sticker.core.App
import sticker.core.Screens.Maker
import sticker.core.navigate
import sticker.feature.main.whatsapp.WhatsappStickerSender
import sticker.model.entity.Sticker
import utils.WhatsAppOpener
import app.utils.now
import views.gradient
import views.makeHidden
import views.makeVisible
import views.pressEffect

class MainFragment : BaseFragment<FragmentMainBinding>(), EventListener<StickerViewModel.Event> {

    private val mainViewModel: StickerViewModel by viewModel()

    private val analytics: AnalyticsTracker by inject()

    private val userPreferences: UserPreferences by inject()

    /**
     * Lazy because requireContext throws until the fragment is attached; it is first used inside a
     * click handler, after attachment.
     */
    private val pickerHelper by lazy {
        PickerHelper(requireContext())
    }

    /**
     * Also lazy, so it takes whatsappLauncher once that property is set and a context exists.
     */
    private val whatsappSharer by lazy {
        WhatsappStickerSender(whatsappLauncher, requireContext())
    }

    /**
     * Registered in a property initializer, so the launcher exists when the fragment is
     * constructed, which is early enough for the Activity Result API.
     */
    private val whatsappLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onWhatsAppResult(result)
        }

    private val isAdExportEnabled by BooleanFlag(FlagKey.IS_AD_STICKERS_EXPORTED)

    /**
     * If the flag is off, the action runs at once. If it is on, the action is handed to
     * requireInternetOrShow, and a toast with the ad error string is the fallback.
     */
    private fun showAdGatedAction(action: () -> Unit) {
        if (isAdExportEnabled) {
            requireInternetOrShow(action) { toastFromResFragment(R.string.common_ad_error) }
        } else {
            action()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMainBinding =
        FragmentMainBinding.inflate(inflater, container, false)

    override fun onResume() {
        super.onResume()
        // Offer the rate dialog once five minutes have passed since the first launch
        if (!userPreferences.rateAppShowed && userPreferences.firstLaunchTime != null && now().time >= userPreferences.firstLaunchTime!! + 300_000
        ) {
            // Checked on every resume, and this fragment never sets rateAppShowed itself. Times
            // are in milliseconds: a first launch at 1,000,000 qualifies from 1,300,000 onward,
            // and a null launch time never qualifies.
            RateDialog.show(childFragmentManager)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sends the view model's one-off events to onEvent for the lifetime of this view.
        subscribeToEvents(mainViewModel, this)
    }

    override fun bindView(binding: FragmentMainBinding) {
        // Stickers go into centred rows that wrap onto new lines.
        binding.stickerList.bindFlex({ flexWrap = FlexWrap.WRAP; flexDirection = FlexDirection.ROW; justifyContent = JustifyContent.CENTER })
        val adapter = binding.stickerList.stickerAdapter()
        // Each emission rebuilds every StickerItem. The first callback opens the emoji picker and
        // stores the chosen emoji on that sticker; the second opens the context menu.
        mainViewModel.stickers
            .subscribe(viewLifecycleOwner) { stickers ->
                adapter.submitItems(
                    stickers.map { sticker ->
                        StickerItem(
                            sticker,
                            {
                                EmojiDialog()
                                    .setListener(object : EmojiDialog.Listener {
                                        override fun onEmojiSelected(emojiUnicode: String) {
                                            mainViewModel.setEmoji(sticker, emojiUnicode)
                                        }
                                    })
                                    .show(childFragmentManager, "EMOJI")
                            },
                            { showStickerMenu(sticker) }
                        )
                    }
                )
            }
        // Switches between two layouts. With stickers, the list, toolbar count and export buttons
        // show. With none, the welcome block, title and large new button show instead.
        mainViewModel.hasStickers.subscribe(viewLifecycleOwner) { hasStickers ->
            if (hasStickers) binding.toolbarNewButton.makeVisible() else binding.toolbarNewButton.makeHidden()
            if (hasStickers) binding.telegramButton.makeVisible() else binding.telegramButton.makeHidden()
            if (hasStickers) binding.whatsappButton.makeVisible() else binding.whatsappButton.makeHidden()
            if (hasStickers) binding.toolbarStickerCount.makeVisible() else binding.toolbarStickerCount.makeHidden()
            if (hasStickers) binding.stickerList.makeVisible() else binding.stickerList.makeHidden()
            if (hasStickers) binding.newButton.makeHidden() else binding.newButton.makeVisible()
            if (hasStickers) binding.toolbarTitle.makeHidden() else binding.toolbarTitle.makeVisible()
            if (hasStickers) binding.welcome.makeHidden() else binding.welcome.makeVisible()
        }

        binding.welcomeTitle.gradient(R.color.colorAccent, R.color.colorSecondAccent)

        // The fade replays each time the count text is emitted.
        mainViewModel.stickerCountText
            .subscribe(viewLifecycleOwner) {
                binding.toolbarStickerCount.text = it
                ViewAnimations.animate(binding.toolbarStickerCount).fadeIn().duration(150L).start()
            }
        binding.telegramButton.setOnClickListener {
            val stickers = mainViewModel.currentStickers()
            // Telegram export is refused while any sticker still lacks an emoji.
            if (stickers.any { it.emoji == null }) {
                createFragmentAlertDialog(message = getString(R.string.maker_telegram_emoji_error))?.show()
            } else {
                launchViewLifecycleScope {
                    // An export only goes ahead when the SDK reports a loaded ad; otherwise an
                    // alert shows and the coroutine returns before the progress overlay appears.
                    val adIsLoaded = Appodeal.isLoaded(131)
                    if (!adIsLoaded) {
                        createFragmentAlertDialog(
                            message = getString(R.string.common_ad_error)
                        )?.show()
                        return@launchViewLifecycleScope
                    }
                    progress(true, getString(R.string.main_export_loading))
                    // The overlay stays for exactly one second before the gated action runs.
                    // Because the coroutine is tied to the view lifecycle, leaving the screen
                    // cancels it during this delay.
                    delay(1000)
                    progress(false)
                    showAdGatedAction {
                        pickerHelper.addStickers(stickers)
                    }
                }
            }
        }
        binding.whatsappButton.setOnClickListener {
            val stickers = mainViewModel.currentStickers()
            // WhatsApp checks run in order and stop at the first failure: missing emoji, then pack
            // size, then file size.
            if (stickers.any { it.emoji == null }) {
                createFragmentAlertDialog(
                    message = getString(R.string.maker_telegram_emoji_error)
                )?.show()
            } else if (stickers.size !in 3..30) {
                createFragmentAlertDialog(
                    message = getString(R.string.maker_whatsapp_size_error)
                )?.show()
            } else if (stickers.any { it.sizeKb > 100 }) {
                createFragmentAlertDialog(
                    message = getString(R.string.maker_whatsapp_limit_kb_error)
                )?.show()
            } else {
                launchViewLifecycleScope {
                    val adIsLoaded = Appodeal.isLoaded(131)
                    if (!adIsLoaded) {
                        createFragmentAlertDialog(
                            message = getString(R.string.common_ad_error)
                        )?.show()
                        return@launchViewLifecycleScope
                    }
                    // The overlay message depends on the flag; with the flag off, the generic wait
                    // text is shown.
                    progress(
                        true,
                        if (isAdExportEnabled) getString(R.string.main_export_loading)
                        else getString(R.string.common_please_wait)
                    )
                    delay(1000)
                    progress(false)
                    showAdGatedAction {
                        // Sends the current pack id and the stickers already checked above; the
                        // result comes back in onWhatsAppResult.
                        whatsappSharer.enableStickerPack(mainViewModel.packId(), stickers)
                    }
                }
            }
        }
        binding.toolbarNewButton.setOnClickListener { App.modo.navigate(Maker()) }
        binding.newButton.setOnClickListener { App.modo.navigate(Maker()) }

        listOf(
            binding.toolbarNewButton,
            binding.newButton,
            binding.whatsappButton,
            binding.telegramButton
        ).forEach { it.pressEffect() }
    }

    /**
     * Only RESULT_OK opens the WhatsApp package; a cancel or any other code is ignored.
     */
    private fun onWhatsAppResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            WhatsAppOpener.launchPackage(requireContext(), "com.whatsapp")
        }
    }

    /**
     * The menu holds the sticker preview, a divider, a delete entry and a disabled row showing the
     * size.
     */
    private fun showStickerMenu(sticker: Sticker) {
        buildContextMenu {
            addImageItem(sticker.uri)
            addDividerItem()
            addClickItem(stringRes(R.string.common_delete), R.drawable.ic_menu_remove_red_24, key = "delete")
            addClickItem(rawText("${sticker.sizeKb} KB"), isEnabled = false)
        }.show(childFragmentManager) {
            // Only the item keyed "delete" acts; taps on the other rows are ignored.
            if (it.key == "delete") {
                mainViewModel.deleteSticker(sticker)
            }
        }
    }

    /**
     * Only ShowError is handled; it resolves its message against the current context and shows it
     * in an alert, and every other event is ignored.
     */
    override fun onEvent(event: StickerViewModel.Event) {
        when (event) {
            is StickerViewModel.Event.ShowError -> createFragmentAlertDialog(message = event.message.resolve(requireContext())
            )?.show()
            else -> {}
        }
    }
}
