/*
 * Checks the name, ID number and card number typed on an add-card screen. When all three are
 * present, it sends a bind request through MainService, and BindCardObserver answers by calling
 * the view's onAddBankSuccess. mainService must be injected first.
 */
package com.pellavan.master.bankcard;

import app.money.AndroidUtilsKt;
import app.mvp.presenter.BasePresenterImpl;
import com.pellavan.master.contract.AddBankContract;
import com.pellavan.master.service.MainService;
import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CardVerifyPresenter extends BasePresenterImpl<AddBankContract.AddBankView> implements AddBankContract.AddBankPresenter {

    @NotNull
    @Inject
    public MainService mainService;

    @Inject
    public CardVerifyPresenter() {
    }

    // Lets the observers of this package reach the attached view
    public static final AddBankContract.AddBankView viewOf(CardVerifyPresenter presenter) {
        return presenter.getView();
    }

    @Override
    public void addBankCard(@Nullable String name, @Nullable String idNo, @Nullable String bankCardNo) {
        // Fields are checked in the order name, ID number, card number, and only the first empty
        // one gets a toast. For example, name "" with idNo null shows only the name message and
        // sends nothing. Only null or length zero counts as empty, so a string of spaces passes.
        if (name == null || name.length() == 0) {
            AddBankContract.AddBankView addBankView = getView();
            if (addBankView != null) {
                addBankView.showToastText("请输入姓名");
            }
        } else if (idNo == null || idNo.length() == 0) {
            AddBankContract.AddBankView addBankView2 = getView();
            if (addBankView2 != null) {
                addBankView2.showToastText("请输入身份证号");
            }
        } else if (bankCardNo == null || bankCardNo.length() == 0) {
            AddBankContract.AddBankView addBankView3 = getView();
            if (addBankView3 != null) {
                addBankView3.showToastText("请输入银行卡号");
            }
        } else {
            // The service takes the card number first, then the name and the ID number, which is
            // not the order of this method's parameters.
            addDisposable(AndroidUtilsKt.subscribeOnMain(mainService.bindBankCard(bankCardNo, name, idNo), new BindCardObserver(this, getView())));
        }
    }

    @NotNull
    public final MainService getMainService() {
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
