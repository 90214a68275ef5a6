/*
 * Runs the wallet screen over BindCardPresenter. initView asks for the user info and the bank
 * list; the presenter answers through showUserInfo and showBankList, and the click listeners act
 * on the card that showBankList stored. The balance is fetched again on every restart, and the
 * bank list again after a card is added or unbound, so the screen follows changes made elsewhere.
 */
package com.pellavan.master.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pellavan.master.R;
import com.pellavan.master.bankcard.BindCardPresenter;
import com.pellavan.master.contract.WalletContract;
import com.pellavan.master.data.entity.BankInfo;
import com.pellavan.master.data.entity.UserInfo;
import com.pellavan.master.di.component.DaggerActivityComponent;
import com.pellavan.master.di.module.ServiceModule;
import com.pellavan.master.ui.base.BaseMvpActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * The wallet: the balance, the bound bank card (a panel that wallet_bank_layout opens and closes,
 * with the button that unbinds the card), and the entries to add a card, withdraw and see the
 * withdrawal records.
 */
public final class WalletActivity extends BaseMvpActivity<WalletContract.WalletView, BindCardPresenter> implements WalletContract.WalletView {
    /** The request code WalletAddBankListener starts AddBankActivity with. */
    static final int REQUEST_ADD_BANK = 10007;

    /**
     * The bound card as last reported. It is null before the first bank list arrives and whenever
     * that list is empty. The unbind listener reads it at click time.
     */
    @Nullable
    private BankInfo bankInfo;

    @Override
    protected void onCreate(@Nullable android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
    }

    @Override
    protected void injectComponent() {
        DaggerActivityComponent.builder().activityComponent(getMActivityComponent()).serviceModule(new ServiceModule()).build().inject(this);
        // Injection comes before attachView because the presenter is provided by the component.
        getMPresenter().attachView(this);
    }

    @Override
    public void initView() {
        setTitleText("我的钱包");
        // Each query answers into its own views, so neither depends on the other.
        getMPresenter().queryUserInfo();
        getMPresenter().queryBankList();
    }

    @Override
    public void initListener() {
        // Every listener is given this activity; the unbind one reads the stored card only when
        // clicked.
        getCachedView(R.id.wallet_bank_layout).setOnClickListener(new WalletBankToggleListener(this));
        getCachedView(R.id.wallet_bank_unbind).setOnClickListener(new WalletUnbindCardListener(this));
        getCachedView(R.id.wallet_add_bank).setOnClickListener(new WalletAddBankListener(this));
        getCachedView(R.id.wallet_withdraw).setOnClickListener(new WalletWithdrawListener(this));
        getCachedView(R.id.wallet_record).setOnClickListener(new WalletRecordListener(this));
    }

    /** Back from a withdrawal: the balance may have changed. */
    @Override
    protected void onRestart() {
        super.onRestart();
        getMPresenter().queryUserInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed add reloads the list. A cancelled add screen, or a result for another
        // request code, leaves the shown card as it is.
        if (requestCode == REQUEST_ADD_BANK && resultCode == RESULT_OK) {
            getMPresenter().queryBankList();
        }
    }

    @Nullable
    public final BankInfo getBankInfo() {
        return bankInfo;
    }

    /** Asks for the bank list again (the withdraw button, while no card is known). */
    static void loadBankInfo(WalletActivity walletActivity) {
        walletActivity.getMPresenter().queryBankList();
    }

    @Override
    public void showUserInfo(@NotNull UserInfo userInfo) {
        String balance = userInfo.getBalance();
        ((TextView) getCachedView(R.id.wallet_balance)).setText(balance == null ? "0.00" : balance);
    }

    /** The first card is the bound one; with none, the panel offers to add one. */
    @Override
    public void showBankList(@NotNull List<BankInfo> list) {
        // Example: with two cards returned, the first card's number is shown and the unbind button
        // is offered; an empty list sets the field back to null.
        bankInfo = list.isEmpty() ? null : list.get(0);
        TextView cardNo = (TextView) getCachedView(R.id.wallet_bank_card_no);
        if (bankInfo == null) {
            cardNo.setText("暂未绑定银行卡");
            // The unbind and add buttons exclude each other: only one of them is visible at a
            // time.
            getCachedView(R.id.wallet_bank_unbind).setVisibility(View.GONE);
            getCachedView(R.id.wallet_add_bank).setVisibility(View.VISIBLE);
        } else {
            cardNo.setText(bankInfo.getBankCardNo());
            getCachedView(R.id.wallet_bank_unbind).setVisibility(View.VISIBLE);
            getCachedView(R.id.wallet_add_bank).setVisibility(View.GONE);
        }
    }

    /** The card was unbound: reload the list. */
    @Override
    public void onBankOperationSuccess() {
        getMPresenter().queryBankList();
    }
}
