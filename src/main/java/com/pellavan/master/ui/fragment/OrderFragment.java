package com.pellavan.master.ui.fragment;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pellavan.master.R;
import com.pellavan.master.di.component.DaggerActivityComponent;
import com.pellavan.master.di.module.ServiceModule;
import com.pellavan.master.ui.adapter.ServeOrderAdapter;

import kotlin.Metadata;
import kotlin.TuplesKt;

import org.greenrobot.eventbus.EventBus;

@Metadata(bv = {1, 0, 3}, d1 = {"\0L\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 \u001c2 \u0012\u0004\u0012\u00020\u0002\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00020\u0003\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u00050\u00012\u00020\u0004:\u0001\u001cB\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u0010\r\u001a\u00020\u000eH\u0014J\b\u0010\u000f\u001a\u00020\u0010H\u0016J\b\u0010\u0011\u001a\u00020\u0012H\u0016J\b\u0010\u0013\u001a\u00020\u0014H\u0014J\b\u0010\u0015\u001a\u00020\u0014H\u0016J\u0010\u0010\u0016\u001a\u00020\u00142\u0006\u0010\u0017\u001a\u00020\u0018H\u0007J\u0010\u0010\u0019\u001a\u00020\u00142\u0006\u0010\u0017\u001a\u00020\u001aH\u0007J\b\u0010\u001b\u001a\u00020\u0014H\u0014R\u001a\u0010\u0007\u001a\u00020\bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\t\u0010\n\"\u0004\b\u000b\u0010\f\u00a8\u0006\u001d"}, d2 = {"Lcom/pellavan/master/ui/fragment/OrderFragment;", "Lcom/pellavan/master/ui/base/BaseListFragemnt;", "Lcom/pellavan/master/data/entity/ServeOrderInfo;", "Lcom/common/basic/data/protocol/BaseListInfo;", "Lcom/pellavan/master/contract/OrderContract$View;", "Lcom/pellavan/master/presenter/OrderPresenter;", "()V", "mType", "", "getMType", "()I", "setMType", "(I)V", "getAdapter", "Lcom/pellavan/master/ui/adapter/ServeOrderAdapter;", "getChildLayoutManager", "Landroidx/recyclerview/widget/LinearLayoutManager;", "getType", "", "injectComponent", "", "onDestroy", "onMineEvent", "mineEvent", "Lcom/common/basic/data/event/MineEvent;", "onUserEvent", "Lcom/pellavan/master/data/event/UserEvent;", "onViewCreateFirstTime", "Companion", "app_release"}, k = 1, mv = {1, 1, 13})
public final class OrderFragment extends com.pellavan.master.ui.base.BaseListFragemnt<com.pellavan.master.data.entity.ServeOrderInfo, com.common.basic.data.protocol.BaseListInfo<com.pellavan.master.data.entity.ServeOrderInfo>, com.pellavan.master.contract.OrderContract.OrderView, com.pellavan.master.bankcard.OrderListPresenter> implements com.pellavan.master.contract.OrderContract.OrderView {
    private int mType = 1;
    public static final com.pellavan.master.ui.fragment.OrderFragment.Companion Companion = new com.pellavan.master.ui.fragment.OrderFragment.Companion();

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public androidx.recyclerview.widget.LinearLayoutManager getChildLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    public final int getMType() {
        return mType;
    }

    public final void setMType(int mType) {
        this.mType = mType;
    }

    @java.lang.Override()
    protected void injectComponent() {
        DaggerActivityComponent.builder().activityComponent(getMActivityComponent()).serviceModule(new ServiceModule()).build().inject(this);
        getMPresenter().attachView(this);
    }

    @java.lang.Override()
    protected void onViewCreateFirstTime() {
        setEmptyImage(R.drawable.no_order_icon);
        setEmptyText("\u6682\u65e0\u8ba2\u5355");
        Bundle arguments = getArguments();
        mType = arguments != null ? arguments.getInt("type") : 1;
        EventBus.getDefault().register(this);
        super.onViewCreateFirstTime();
    }

    @java.lang.Override()
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public final void onMineEvent(@org.jetbrains.annotations.NotNull()
    com.common.basic.data.event.MineEvent mineEvent) {
        if (mineEvent.isRefresh()) {
            setLoadType(0);
            getMPresenter().loadData();
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public final void onUserEvent(@org.jetbrains.annotations.NotNull()
    com.pellavan.master.event.UserEvent userEvent) {
        if (userEvent.isRefresh()) {
            setLoadType(1);
            getMPresenter().loadData();
        }
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    protected com.pellavan.master.ui.adapter.ServeOrderAdapter getAdapter() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new NullPointerException();
        }
        return new ServeOrderAdapter(activity, mType, OrderItemNoopClick.INSTANCE, new OrderItemClickLambda(this));
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String getType() {
        return String.valueOf(mType);
    }

    /** Companion.newInstance as Kotlin callers write it. */
    @org.jetbrains.annotations.NotNull()
    public static com.pellavan.master.ui.fragment.OrderFragment newInstance(int type) {
        return Companion.newInstance(type);
    }

    public static final class Companion {

        @org.jetbrains.annotations.NotNull()
        public final com.pellavan.master.ui.fragment.OrderFragment newInstance(int type) {
            OrderFragment fragment = new OrderFragment();
            fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("type", Integer.valueOf(type))));
            return fragment;
        }

        private Companion() {
            super();
        }
    }
}
