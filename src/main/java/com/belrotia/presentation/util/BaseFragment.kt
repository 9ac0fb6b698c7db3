/*
 * Base fragment that implements BaseView by delegating to its hosting context when that context is
 * a BaseView, the same scheme as BaseBottomSheetDialogFragment. The host is captured in onAttach
 * and cleared in onDestroy, and while none is held every BaseView call is a no-op. At creation it
 * also applies the accessibility focus handling to its child fragment manager.
 */
package com.belrotia.presentation.util

import android.content.Context
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import com.belrotia.arch.BaseView
import com.belrotia.extensions.handleForAccessibilityFocus

abstract class BaseFragment : Fragment, BaseView {

  constructor() : super()

  @Suppress("unused")
  constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

  private var baseView: BaseView? = null

  fun getAppCompatActivity() = activity as? AppCompatActivity

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    childFragmentManager.handleForAccessibilityFocus()
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (context is BaseView) baseView = context
  }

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
    viewLifecycleOwner.lifecycle.addObserver(observer)
  }
}
