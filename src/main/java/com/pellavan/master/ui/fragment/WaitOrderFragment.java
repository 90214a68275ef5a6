package com.pellavan.master.ui.fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.PrefsHelper;
import com.pellavan.master.R;
import com.pellavan.master.data.entity.UserInfo;
import com.pellavan.master.di.component.DaggerActivityComponent;
import com.pellavan.master.di.module.ServiceModule;
import com.pellavan.master.ui.adapter.ServeOrderAdapter;
import com.pellavan.master.util.UserInfoJsonKt;

import kotlin.Metadata;

import org.greenrobot.eventbus.EventBus;

@Metadata(bv = {1, 0, 3}, d1 = {"\0L\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0004\u0018\u00002 \u0012\u0004\u0012\u00020\u0002\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00020\u0003\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u00050\u00012\u00020\u0004B\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u0010\u0007\u001a\u00020\bH\u0014J\b\u0010\t\u001a\u00020\nH\u0016J\b\u0010\u000b\u001a\u00020\fH\u0016J\b\u0010\r\u001a\u00020\u000eH\u0014J\b\u0010\u000f\u001a\u00020\u000eH\u0016J\u0010\u0010\u0010\u001a\u00020\u000e2\u0006\u0010\u0011\u001a\u00020\u0012H\u0007J\u0010\u0010\u0013\u001a\u00020\u000e2\u0006\u0010\u0011\u001a\u00020\u0014H\u0007J\b\u0010\u0015\u001a\u00020\u000eH\u0014J\u0010\u0010\u0016\u001a\u00020\u000e2\u0006\u0010\u0017\u001a\u00020\u0018H\u0002J\u000e\u0010\u0019\u001a\u00020\u000e2\u0006\u0010\u001a\u001a\u00020\u0018J\b\u0010\u001b\u001a\u00020\u000eH\u0002\u00a8\u0006\u001c"}, d2 = {"Lcom/pellavan/master/ui/fragment/WaitOrderFragment;", "Lcom/pellavan/master/ui/base/BaseListFragemnt;", "Lcom/pellavan/master/data/entity/ServeOrderInfo;", "Lcom/common/basic/data/protocol/BaseListInfo;", "Lcom/pellavan/master/contract/OrderContract$View;", "Lcom/pellavan/master/presenter/OrderPresenter;", "()V", "getAdapter", "Lcom/pellavan/master/ui/adapter/ServeOrderAdapter;", "getChildLayoutManager", "Landroidx/recyclerview/widget/LinearLayoutManager;", "getType", "", "injectComponent", "", "onDestroy", "onMineEvent", "mineEvent", "Lcom/common/basic/data/event/MineEvent;", "onUserEvent", "Lcom/pellavan/master/data/event/UserEvent;", "onViewCreateFirstTime", "showError", "isNormal", "", "showRestView", "show", "update", "app_release"}, k = 1, mv = {1, 1, 13})
public final class WaitOrderFragment extends com.pellavan.master.ui.base.BaseListFragemnt<com.pellavan.master.data.entity.ServeOrderInfo, com.common.basic.data.protocol.BaseListInfo<com.pellavan.master.data.entity.ServeOrderInfo>, com.pellavan.master.contract.OrderContract.OrderView, com.pellavan.master.bankcard.OrderListPresenter> implements com.pellavan.master.contract.OrderContract.OrderView {

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public androidx.recyclerview.widget.LinearLayoutManager getChildLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    private final void update() {
        UserInfo info = UserInfoJsonKt.parseUserInfo(PrefsHelper.INSTANCE.getString("user"));
        if (info != null) {
            if (info.getAuthStatus() == 1) {
                setEmptyAction(new WaitOrderOpenStoreListLambda(this));
            } else if ("1".equals(info.getWorkStatus())) {
                showError(false);
                showEmptyView(true);
            } else {
                showError(true);
                setLoadType(0);
                getMPresenter().loadData();
            }
        }
    }

    private final void showError(boolean isNormal) {
        if (isNormal) {
            setEmptyImage(R.drawable.no_order_icon);
            setEmptyText("\u6682\u65e0\u8ba2\u5355");
            setRefreshEnabled(true);
        } else {
            setRefreshEnabled(false);
            setEmptyImage(R.drawable.weikaig);
            setEmptyText("\u4f60\u8fd8\u6ca1\u6709\u5f00\u5de5\n\u65e0\u6cd5\u63a5\u5355");
        }
    }

    @java.lang.Override()
    protected void injectComponent() {
        DaggerActivityComponent.builder().activityComponent(getMActivityComponent()).serviceModule(new ServiceModule()).build().inject(this);
        getMPresenter().attachView(this);
    }

    public final void showRestView(boolean show) {
        // Before the page is created there is nothing to show; onViewCreateFirstTime then gates from the cached user.
        if (getView() == null) {
            return;
        }
        UserInfo info = UserInfoJsonKt.parseUserInfo(PrefsHelper.INSTANCE.getString("user"));
        if (info != null && info.getAuthStatus() == 2) {
            if (show) {
                showError(false);
                showEmptyView(true);
            } else {
                showError(true);
                setLoadType(0);
                getMPresenter().loadData();
            }
        }
    }

    @java.lang.Override()
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @java.lang.Override()
    protected void onViewCreateFirstTime() {
        UserInfo info = UserInfoJsonKt.parseUserInfo(PrefsHelper.INSTANCE.getString("user"));
        setEmptyImage(R.drawable.no_order_icon);
        setEmptyText("\u6682\u65e0\u8ba2\u5355");
        if (info != null && info.getAuthStatus() == 1) {
            setLoadMoreEnabled(false);
            setRefreshEnabled(false);
            // The list stays off until the master is verified: no request, so the check view stays.
            setAutoPost(false);
            setEmptyAction(new WaitOrderOpenStoreListLambda(this));
        } else if ("0".equals(info != null ? info.getWorkStatus() : null)) {
            setLoadMoreEnabled(info.getAuthStatus() == 2);
            setRefreshEnabled(info.getAuthStatus() == 2);
        } else {
            setLoadMoreEnabled(false);
            showRestView(true);
        }
        EventBus.getDefault().register(this);
        super.onViewCreateFirstTime();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public final void onMineEvent(@org.jetbrains.annotations.NotNull()
    com.common.basic.data.event.MineEvent mineEvent) {
        if (mineEvent.isRefresh()) {
            update();
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public final void onUserEvent(@org.jetbrains.annotations.NotNull()
    com.pellavan.master.event.UserEvent userEvent) {
        if (userEvent.isRefresh()) {
            update();
        }
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    protected com.pellavan.master.ui.adapter.ServeOrderAdapter getAdapter() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new NullPointerException();
        }
        return new ServeOrderAdapter(activity, 1, new WaitOrderItemClickLambda(this), new WaitOrderItemClickLambda(this));
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String getType() {
        return "1";
    }
}
