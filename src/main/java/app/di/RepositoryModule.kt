/*
 * Binds each repository interface to its implementation, so consumers resolve UserRepository,
 * StickerRepository or BillingRepository instead of concrete classes.
 */
package app.di

import org.koin.dsl.module
import sticker.model.repository.BillingRepository
import sticker.model.repository.BillingRepositoryImpl
import sticker.model.repository.StickerRepository
import sticker.model.repository.StickerRepositoryImpl
import sticker.model.repository.UserRepository
import sticker.model.repository.UserRepositoryImpl
import sticker.model.room.AppDatabase

val repositoryModule = module {
    // Both DAOs come from the one AppDatabase single in the data module, so these repositories
    // share a single database instance.
    single { UserRepositoryImpl(get(), get<AppDatabase>().userDao(), get(), get(), get()) as UserRepository }
    single { StickerRepositoryImpl(get(), get(), get(), get<AppDatabase>().stickerDao()) as StickerRepository }
    single { BillingRepositoryImpl(get(), get(), get(), get()) as BillingRepository }
}
