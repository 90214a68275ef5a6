package com.pellavan.master.service.impl;

import com.common.basic.data.protocol.BaseListInfo;
import com.common.basic.data.protocol.BaseOptional;
import com.pellavan.master.data.entity.BankInfo;
import com.pellavan.master.data.entity.CodeInfo;
import com.pellavan.master.data.entity.ConsumeRecord;
import com.pellavan.master.data.entity.Message;
import com.pellavan.master.data.entity.ServeOrderDetail;
import com.pellavan.master.data.entity.ServeOrderInfo;
import com.pellavan.master.data.entity.StoreInfo;
import com.pellavan.master.data.entity.TokenInfo;
import com.pellavan.master.data.entity.UserInfo;
import com.pellavan.master.data.entity.WithdrawRecord;
import com.pellavan.master.service.MainService;
import com.pellavan.master.repository.MasterRepositoryImpl;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * Every method forwards its arguments unchanged to dataSource and returns that stream as is. No
 * caching, checks or thread switching happen here. Behaviour for null or empty arguments is
 * whatever the repository does.
 */
public final class MainServiceImpl implements MainService {
    /**
     * Created per service instance rather than injected, so each MainServiceImpl has its own
     * repository.
     */
    @NotNull
    private final MasterRepositoryImpl dataSource = new MasterRepositoryImpl();

    /**
     * The constructor takes no arguments, so the injector can create this class without any other
     * bindings.
     */
    @Inject
    public MainServiceImpl() {
    }

    @NotNull
    public final MasterRepositoryImpl getDataSource() {
        return this.dataSource;
    }

    @Override // com.pellavan.master.service.MainService
    @NotNull
    public Observable<TokenInfo> login(@NotNull String loginName, @NotNull String smsCode) {
        // Login uses the SMS code obtained through getVerifyCode.
        return this.dataSource.login(loginName, smsCode);
    }

    @Override // com.pellavan.master.service.MainService
    @NotNull
    public Observable<List<StoreInfo>> listStores(@NotNull String adCode) {
        return this.dataSource.listStores(adCode);
    }

    @Override // com.pellavan.master.service.MainService
    @NotNull
    public Observable<List<BankInfo>> listBankCards() {
        return this.dataSource.listBankCards();
    }

    @Override // com.pellavan.master.service.MainService
    @NotNull
    public Observable<BaseOptional<Object>> bindBankCard(@NotNull String bankCardNo, @NotNull String realName,@NotNull String numberId) {
        // Argument order must match the repository method: card number, real name, ID number.
        return this.dataSource.bindBankCard(bankCardNo, realName, numberId);
    }

    @Override // com.pellavan.master.service.MainService
    @NotNull
    public Observable<BaseOptional<Object>> withdraw(@NotNull String bankCardId, @NotNull String amount) {
        // The card ID and amount pass through as strings.
        return this.dataSource.withdraw(bankCardId, amount);
    }

    @Override // com.pellavan.master.service.MainService
    @NotNull
    public Observable<BaseOptional<Object>> unbindBankCard(@NotNull String bankCardNo) {
        return this.dataSource.unbindBankCard(bankCardNo);
    }

    @Override // com.pellavan.master.service.MainService
    @NotNull
    public Observable<BaseListInfo<ConsumeRecord>> listConsumeRecords(@NotNull Map<String, String> map) {
        // The same map is handed to the repository, so later changes to it by the caller are not
        // isolated here.
        return this.dataSource.listConsumeRecords(map);
    }

    @Override // com.pellavan.master.service.MainService
    @NotNull
    public Observable<BaseListInfo<Message>> listMessages(@NotNull Map<String, String> map) {
        return this.dataSource.listMessages(map);
    }


    @Override // com.pellavan.master.service.MainService
    @NotNull
    public Observable<BaseListInfo<WithdrawRecord>> listWithdrawRecords(@NotNull Map<String, String> map) {
        return this.dataSource.listWithdrawRecords(map);
    }

    @Override // com.pellavan.master.service.MainService
    @NotNull
    public Observable<BaseListInfo<ServeOrderInfo>> listServeOrders(@NotNull Map<String, String> map) {
        return this.dataSource.listServeOrders(map);
    }


    @Override // com.pellavan.master.service.MainService
    @NotNull
    public Observable<CodeInfo> getVerifyCode(@NotNull String phone) {
        return this.dataSource.getVerifyCode(phone);
    }

    @Override // com.pellavan.master.service.MainService
    @NotNull
    public Observable<UserInfo> getUserInfo() {
        return this.dataSource.getUserInfo();
    }

    @Override // com.pellavan.master.service.MainService
    @NotNull
    public Observable<UserInfo> updateUserInfo(@NotNull Map<String, String> map) {
        return this.dataSource.updateUserInfo(map);
    }

    @Override // com.pellavan.master.service.MainService
    @NotNull
    public Observable<BaseOptional<Object>> logout() {
        return this.dataSource.logout();
    }

    @Override // com.pellavan.master.service.MainService
    @NotNull
    public Observable<BaseOptional<Object>> loadPage(int status) {
        // The status int is forwarded without any range check.
        return this.dataSource.loadPage(status);
    }

    @Override // com.pellavan.master.service.MainService
    @NotNull
    public Observable<ServeOrderDetail> getServeOrderDetail(@NotNull String recordNo) {
        return this.dataSource.getServeOrderDetail(recordNo);
    }

    @Override // com.pellavan.master.service.MainService
    @NotNull
    public Observable<BaseOptional<Object>> deleteMessage(@NotNull String recordNo) {
        return this.dataSource.deleteMessage(recordNo);
    }

    @Override // com.pellavan.master.service.MainService
    @NotNull
    public Observable<String> fetchAppConfig(boolean latest) {
        // latest is passed straight through to the repository.
        return this.dataSource.fetchAppConfig(latest);
    }
}
