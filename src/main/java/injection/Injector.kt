package injection

import android.app.Service
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjection
import dagger.android.support.AndroidSupportInjection

/** Injects the members of the screens and services that Android creates. */
object Injector {

    fun inject(fragment: Fragment) = AndroidSupportInjection.inject(fragment)

    fun inject(service: Service) = AndroidInjection.inject(service)
}
