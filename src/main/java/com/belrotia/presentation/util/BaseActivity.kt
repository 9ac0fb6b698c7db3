/*
 * Base activity that implements BaseView, showing messages as short toasts and loading as a
 * blocking progress dialog. Fragments built on BaseFragment or BaseBottomSheetDialogFragment
 * forward their BaseView calls here when this activity hosts them. The dialog and analytics are
 * lateinit and assigned only in onCreate, so subclasses must call super.onCreate before touching
 * them or calling showLoading.
 */
package com.belrotia.presentation.util

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleObserver
import com.google.firebase.analytics.FirebaseAnalytics
import com.quabenix.support.core.app.IndeterminateProgressDialog
import com.belrotia.R
import com.belrotia.arch.BaseView
import com.belrotia.extensions.handleForAccessibilityFocus
import com.belrotia.shared.InputMethodHelper

abstract class BaseActivity : AppCompatActivity(), BaseView {

  lateinit var analytics: FirebaseAnalytics
  private lateinit var progressDialog: IndeterminateProgressDialog

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    supportFragmentManager.handleForAccessibilityFocus()
    // Not cancelable, so the user cannot close it with back; only dismissLoading hides it.
    progressDialog = IndeterminateProgressDialog(this).apply {
      setCancelable(false)
      setMessage(getText(R.string.all_label_wait))
    }
    analytics = FirebaseAnalytics.getInstance(this)
  }

  override fun showMessage(@StringRes messageId: Int) = showMessage(getText(messageId))

  override fun showMessage(message: CharSequence) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
  }

  override fun showLoading() {
    InputMethodHelper.hideForced(window.decorView)
    progressDialog.show()
  }

  override fun dismissLoading() {
    progressDialog.dismiss()
  }

  override fun navigateToLogin() {
    // No-op by default
  }

  @Suppress("unused")
  fun replaceActivity(intent: Intent) {
    startActivity(intent)
    // Finishing right after starting makes the new activity take this one's place in the back
    // stack.
    finish()
  }

  fun addLifecycleObserver(observer: LifecycleObserver) {
    lifecycle.addObserver(observer)
  }
}
