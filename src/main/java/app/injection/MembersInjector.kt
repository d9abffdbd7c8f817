package app.injection

import dagger.android.AndroidInjector

/**
 * The injectors that the injector factories build and hand out as AndroidInjector.
 */
interface MembersInjector<T> : AndroidInjector<T>
