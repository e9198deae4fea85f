package di

import dagger.Module

/** The view models of the feature screens (kvm) and the fragments that dagger-android injects for them. */
@Module
abstract class PresentationViewModelModule
