package com.pellavan.master.ui.fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pellavan.master.R;
import com.pellavan.master.di.component.DaggerActivityComponent;
import com.pellavan.master.di.module.ServiceModule;
import com.pellavan.master.ui.adapter.WithdrawRecordAdapter;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = {"\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\u0018\0 \u000e2 \u0012\u0004\u0012\u00020\u0002\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00020\u0003\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u00050\u00012\u00020\u0004:\u0001\u000eB\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u0010\u0007\u001a\u00020\bH\u0014J\b\u0010\t\u001a\u00020\nH\u0016J\b\u0010\u000b\u001a\u00020\fH\u0014J\b\u0010\r\u001a\u00020\fH\u0014\u00a8\u0006\u000f"}, d2 = {"Lcom/pellavan/master/ui/fragment/WithdrawRecordFragment;", "Lcom/pellavan/master/ui/base/BaseListFragemnt;", "Lcom/pellavan/master/data/entity/WithdrawRecord;", "Lcom/common/basic/data/protocol/BaseListInfo;", "Lcom/pellavan/master/contract/WithdrawRecordContract$View;", "Lcom/pellavan/master/presenter/WithdrawRecordPresenter;", "()V", "getAdapter", "Lcom/pellavan/master/ui/adapter/WithdrawRecordAdapter;", "getChildLayoutManager", "Landroidx/recyclerview/widget/LinearLayoutManager;", "injectComponent", "", "onViewCreateFirstTime", "Companion", "app_release"}, k = 1, mv = {1, 1, 13})
public final class WithdrawRecordFragment extends com.pellavan.master.ui.base.BaseListFragemnt<com.pellavan.master.data.entity.WithdrawRecord, com.common.basic.data.protocol.BaseListInfo<com.pellavan.master.data.entity.WithdrawRecord>, com.pellavan.master.contract.WithdrawRecordContract.WithdrawRecordView, com.pellavan.master.bankcard.WithdrawRecordPresenter> implements com.pellavan.master.contract.WithdrawRecordContract.WithdrawRecordView {
    public static final com.pellavan.master.ui.fragment.WithdrawRecordFragment.Companion Companion = new com.pellavan.master.ui.fragment.WithdrawRecordFragment.Companion();

    @java.lang.Override()
    protected void injectComponent() {
        DaggerActivityComponent.builder().activityComponent(getMActivityComponent()).serviceModule(new ServiceModule()).build().inject(this);
        getMPresenter().attachView(this);
    }

    @java.lang.Override()
    protected void onViewCreateFirstTime() {
        setEmptyImage(R.drawable.coupon_no_data_icon);
        setEmptyText("\u6682\u65e0\u63d0\u73b0\u8bb0\u5f55");
        super.onViewCreateFirstTime();
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    protected com.pellavan.master.ui.adapter.WithdrawRecordAdapter getAdapter() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new NullPointerException();
        }
        return new WithdrawRecordAdapter(activity);
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public androidx.recyclerview.widget.LinearLayoutManager getChildLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    public static final class Companion {

        @org.jetbrains.annotations.NotNull()
        public final com.pellavan.master.ui.fragment.WithdrawRecordFragment newInstance() {
            return new WithdrawRecordFragment();
        }

        private Companion() {
            super();
        }
    }
}
