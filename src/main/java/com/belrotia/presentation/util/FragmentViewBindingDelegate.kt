/*
 * A ReadOnlyProperty for fragments. getValue returns the cached binding, or builds one from
 * requireView with the factory. Unless the view's lifecycle is already destroyed, it caches that
 * binding and adds an observer that clears the cache on destroy.
 */
package com.belrotia.presentation.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment view on first access and drops the binding when that view is destroyed, so
 * a new view gets a new binding.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
  val fragment: Fragment,
  val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {

  private var binding: T? = null

  override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
    binding?.let { return it }

    // requireView throws while the fragment has no view, so the property may only be read while
    // one exists.
    val viewBinding = viewBindingFactory(fragment.requireView())
    val lifecycle = fragment.viewLifecycleOwner.lifecycle
    // A view already being destroyed (onDestroyView) is bound but not kept.
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
      binding = viewBinding
      lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
          binding = null
        }
      })
    }
    return viewBinding
  }
}
