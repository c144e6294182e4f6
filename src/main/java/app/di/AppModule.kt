/*
 * Declares a Koin module that tells the container how to build each screen's view model from
 * shared repositories. Each viewModel block is a factory run when that view model is requested,
 * with constructor arguments resolved through get lookups.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import sticker.feature.main.StickerViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import rootactivity.RootViewModel
import sticker.feature.auth.AuthViewModel
import sticker.feature.billing.BillingViewModel
import sticker.feature.config.pool.PoolParams
import sticker.feature.config.pool.PoolViewModel
import sticker.feature.maker.MakerViewModel
import sticker.feature.stickerpack.StickerPackViewModel
import sticker.model.repository.BillingRepository
import sticker.model.repository.StickerRepository
import sticker.model.repository.UserRepository

/**
 * Definitions apply only once this module is loaded into Koin, and every repository requested here
 * must be defined in a loaded module, or creation fails at runtime.
 */
val appModule = module {
    viewModel {
        RootViewModel(get(UserRepository::class))
    }
    viewModel {
        AuthViewModel(get(UserRepository::class))
    }
    viewModel {
        StickerViewModel(get(StickerRepository::class))
    }
    viewModel {
        StickerPackViewModel(
            get(UserRepository::class),
            get(StickerRepository::class),
        )
    }
    viewModel {
        MakerViewModel(get(StickerRepository::class))
    }
    viewModel {
        BillingViewModel(
            get(BillingRepository::class),
            get(UserRepository::class),
        )
    }
    // The caller must pass a PoolParams when requesting this view model; params.get resolves it by
    // type.
    viewModel { params ->
        PoolViewModel(
            params.get<PoolParams>(),
            get(SavedStateHandle::class),
            get(UserRepository::class),
        )
    }
}
