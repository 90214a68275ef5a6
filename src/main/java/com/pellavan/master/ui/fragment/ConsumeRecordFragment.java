package com.pellavan.master.ui.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.basic.data.protocol.BaseListInfo;
import com.pellavan.master.R;
import com.pellavan.master.contract.ConsumeRecordContract;
import com.pellavan.master.data.entity.ConsumeRecord;
import com.pellavan.master.di.component.DaggerActivityComponent;
import com.pellavan.master.di.module.ServiceModule;
import com.pellavan.master.bankcard.ConsumeRecordPresenter;
import com.pellavan.master.ui.adapter.ConsumeAdapter;
import com.pellavan.master.ui.base.BaseListFragemnt;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

@Metadata(
        mv = {1, 1, 13},
        bv = {1, 0, 3},
        k = 1,
        d1 = "\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\u0018\0 \u000e2 \u0012\u0004\u0012\u00020\u0002\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00020\u0003\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u00050\u00012\u00020\u0004:\u0001\u000eB\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u0010\u0007\u001a\u00020\bH\u0014J\b\u0010\t\u001a\u00020\nH\u0016J\b\u0010\u000b\u001a\u00020\fH\u0014J\b\u0010\r\u001a\u00020\fH\u0014\u00a8\u0006\u000f",
        d2 = {"Lcom/pellavan/master/ui/fragment/ConsumeRecordFragment;",
                "Lcom/pellavan/master/ui/base/BaseListFragemnt;", "Lcom/pellavan/master/data/entity/ConsumeRecord;",
                "Lcom/common/basic/data/protocol/BaseListInfo;", "Lcom/pellavan/master/contract/ConsumeRecordContract$View;",
                "Lcom/pellavan/master/presenter/ConsumeRecordPresenter;", "()V", "getAdapter",
                "Lcom/pellavan/master/ui/adapter/ConsumeAdapter;", "getChildLayoutManager",
                "Landroidx/recyclerview/widget/LinearLayoutManager;", "injectComponent", "", "onViewCreateFirstTime",
                "Companion", "app_release"}
)
public final class ConsumeRecordFragment extends BaseListFragemnt<ConsumeRecord, BaseListInfo<ConsumeRecord>, ConsumeRecordContract.ConsumeRecordView, ConsumeRecordPresenter> implements ConsumeRecordContract.ConsumeRecordView {
    private HashMap viewCache;
    public static final ConsumeRecordFragment.Companion companion = new ConsumeRecordFragment.Companion((DefaultConstructorMarker) null);

    @Override
    @NotNull
    protected ConsumeAdapter getAdapter() {
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            return new ConsumeAdapter(activity);
        }
    }

    @Override
    @NotNull
    public LinearLayoutManager getChildLayoutManager() {
        return new LinearLayoutManager(this.getActivity());
    }

    @Override
    protected void onViewCreateFirstTime() {
        this.setMErrorImage(R.drawable.coupon_no_data_icon);
        this.setMErrorTips("\u6682\u65e0\u660e\u7ec6");
        super.onViewCreateFirstTime();
    }

    @Override
    protected void injectComponent() {
        DaggerActivityComponent.builder().activityComponent(this.getMActivityComponent()).serviceModule(new ServiceModule()).build().inject(this);
        this.getMPresenter().attachView(this);
    }

    // Looks a view up by id once and keeps it for later calls.
    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    public static final class Companion {
        @NotNull
        public final ConsumeRecordFragment newInstance() {
            return new ConsumeRecordFragment();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
