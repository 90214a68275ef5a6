/*
 * Base for MVP fragments whose presenter is typed to their view, turning presenter callbacks into
 * a loading dialog, centered toasts or a switch to login. On view creation it builds an
 * ActivityComponent from the application's app component and the host activity, calls the
 * subclass's injectComponent, then creates the dialog before delegating to BaseFragment. The
 * presenter is detached in onDestroy.
 */
package com.pellavan.user.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.basic.common.BaseApplication
import com.common.basic.ext.showCenteredToast
import com.common.basic.ext.showCenteredToastRes
import app.di.component.ActivityComponent
import app.di.component.ActivityComponentImpl as DaggerActivityComponent
import app.di.module.ActivityModule
import com.common.basic.rx.BaseException
import app.mvp.presenter.BasePresenter
import app.ui.callback.ToastView
import com.common.basic.ui.base.ui.fragment.BaseFragment
import com.common.basic.ui.base.view.BaseView
import com.common.basic.ui.widget.LoadingDialog
import app.util.PrefsHelper
import com.pellavan.master.ui.activity.LoginActivity
import cn.jpush.android.api.JPushInterface
import org.jetbrains.anko.startActivity
import javax.inject.Inject

abstract class BaseMvpFragment<V : ToastView, T : BasePresenter<in V>> : BaseFragment(),
    BaseView {
    /**
     * Created in onCreateView, so the show and dismiss methods work only after the view has been
     * created.
     */
    private lateinit var mLoadingDialog: LoadingDialog

    @Inject
    lateinit var mPresenter: T

    /**
     * Left uninitialized if the fragment has no activity when the view is created; reading it then
     * throws.
     */
    lateinit var mActivityComponent: ActivityComponent

    private fun initActivityInjection() {
        if (activity != null)
            mActivityComponent = DaggerActivityComponent.builder()
                .setAppComponent((activity!!.application as BaseApplication).getAppComponent())
                .setActivityModule(ActivityModule(activity!!))
                .build()
    }


    override fun showLoadingDialog() {
        mLoadingDialog.show()
    }

    override fun dismissLoadingDialog() {
        mLoadingDialog.dismiss()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        initActivityInjection()
        // Runs after initActivityInjection so that the subclass can use mActivityComponent.
        injectComponent()
        mLoadingDialog = LoadingDialog(context)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    protected abstract fun injectComponent()


    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released when the fragment is destroyed, not when only its view is.
        mPresenter.detachView()
    }

    override fun showMessage(message: String) {
        // Without a context, such as after detaching, the message is dropped.
        context?.let { showCenteredToast(it, message) }
    }

    override fun showMessage(stringResId: Int) {
        context?.let { showCenteredToastRes(it, stringResId) }
    }

    override fun showException(error: BaseException) {
        // Any code other than 401, for example 500, falls through to a toast of errorMessage.
        when (error.code) {
            // Unauthorized: clear the saved state, drop the push alias and go to login
            401 -> {
                PrefsHelper.INSTANCE.clearKeepPhone()
                JPushInterface.setAlias(activity,0,null)
                activity?.let {
                    it.startActivity<LoginActivity>()
                }
            }
            else -> showMessage(error.errorMessage)
        }
    }
}
