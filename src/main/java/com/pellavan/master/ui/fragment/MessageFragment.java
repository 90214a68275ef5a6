package com.pellavan.master.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.basic.data.protocol.BaseListInfo;
import com.pellavan.master.R;
import com.pellavan.master.contract.MessageBusinessContract;
import com.pellavan.master.data.entity.Message;
import com.pellavan.master.di.component.DaggerActivityComponent;
import com.pellavan.master.di.module.ServiceModule;
import com.pellavan.master.bankcard.MessageListPresenter;
import com.pellavan.master.ui.adapter.MessageBusinessAdapter;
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
        d1 = "\0>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\u0018\0 \u00162 \u0012\u0004\u0012\u00020\u0002\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00020\u0003\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u00050\u00012\u00020\u0004:\u0001\u0016B\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u0010\r\u001a\u00020\u000eH\u0014J\b\u0010\u000f\u001a\u00020\u0010H\u0016J\b\u0010\u0011\u001a\u00020\u0012H\u0016J\b\u0010\u0013\u001a\u00020\u0014H\u0014J\b\u0010\u0015\u001a\u00020\u0014H\u0014R\u001a\u0010\u0007\u001a\u00020\bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\t\u0010\n\"\u0004\b\u000b\u0010\f\u00a8\u0006\u0017",
        d2 = {"Lcom/pellavan/master/ui/fragment/MessageFragment;",
                "Lcom/pellavan/master/ui/base/BaseListFragemnt;", "Lcom/pellavan/master/data/entity/Message;",
                "Lcom/common/basic/data/protocol/BaseListInfo;",
                "Lcom/pellavan/master/contract/MessageBusinessContract$View;",
                "Lcom/pellavan/master/presenter/MessageBusinessPresenter;", "()V", "type", "", "getType", "()I", "setType",
                "(I)V", "getAdapter", "Lcom/pellavan/master/ui/adapter/MessageBusinessAdapter;", "getChildLayoutManager",
                "Landroidx/recyclerview/widget/LinearLayoutManager;", "getMessageType", "", "injectComponent", "",
                "onViewCreateFirstTime", "Companion", "app_release"}
)
public final class MessageFragment extends BaseListFragemnt<Message, BaseListInfo<Message>, MessageBusinessContract.MessageBusinessView, MessageListPresenter> implements MessageBusinessContract.MessageBusinessView {
    private int type;
    private HashMap viewCache;
    public static final MessageFragment.Companion companion = new MessageFragment.Companion((DefaultConstructorMarker) null);

    public final void setType(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }

    @Override
    @NotNull
    protected MessageBusinessAdapter getAdapter() {
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            return new MessageBusinessAdapter(activity);
        }
    }

    @Override
    @NotNull
    public LinearLayoutManager getChildLayoutManager() {
        return new LinearLayoutManager(this.getActivity());
    }

    @Override
    @NotNull
    public String getMessageType() {
        return String.valueOf(this.type);
    }

    @Override
    protected void onViewCreateFirstTime() {
        Bundle arguments = this.getArguments();
        this.type = arguments != null ? arguments.getInt("type") : 0;
        this.setMErrorTips("\u6682\u65e0\u6d88\u606f");
        this.setMErrorImage(R.drawable.no_message_icon);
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
        public final MessageFragment newInstance(int type) {
            MessageFragment fragment = new MessageFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            fragment.setArguments(bundle);
            return fragment;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
