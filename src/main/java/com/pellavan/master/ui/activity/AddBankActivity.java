/*
 * Collects the card form and hands it to CardVerifyPresenter. Dagger builds the presenter in
 * injectComponent, which also attaches this activity as the view, and the submit tap goes through
 * AddBankSubmitListener. This screen reacts only to success.
 */
package com.pellavan.master.ui.activity;

import com.pellavan.master.R;
import com.pellavan.master.bankcard.CardVerifyPresenter;
import com.pellavan.master.contract.AddBankContract;
import com.pellavan.master.di.component.DaggerActivityComponent;
import com.pellavan.master.di.module.ServiceModule;
import com.pellavan.master.ui.base.BaseMvpActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Adds a bank card: holder's name, ID number and card number. On success it goes back to the wallet
 * with RESULT_OK, and the wallet reloads its card.
 */
public final class AddBankActivity extends BaseMvpActivity<AddBankContract.AddBankView, CardVerifyPresenter> implements AddBankContract.AddBankView {

    @Override
    protected void onCreate(@Nullable android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank);
    }

    @Override
    protected void injectComponent() {
        DaggerActivityComponent.builder().activityComponent(getMActivityComponent()).serviceModule(new ServiceModule()).build().inject(this);
        // Attaching comes after inject, so the presenter that the component supplied is the one
        // that receives this view.
        getMPresenter().attachView(this);
    }

    @Override
    public void initView() {
        setTitleText("添加银行卡");
    }

    @Override
    public void initListener() {
        getCachedView(R.id.add_bank_submit).setOnClickListener(new AddBankSubmitListener(this));
    }

    @Override
    public void onAddBankSuccess() {
        // The result is set before finish, so it travels back with the closing activity.
        setResult(RESULT_OK);
        finish();
    }
}
