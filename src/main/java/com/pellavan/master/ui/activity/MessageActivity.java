/*
 * Shows the system-message list. The activity inflates the shared frame layout and, on first
 * creation, puts a MessageFragment created with type 1 into it, then sets the title. Dagger
 * injects the presenter before it is bound to this view.
 */
package com.pellavan.master.ui.activity;

import com.pellavan.master.R;
import com.pellavan.master.bankcard.ServiceBackedPresenter;
import com.pellavan.master.contract.MessageContract;
import com.pellavan.master.di.component.DaggerActivityComponent;
import com.pellavan.master.di.module.ServiceModule;
import com.pellavan.master.ui.base.BaseMvpActivity;
import com.pellavan.master.ui.fragment.MessageFragment;

import org.jetbrains.annotations.Nullable;

/**
 * The system messages: one page, MessageFragment of type 1 (the type MessageListPresenter falls
 * back to), in the common frame.
 */
public final class MessageActivity extends BaseMvpActivity<MessageContract.MessageView, ServiceBackedPresenter> implements MessageContract.MessageView {

    @Override
    protected void onCreate(@Nullable android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        // Only on first creation: after recreation the fragment manager restores the fragment, and
        // replacing it again would build a second instance and drop its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.common_frame, MessageFragment.companion.newInstance(1)).commit();
        }
    }

    @Override
    protected void injectComponent() {
        DaggerActivityComponent.builder().activityComponent(getMActivityComponent()).serviceModule(new ServiceModule()).build().inject(this);
        // attachView must follow inject, because the presenter comes from the component.
        getMPresenter().attachView(this);
    }

    @Override
    public void initView() {
        setTitleText("系统消息");
    }
}
