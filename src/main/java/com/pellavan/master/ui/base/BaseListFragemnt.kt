/*
 * Provides a generic base fragment for paged list screens that pairs an injected presenter with a
 * RecyclerView, a refresh/load-more container and an error view. onCreateView builds the activity
 * component and runs the subclass injection before the layout is inflated. onViewCreateFirstTime
 * then wires the layout manager, adapter and listeners, and starts the first load if autoPost is
 * set. The view callbacks showLoadingDialog, dismissLoadingDialog and showListData all branch on
 * mLoadType, which getLoadingType exposes. Subclasses supply the adapter, layout manager and
 * injection, and may override dealData, showEmpty and dealOtherError.
 */
package com.pellavan.master.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.jpush.android.api.JPushInterface
import com.common.basic.common.BaseApplication
import com.common.basic.data.protocol.BaseListInfo
import com.common.basic.ext.showCenteredToast
import app.di.component.ActivityComponent
import app.di.component.ActivityComponentImpl as DaggerActivityComponent
import app.di.module.ActivityModule
import com.common.basic.rx.BaseException
import com.common.basic.ui.base.presenter.BaseListPresenterImp
import com.common.basic.ui.base.ui.adapter.BaseMvpRecyclerAdapter
import com.common.basic.ui.base.ui.fragment.BaseFragment
import com.common.basic.ui.base.view.BaseListView
import com.common.basic.ui.widget.LoadingDialog
import app.util.PrefsHelper
import app.ui.callback.PagedView
import com.pellavan.master.R
import com.pellavan.master.ui.activity.LoginActivity
import kotlinx.android.synthetic.main.fragment_common_list_layout.*
import org.jetbrains.anko.startActivity
import javax.inject.Inject

abstract class BaseListFragemnt<I, B : BaseListInfo<I>, V : PagedView<I>, P : BaseListPresenterImp<I, B, V>> : BaseFragment(), BaseListView<I> {

    private lateinit var mLoadingDialog: LoadingDialog

    @Inject
    lateinit var mPresenter: P

    protected var mAdapter: BaseMvpRecyclerAdapter<I>? = null

    lateinit var mActivityComponent: ActivityComponent

    /**
     * 是否自动刷新
     */
    var autoPost = true
    /**
     * 错误页面是否可点击
     */
    var errorViewClickable = true
    /**
     * 是否可加载更多
     */
    var loadMoreEnable = true
    /**
     * 是否可刷新
     */
    var refreshEnable = true

    /**
     * ErrorView 图片
     */
    var mErrorImage = R.drawable.error_no_record
    /**
     * ErrorView 文本
     */
    var mErrorTips = "暂无数据"
    /**
     * 是否网络请求
     */
    var mIsRequestList = true

    /**
     * 错误点击
     */
    var mErrClickable = true

    /**
     * Runs right after initActivityInjection, so mActivityComponent is already built when an
     * activity is attached. mPresenter stays unset unless this injects it, and
     * onViewCreateFirstTime and onDestroy would then throw.
     */
    protected abstract fun injectComponent()

    protected abstract fun getAdapter(): BaseMvpRecyclerAdapter<I>

    /**
     * LayoutManager 需要主动实例化(尽量使用实例，或者虚拟布局方式)
     */
    abstract fun getChildLayoutManager(): RecyclerView.LayoutManager

    private fun initActivityInjection() {
        // When the fragment has no activity, the block is skipped and mActivityComponent stays
        // uninitialized, so any later read of it throws.
        activity?.also {
            mActivityComponent = DaggerActivityComponent
                    .builder()
                    .setAppComponent((it.application as BaseApplication).getAppComponent())
                    .setActivityModule(ActivityModule(it))
                    .build()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initActivityInjection()
        injectComponent()
        // The dialog must exist before any showLoadingDialog or dismissLoadingDialog call with
        // load type 0, because it is a lateinit.
        mLoadingDialog = LoadingDialog(context)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This throws if mPresenter was never injected.
        mPresenter.detachView()
    }

    /**
     * The enable flags are read only here, so writing refreshEnable or loadMoreEnable directly
     * afterwards changes nothing. setRefreshEnabled and setLoadMoreEnabled also apply the new
     * value to the view.
     */
    override fun onViewCreateFirstTime() {
        super.onViewCreateFirstTime()
        common_recycler?.layoutManager = getChildLayoutManager()
        mAdapter = getAdapter()
        common_recycler?.adapter = mAdapter
        common_refresh?.setOnRefreshListener(BaseListRefreshListener(this))
        common_refresh?.setOnLoadMoreListener(BaseListLoadMoreListener(this))
        common_error_view?.setOnClickListener(BaseListEmptyRetryClickListener(this))
        common_refresh_btn.setOnClickListener(BaseListRetryClickListener(this))
        common_refresh?.setEnableRefresh(refreshEnable)
        common_refresh?.setEnableLoadMore(loadMoreEnable)
        // With autoPost false, nothing loads until a subclass or caller triggers the presenter
        // itself.
        if (autoPost) {
            mPresenter.loadData()
        }
    }

    /**
     * Load type drives the callbacks below: 0 uses the loading dialog, 3 shows progress in the
     * error view, 1 and 2 call finishRefresh() and finishLoadMore() on common_refresh, and 2 appends data instead of
     * replacing it.
     */
    var mLoadType = 0

    override fun showLoadingDialog() {
        when (mLoadType) {
            0 -> mLoadingDialog.show()
            3 -> common_error_view?.showProcess(true)
        }
    }

    /**
     * Load type 3 dismisses nothing here; the progress in the error view stays until showEmpty or
     * showException replaces or hides it.
     */
    override fun dismissLoadingDialog() {
        when (mLoadType) {
            0 -> {
                mLoadingDialog.dismiss()
                common_error_view?.visibility = View.GONE
            }
            1 -> common_refresh?.finishRefresh()
            2 -> common_refresh?.finishLoadMore()
        }
    }

    override fun showMessage(message: String) {
        context?.showCenteredToast(message)
    }

    override fun showMessage(stringResId: Int) {
        context?.showCenteredToast(stringResId)
    }

    override fun getLoadingType(): Int {
        return mLoadType
    }

    override fun showListData(list: List<I>?, isEnd: Boolean) {
        // dealData runs first, so anything it filters out affects both the empty check and the
        // adapter contents.
        var listT = dealData(list)
        when (mLoadType) {
            2 -> {
                // Appending a page skips the empty check, so an empty extra page leaves the
                // current rows and error view as they are.
                mAdapter?.addData(listT?.toMutableList())
            }
            else -> {
                showEmpty(listT == null || listT.isNullOrEmpty())
                mAdapter?.setData(listT?.toMutableList())
            }
        }
        // This runs for every load type, so a refresh that returns the last page also stops
        // further load-more.
        if (isEnd) common_refresh?.finishLoadMore(0, true, true)
    }

    /**
     * 处理数据
     */
    open fun dealData(list: List<I>?): List<I>? {
        return list
    }

    open fun showEmpty(isShow: Boolean) {
        if (isShow) {
            common_error_view?.showErrorView(mErrorImage, mErrorTips)
        } else {
            common_error_view?.visibility = View.GONE
        }
    }

    override fun showException(error: BaseException) {
        // For list requests, an empty adapter gets a full-page error view (the network image when
        // the code is 500, the empty image otherwise). A non-empty adapter keeps its rows and only
        // shows a toast.
        if (error.code != 401) {
            if (mIsRequestList) {
                if (null != mAdapter && mAdapter!!.itemCount == 0) {
                    if (error.code == 500) {
                        common_error_view?.showErrorView(R.drawable.net_error, "服务器连接异常")
                    } else {
                        showEmpty(true)
                    }
                } else {
                    showMessage(error.message.orEmpty())
                }
            } else {
                if (!dealOtherError(error)) {
                    showMessage(error.message.orEmpty())
                }
            }
        } else {
            // Clears the kept phone, resets the push alias and opens LoginActivity, with no toast
            // shown.
            PrefsHelper.INSTANCE.clearKeepPhone()
            JPushInterface.setAlias(activity, 0, null)
            activity?.startActivity<LoginActivity>()
        }
    }

    open fun showCheckView(onClick: () -> Unit) {
        common_error_view.showCheckView(FunctionInvoker(onClick))
    }

    /**
     * Return true to mark the error as handled and suppress the toast. It is consulted only when
     * mIsRequestList is false.
     */
    open fun dealOtherError(error: BaseException): Boolean {
        return false
    }

    // The names the list screens and the listeners call these settings by.
    fun setLoadType(type: Int) { mLoadType = type }

    fun setEmptyImage(image: Int) { mErrorImage = image }

    fun setEmptyText(tips: String) { mErrorTips = tips }

    fun showEmptyView(isShow: Boolean) = showEmpty(isShow)

    /**
     * Stores the flag and applies it at once if the view exists, so it works both before and after
     * onViewCreateFirstTime.
     */
    fun setRefreshEnabled(enable: Boolean) {
        refreshEnable = enable
        common_refresh?.setEnableRefresh(enable)
    }

    fun setLoadMoreEnabled(enable: Boolean) {
        loadMoreEnable = enable
        common_refresh?.setEnableLoadMore(enable)
    }

    fun setEmptyAction(onClick: () -> Unit) = showCheckView(onClick)

    override fun getLayoutRes(): Int {
        return R.layout.fragment_common_list_layout
    }
}
