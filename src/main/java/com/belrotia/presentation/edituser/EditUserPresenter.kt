/*
 * Drives the edit-user screen. On start it maps the repository's current user into a UI model and
 * shows it. On save it copies that model's fields back onto the user and persists them. A changed
 * email first needs the view's confirmation, and after saving it logs out and navigates to login;
 * otherwise the screen finishes. Account deletion also ends in logout, and every subscription is
 * held in one CompositeDisposable that stop clears.
 */
package com.belrotia.presentation.edituser

import br.com.quabenix.support.validation.Validator

import com.parse.ParseException
import com.belrotia.R
import com.belrotia.arch.Presenter
import com.belrotia.data.Mapper
import com.belrotia.domain.repositories.user.UserRepository
import com.belrotia.features.authentication.usecase.LogoutUseCase
import com.belrotia.helpers.ParseErrorHelper
import com.belrotia.models.User

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class EditUserPresenter(private val validator: Validator,
                        private val userRepository: UserRepository,
                        private val logoutUseCase: LogoutUseCase,
                        private val editUserUiMapper: Mapper<User, EditUserUiModel>) : Presenter<EditUserView>(EditUserView::class.java) {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Built from the current user on first access and kept for the presenter's lifetime. The same
     * instance goes to the view in populateWithUserState and is read back in onSaveSelected. It is
     * null when there is no current user.
     */
    private val editUserUiModel: EditUserUiModel? by lazy {
        userRepository.getCurrentUser()?.let { editUserUiMapper.map(source = it) }
    }

    override fun start() {
        super.start()
        populateWithUserState()
    }

    override fun stop() {
        // Unlike dispose, clear leaves the container usable, so subscriptions added after a later
        // start are still tracked.
        compositeDisposable.clear()
        super.stop()
    }

    fun onSaveSelected() {
        if (validator.validate()) {
            userRepository.getCurrentUser()?.let { user ->
                if (user.email != editUserUiModel?.email) {
                    // The user object is only modified inside the confirm callback, so declining
                    // the warning leaves it unchanged.
                    view.showEmailChangeWarning {
                        user.email = editUserUiModel?.email
                        // Name and phone are trimmed; email is copied exactly as held in the
                        // model.
                        user.name = editUserUiModel?.name?.trim()
                        user.phone = editUserUiModel?.phone?.trim()
                        saveUser(user, isEmailChanged = true)
                    }
                } else {
                    user.name = editUserUiModel?.name?.trim()
                    user.phone = editUserUiModel?.phone?.trim()
                    saveUser(user, isEmailChanged = false)
                }
            }
        }
    }

    fun onDeleteUser() {
        val disposable = userRepository.closeUserAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showLoading() }
                .doAfterTerminate { view.dismissLoading() }
                .subscribe({
                    logoutUser()
                }, {
                    // Only ParseException errors are reported to the view; any other failure is
                    // just printed.
                    if (it is ParseException) {
                        ParseErrorHelper.handleParseError(it, R.string.all_error_generic, view)
                    }
                    it.printStackTrace()
                })
        compositeDisposable.add(disposable)
    }

    private fun saveUser(user: User, isEmailChanged: Boolean) {
        val disposable = userRepository.save(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showLoading() }
                .doAfterTerminate { view.dismissLoading() }
                .subscribe({
                    // An email change is followed by logout and navigation to login instead of
                    // closing the screen.
                    if (isEmailChanged) logoutUser() else view.finishSuccessfully()
                }, {
                    ParseErrorHelper.handleError(it, view)
                })
        compositeDisposable.add(disposable)
    }

    private fun logoutUser() {
        // No schedulers are set here, so the chain runs on whatever threads execute() uses.
        val disposable = logoutUseCase.execute()
                .doOnSubscribe { view.showLoading() }
                .doAfterTerminate { view.dismissLoading() }
                .subscribe({
                    view.navigateToLoginScreen()
                }, {
                    it.printStackTrace()
                })
        compositeDisposable.add(disposable)
    }

    private fun populateWithUserState() {
        editUserUiModel?.let { view.updateUiState(uiModel = it) }
    }
}
