/*
 * Drives a wallet screen. queryUserInfo, queryBankList and deleteBankCard each start one
 * MainService request and pair it with an observer that receives this presenter and the current
 * view. Each then passes the subscription to addDisposable. mainService must be injected before
 * any of them runs.
 */
package com.pellavan.master.bankcard;

import app.money.AndroidUtilsKt;
import app.mvp.presenter.BasePresenterImpl;
import com.pellavan.master.contract.WalletContract;
import com.pellavan.master.service.MainService;
import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class BindCardPresenter extends BasePresenterImpl<WalletContract.WalletView> implements WalletContract.WalletPresenter {

    @NotNull
    @Inject
    public MainService mainService;

    // Lets the observers of this package reach the attached view
    public static final WalletContract.WalletView viewOf(BindCardPresenter presenter) {
        return presenter.getView();
    }

    @Override
    public void queryUserInfo() {
        // The view is read when the request starts and handed to the observer as its toast view,
        // so with no view attached the observer gets null.
        addDisposable(AndroidUtilsKt.subscribeOnMain(mainService.getUserInfo(), new UserInfoObserver(this, getView(), -1)));
    }

    @Override
    public void deleteBankCard(@NotNull String bankCardNo) {
        // A null card number throws here, before any request is made.
        Intrinsics.checkParameterIsNotNull(bankCardNo, "bankCardNo");
        addDisposable(AndroidUtilsKt.subscribeOnMain(mainService.unbindBankCard(bankCardNo), new BankOperationObserver(this, getView())));
    }

    @Inject
    public BindCardPresenter() {
    }

    @Override
    public void queryBankList() {
        addDisposable(AndroidUtilsKt.subscribeOnMain(this.mainService.listBankCards(), new BankListObserver(this, getView())));
    }

    @NotNull
    public final MainService getMainService() {
        // Reading the field directly would give null before injection; this getter instead throws
        // UninitializedPropertyAccessException naming the property.
        MainService mainService = this.mainService;
        if (mainService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainService");
        }
        return mainService;
    }

    public final void setMainService(@NotNull MainService mainService) {
        Intrinsics.checkParameterIsNotNull(mainService, "<set-?>");
        this.mainService = mainService;
    }
}
