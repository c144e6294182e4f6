/*
 * Shows the supported languages as a list, stores the one the user taps and restarts the app at
 * RootActivity with that locale applied. Args come from the launching intent and decide only
 * whether the back button is shown. The list content is set in bindView and the list itself is set
 * up in onCreate, where the same Section is added to the adapter.
 */
package sticker.feature.language

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.arch.BaseActivity
import app.databinding.LanguageBinding
import com.memestickermaker.R
import decoration.DividerDecoration
import intents.readArgs
import intents.start
import intents.withClearTask
import lists.createAdapter
import lists.setupStaticAdapter
import locale.LanguageItem
import locale.supportedLanguages
import localization.applyLocale
import org.koin.android.ext.android.inject
import com.xwray.groupie.Section
import sticker.core.App
import sticker.feature.root.RootActivity
import sticker.model.repository.UserRepository
import ui.bindings.hide
import ui.bindings.show

class LanguageActivity : BaseActivity<LanguageBinding>() {

    private val userRepository: UserRepository by inject()

    /**
     * A missing intent argument or one of another type falls back to hiding the back button.
     */
    private val args by lazy { (intent.readArgs() as? Args) ?: Args(isShowBackButton = false) }

    private val section = Section()

    override fun bindView(binding: LanguageBinding) {
        // Each row captures its own language code, so a tap passes that code to selectLanguage.
        section.update(supportedLanguages().map { language -> LanguageItem(language.flag, language.title) { selectLanguage(language.code) } })
    }

    override fun createBinding(): LanguageBinding {
        return LanguageBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val backButton = binding.buttonBack
        if (args.isShowBackButton) backButton.show() else backButton.hide()
        backButton.setOnClickListener { finish() }
        binding.list.setupStaticAdapter()
        val listAdapter = binding.list.createAdapter()
        // The divider is inset by 56 at its start edge.
        binding.list.addItemDecoration(DividerDecoration(this, R.drawable.shape_divider, insetStart = 56))
        listAdapter.add(section)
    }

    private fun selectLanguage(value: String) {
        // The choice is stored before the locale is applied, so applyLocale can pick up the new
        // value.
        userRepository.setLanguage(value)
        applyLocale(App.instance)
        // Starts RootActivity through withClearTask, so the app reopens from its root after the
        // locale change.
        Intent(this, RootActivity::class.java).withClearTask().start(this)
    }

    data class Args(val isShowBackButton: Boolean) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The flag is written as an int, 1 for true and 0 for false, and createFromParcel must
            // read it back in the same form.
            out.writeInt(if (isShowBackButton) 1 else 0)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Args> = object : Parcelable.Creator<Args> {
                // Any non-zero int is read as true.
                override fun createFromParcel(parcel: Parcel): Args = Args(parcel.readInt() != 0)
                override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
            }

        }

    }

}
