/*
 * Supplies the shared base for presenter-driven activities: it builds a per-activity component,
 * has the subclass inject its presenter, and owns one loading dialog. Setup runs in onCreate in a
 * fixed order: component first, then injectComponent, then the dialog. Teardown in onDestroy
 * detaches the presenter and drops the dialog. Errors reported through showException go one of
 * three ways: code 401 sends the user to the login screen, errors claimed by dealOtherError are
 * left to the subclass, and any other error is shown as a centred toast.
 */
package com.pellavan.master.ui.base

import android.os.Bundle
import cn.jpush.android.api.JPushInterface
import com.common.basic.common.BaseApplication
import com.common.basic.ext.showCenteredToast
import app.di.component.ActivityComponent
import app.di.component.ActivityComponentImpl as DaggerActivityComponent
import app.di.module.ActivityModule
import com.common.basic.rx.BaseException
import app.mvp.presenter.BasePresenter
import app.ui.callback.ToastView
import com.common.basic.ui.base.ui.activity.BaseActivity
import com.common.basic.ui.base.view.BaseView
import com.common.basic.ui.widget.LoadingDialog
import app.util.PrefsHelper
import com.pellavan.master.ui.activity.LoginActivity
import org.jetbrains.anko.startActivity
import javax.inject.Inject

abstract class BaseMvpActivity<V : ToastView, T : BasePresenter<in V>> : BaseActivity(), BaseView {

    /**
     * Set only by the subclass's injectComponent; reading it earlier, or in onDestroy when
     * injection never ran, throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: T

    lateinit var mActivityComponent: ActivityComponent

    private var mLoadingDialog: LoadingDialog? = null

    /** The names the screens and their handlers use for the two fields above. */
    val presenter: T get() = mPresenter

    val activityComponent: ActivityComponent get() = mActivityComponent

    private fun initActivityInjection() {
        // The application must be a BaseApplication or this cast throws ClassCastException.
        mActivityComponent = DaggerActivityComponent.builder()
                .setAppComponent((application as BaseApplication).getAppComponent())
                .setActivityModule(ActivityModule(this))
                .build()
    }

    override fun showLoadingDialog() {
        // A failure while showing the dialog is printed rather than thrown; before onCreate or
        // after onDestroy the dialog is null and the call does nothing.
        try {
            mLoadingDialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dismissLoadingDialog() {
        try {
            mLoadingDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The component is built before injectComponent so a subclass injecting through
        // mActivityComponent finds it initialised.
        initActivityInjection()
        injectComponent()
        mLoadingDialog = LoadingDialog(this)
    }

    override fun onDestroy() {
        mPresenter.detachView()//onDestroy方法被调用的时候，detachView
        mLoadingDialog?.dismiss()
        // Clearing the reference makes later show or dismiss calls no-ops.
        mLoadingDialog = null
        super.onDestroy()
    }

    override fun showMessage(message: String) {
        showCenteredToast(this, message)
    }

    override fun showMessage(stringResId: Int) {
        showCenteredToast(this, stringResId)
    }

    override fun showException(error: BaseException) {
        // On 401 the kept phone is cleared, JPush setAlias is called with sequence 0 and a null
        // alias, and LoginActivity is started; dealOtherError is not consulted.
        if (error.code == 401) {
            PrefsHelper.INSTANCE.clearKeepPhone()
            JPushInterface.setAlias(this, 0, null)
            startActivity<LoginActivity>()
        } else if (!dealOtherError(error)) {
            showMessage(error.errorMessage)
        }
    }
    /**
     * 使用占位
     */
    open fun dealOtherError(error: BaseException): Boolean {
        // Subclasses return true to handle an error themselves and suppress the toast.
        return false
    }

    //注入 component
    protected abstract fun injectComponent()
}
