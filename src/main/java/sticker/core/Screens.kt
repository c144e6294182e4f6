/*
 * Declares the navigation destinations as parcelable AppScreen entries, each with a fixed string
 * id. Each entry's create() builds the fragment shown for it. StickerPack and Pool carry their
 * parameters, so the parameters are saved and restored with the screen. The others take no
 * arguments.
 */
package sticker.core

import androidx.fragment.app.Fragment
import com.github.terrakok.modo.android.AppScreen
import kotlinx.parcelize.Parcelize
import sticker.feature.main.MainFragment
import sticker.feature.config.pool.PoolFragment
import sticker.feature.config.pool.PoolParams
import sticker.feature.maker.MakerFragment
import sticker.feature.stickerpack.StickerPackFragment

object Screens {


	/**
	 * When no params are given, this screen defaults to Params.New.
	 */
	@Parcelize
	data class StickerPack(val params: StickerPackFragment.Params = StickerPackFragment.Params.New) : AppScreen("sticker-pack")
	{
		override fun create(): StickerPackFragment {
			return StickerPackFragment.newInstance(params)
		}
	}


	@Parcelize
	class Transparent : AppScreen("transparent") {
		override fun create(): Fragment {
			// This returns an empty Fragment, so the screen shows no content of its own.
			return Fragment()
		}
	}


	@Parcelize
	class Main : AppScreen("main") {
		override fun create(): MainFragment {
			return MainFragment()
		}
	}

	@Parcelize
	class Maker : AppScreen("maker")
	{
		override fun create(): Fragment
		{
			return MakerFragment()
		}
	}


	@Parcelize
	data class Pool(
		val params: PoolParams
	) : AppScreen("pool") {
		override fun create(): PoolFragment {
			return PoolFragment.newInstance(params)
		}
	}
}
