/*
 * Base bottom sheet that inflates the layout given to its constructor and implements BaseView by
 * forwarding every call to its host context when that context is itself a BaseView. The reference
 * is captured in onAttach and dropped in onDestroy. While it is null, for example when the host is
 * not a BaseView, each of the five BaseView calls does nothing and returns Unit.
 */
package com.belrotia.presentation.util

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleObserver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belrotia.arch.BaseView

abstract class BaseBottomSheetDialogFragment(
  @LayoutRes private val layoutResId: Int
) : BottomSheetDialogFragment(), BaseView {

  private var baseView: BaseView? = null

  fun getAppCompatActivity() = activity as? AppCompatActivity

  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (context is BaseView) baseView = context
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = inflater.inflate(layoutResId, container, false)

  override fun onDestroy() {
    baseView = null
    super.onDestroy()
  }

  override fun showMessage(@StringRes messageId: Int) = baseView?.showMessage(messageId) ?: Unit

  override fun showMessage(message: CharSequence) = baseView?.showMessage(message) ?: Unit

  override fun showLoading() = baseView?.showLoading() ?: Unit

  override fun dismissLoading() = baseView?.dismissLoading() ?: Unit

  override fun navigateToLogin() = baseView?.navigateToLogin() ?: Unit

  fun addLifecycleObserver(observer: LifecycleObserver) {
    // Uses the view lifecycle, so call this only while the view exists, between onCreateView and
    // onDestroyView; otherwise viewLifecycleOwner throws.
    viewLifecycleOwner.lifecycle.addObserver(observer)
  }
}
