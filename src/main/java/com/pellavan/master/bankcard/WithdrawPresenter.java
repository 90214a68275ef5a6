/*
 * Runs a withdrawal screen in two steps. First, queryBankList fetches the card list, and
 * WithdrawBankListObserver stores the first card's id here and shows that card. Then doWithdraw
 * sends the amount with that id, and WithdrawObserver reports success to the view. doWithdraw
 * sends only after a list with at least one card has arrived.
 */
package com.pellavan.master.bankcard;

import app.money.AndroidUtilsKt;
import app.mvp.presenter.BasePresenterImpl;
import com.pellavan.master.contract.WithdrawContract;
import com.pellavan.master.service.MainService;
import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WithdrawPresenter extends BasePresenterImpl<WithdrawContract.WithdrawView> implements WithdrawContract.WithdrawPresenter {

    /**
     * Set only through setBankCardId. The list observer leaves it untouched when a list is empty,
     * so an earlier id then remains.
     */
    @Nullable
    private Integer bankCardId;

    @NotNull
    @Inject
    public MainService mainService;

    // Lets the observers of this package reach the attached view
    public static final WithdrawContract.WithdrawView viewOf(WithdrawPresenter presenter) {
        return presenter.getView();
    }

    @Override
    public void queryBankList() {
        addDisposable(AndroidUtilsKt.subscribeOnMain(mainService.listBankCards(), new WithdrawBankListObserver(this, getView())));
    }

    @Override
    public void doWithdraw(@NotNull String money) {
        Intrinsics.checkParameterIsNotNull(money, "money");
        // Read once into a local, so the null check and the value sent come from the same read.
        Integer cardId = bankCardId;
        if (cardId == null) {
            WithdrawContract.WithdrawView withdrawView = getView();
            if (withdrawView != null) {
                withdrawView.showToastText("未获取到银行卡号");
            }
        } else {
            // The id is sent as decimal text, so 42 becomes "42"; the amount is passed as given.
            addDisposable(AndroidUtilsKt.subscribeOnMain(mainService.withdraw(String.valueOf(cardId.intValue()), money), new WithdrawObserver(this, getView())));
        }
    }

    @Inject
    public WithdrawPresenter() {
    }

    @Nullable
    public final Integer getBankCardId() {
        return this.bankCardId;
    }

    @NotNull
    public final MainService getMainService() {
        MainService mainService = this.mainService;
        if (mainService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainService");
        }
        return mainService;
    }

    public final void setBankCardId(@Nullable Integer bankCardId) {
        this.bankCardId = bankCardId;
    }

    public final void setMainService(@NotNull MainService mainService) {
        Intrinsics.checkParameterIsNotNull(mainService, "<set-?>");
        this.mainService = mainService;
    }
}
