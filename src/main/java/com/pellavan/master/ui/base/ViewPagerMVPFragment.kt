/*
 * Provides a base for presenter-driven fragments hosted in a pager, with the same injection and
 * loading-dialog setup as the activity base. On top of that it tracks when the fragment becomes
 * visible or hidden. The two flags are shared between setUserVisibleHint and onViewCreated, and
 * together they make sure onFragmentVisibleChange(true) is reported for a page that is visible
 * before its view exists. A hidden report happens only after a visible one. Non-401 errors always
 * become toasts, because this class has no dealOtherError hook.
 */
package com.pellavan.master.ui.base

import android.os.Bundle
import android.util.Log
import android.view.View
import cn.jpush.android.api.JPushInterface
import com.common.basic.common.BaseApplication
import com.common.basic.ext.showCenteredToast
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
import org.jetbrains.anko.startActivity
import javax.inject.Inject

abstract class ViewPagerMVPFragment<in V : ToastView, T : BasePresenter<in V>> : BaseFragment(), BaseView {

    @Inject
    lateinit var mPresenter: T
    //可见性标记
    private var hasCreateView: Boolean = false
    /**
     * Records that visible was reported, so hidden is only reported after a matching visible.
     */
    private var isFragmentVisible: Boolean = false

    /**
     * Assigned in onCreate; calling show or dismiss before then throws.
     */
    private lateinit var mLoadingDialog :LoadingDialog

    lateinit var mActivityComponent: ActivityComponent

    private fun initActivityInjection() {
        val activity = activity
        // With no host activity, the component is not built and mActivityComponent stays
        // uninitialised.
        if (activity != null) {
            mActivityComponent = DaggerActivityComponent.builder()
                    .setAppComponent((activity.application as BaseApplication).getAppComponent())
                    .setActivityModule(ActivityModule(activity))
                    .build()
        }
    }
    /**
     * 初始化Boolean变量
     */
    private fun initVariable() {
        hasCreateView = false
        isFragmentVisible = false
    }

    open fun onFragmentVisibleChange(isVisible: Boolean) {
        Log.w("ViewPagerFragment", "onFragmentVisibleChange -> isVisible: $isVisible")
    }

    override fun dismissLoadingDialog() {
       mLoadingDialog.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initActivityInjection()
        injectComponent()
        initVariable()
        mLoadingDialog = LoadingDialog(activity)
    }

    override fun onDestroy() {
        super.onDestroy()
        mLoadingDialog.dismiss()
        mPresenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Example: the pager sets the hint to true before the view exists; setUserVisibleHint
        // returns early because mCacheView is null, so the visible report happens here instead.
        if (!hasCreateView && userVisibleHint) {
            onFragmentVisibleChange(true)
            isFragmentVisible = true
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Hint changes that arrive before the view is cached are ignored here; onViewCreated
        // covers the visible case.
        if (null == mCacheView){
            return
        }

        hasCreateView = true

        // Every true hint reports visible, even if visible was already reported.
        if (isVisibleToUser) {
            onFragmentVisibleChange(true)
            isFragmentVisible = true
            return
        }
        // A false hint reports hidden only on a real visible-to-hidden transition.
        if (isFragmentVisible) {
            isFragmentVisible = false
            onFragmentVisibleChange(false)
        }
    }


    override fun showLoadingDialog() {
        mLoadingDialog.show()
    }

    override fun showMessage(message: String) {
        // Messages are dropped silently while the fragment has no context.
        context?.let { showCenteredToast(it, message) }
    }

    override fun showMessage(stringResId: Int) {
        context?.let { showCenteredToast(it, stringResId) }
    }

    override fun showException(error: BaseException) {
        // On 401, the fragment takes the same login path as the activity base, except that it
        // starts LoginActivity only when attached to an activity.
        if (error.code == 401) {
            PrefsHelper.INSTANCE.clearKeepPhone()
            JPushInterface.setAlias(activity, 0, null)
            activity?.startActivity<LoginActivity>()
        } else {
            showMessage(error.errorMessage)
        }
    }
    //注入 component
    protected abstract fun injectComponent()
}
