package sticker.photoeditor

import androidx.fragment.app.FragmentActivity

/**
 * Helper for saving editor output for [activity]; the maker keeps one per view.
 */
class FileSaveHelper(private val activity: FragmentActivity)
