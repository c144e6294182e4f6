package sticker.photoeditor

import androidx.fragment.app.FragmentActivity

/**
 * Holds the [activity] the maker saves its editor output for; the maker keeps one per view.
 */
class FileSaveHelper(private val activity: FragmentActivity)
