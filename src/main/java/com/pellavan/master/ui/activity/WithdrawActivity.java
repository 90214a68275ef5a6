/*
 * Runs the withdrawal screen. initView sets up the amount field and asks for the bank list; the
 * presenter shows the card through showBankInfo, and the submit listener checks the amount with
 * checkWithdrawAmount. On success the screen closes, and the wallet re-reads its balance when it
 * comes back to the front.
 */
package com.pellavan.master.ui.activity;

import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import app.money.MoneyTextWatcher;
import app.util.DecimalInputFilter;

import com.pellavan.master.R;
import com.pellavan.master.bankcard.WithdrawPresenter;
import com.pellavan.master.contract.WithdrawContract;
import com.pellavan.master.data.entity.BankInfo;
import com.pellavan.master.di.component.DaggerActivityComponent;
import com.pellavan.master.di.module.ServiceModule;
import com.pellavan.master.ui.base.BaseMvpActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Withdraws money to the bound card: the card comes from the bank list, the amount field keeps to
 * money (at most 9 integer and 2 decimal digits), and the request goes out only with an amount above
 * zero.
 */
public final class WithdrawActivity extends BaseMvpActivity<WithdrawContract.WithdrawView, WithdrawPresenter> implements WithdrawContract.WithdrawView {

    @Override
    protected void onCreate(@Nullable android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
    }

    @Override
    protected void injectComponent() {
        DaggerActivityComponent.builder().activityComponent(getMActivityComponent()).serviceModule(new ServiceModule()).build().inject(this);
        // The presenter comes from the component, so it is bound only after injection.
        getMPresenter().attachView(this);
    }

    @Override
    public void initView() {
        setTitleText("提现");
        EditText money = (EditText) getCachedView(R.id.withdraw_money_edit);
        // setFilters replaces any filters from the layout, so DecimalInputFilter is the only
        // filter on the field.
        money.setFilters(new InputFilter[]{new DecimalInputFilter()});
        // The watcher gets the field itself and a two-decimal "0.00" format.
        money.addTextChangedListener(new MoneyTextWatcher(money, new DecimalFormat("0.00")));
        getMPresenter().queryBankList();
    }

    @Override
    public void initListener() {
        getCachedView(R.id.withdraw_submit).setOnClickListener(new WithdrawSubmitListener(this));
    }

    /** True when the amount field holds an amount above zero; otherwise says so. */
    static boolean checkWithdrawAmount(WithdrawActivity withdrawActivity) {
        // Trimmed so that surrounding spaces do not make the parse fail.
        String text = ((EditText) withdrawActivity.getCachedView(R.id.withdraw_money_edit)).getText().toString().trim();
        BigDecimal amount;
        try {
            amount = new BigDecimal(text);
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        // Example: "0.00" has signum 0 and is refused; "12.5" has signum 1 and passes.
        if (amount.signum() <= 0) {
            withdrawActivity.showToastText("请输入提现金额");
            return false;
        }
        return true;
    }

    @Override
    public void showBankInfo(@NotNull BankInfo bankInfo) {
        ((TextView) getCachedView(R.id.withdraw_bank_card_no)).setText(bankInfo.getBankCardNo());
    }

    @Override
    public void onWithdrawSuccess() {
        showToastText("提现申请已提交");
        // The screen closes right after the toast; the toast stays on screen after the activity is
        // gone.
        finish();
    }
}
