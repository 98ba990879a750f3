package com.solrenix.jumbolottolibrary.di

import javax.inject.Qualifier

/**
 * Marks the A/B test framework class chosen for the build (see ABTestManagerProvider).
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AbTestFramework
