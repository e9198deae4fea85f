package di

import dagger.Module

/** The screens of the embedded player: their fragments, which dagger-android injects, and their view models. */
@Module
abstract class PlayerModule
