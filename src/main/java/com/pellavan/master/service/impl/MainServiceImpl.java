/*
 * Implements MainService by forwarding every call, with its arguments unchanged, to one
 * MasterRepositoryImpl owned by this object. No method adds caching, retries, thread switching or
 * error handling, so each returned Observable is the one the repository produced. Callers such as
 * UploadPresenter choose the threads when they subscribe. Because MainServiceFactory builds a new
 * MainServiceImpl on each request, each service has its own repository.
 */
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

public final class MainServiceImpl implements MainService {
    /**
     * Built when the field is initialised, so it exists before the constructor body runs. Being
     * final, it is never replaced, and every method talks to this one repository.
     */
    @NotNull
    private final MasterRepositoryImpl dataSource = new MasterRepositoryImpl();

    @Inject
    public MainServiceImpl() {
    }

    @NotNull
    public final MasterRepositoryImpl getDataSource() {
        return this.dataSource;
    }

    @Override
    @NotNull
    public Observable<TokenInfo> login(@NotNull String loginName, @NotNull String smsCode) {
        return this.dataSource.login(loginName, smsCode);
    }

    @Override
    @NotNull
    public Observable<List<StoreInfo>> listStores(@NotNull String adCode) {
        return this.dataSource.listStores(adCode);
    }

    @Override
    @NotNull
    public Observable<List<BankInfo>> listBankCards() {
        return this.dataSource.listBankCards();
    }

    @Override
    @NotNull
    public Observable<BaseOptional<Object>> bindBankCard(@NotNull String bankCardNo, @NotNull String realName,@NotNull String numberId) {
        return this.dataSource.bindBankCard(bankCardNo, realName, numberId);
    }

    @Override
    @NotNull
    public Observable<BaseOptional<Object>> withdraw(@NotNull String bankCardId, @NotNull String amount) {
        return this.dataSource.withdraw(bankCardId, amount);
    }

    @Override
    @NotNull
    public Observable<BaseOptional<Object>> unbindBankCard(@NotNull String bankCardNo) {
        return this.dataSource.unbindBankCard(bankCardNo);
    }

    @Override
    @NotNull
    public Observable<BaseListInfo<ConsumeRecord>> listConsumeRecords(@NotNull Map<String, String> map) {
        return this.dataSource.listConsumeRecords(map);
    }

    @Override
    @NotNull
    public Observable<BaseListInfo<Message>> listMessages(@NotNull Map<String, String> map) {
        return this.dataSource.listMessages(map);
    }


    @Override
    @NotNull
    public Observable<BaseListInfo<WithdrawRecord>> listWithdrawRecords(@NotNull Map<String, String> map) {
        return this.dataSource.listWithdrawRecords(map);
    }

    @Override
    @NotNull
    public Observable<BaseListInfo<ServeOrderInfo>> listServeOrders(@NotNull Map<String, String> map) {
        return this.dataSource.listServeOrders(map);
    }


    @Override
    @NotNull
    public Observable<CodeInfo> getVerifyCode(@NotNull String phone) {
        return this.dataSource.getVerifyCode(phone);
    }

    @Override
    @NotNull
    public Observable<UserInfo> getUserInfo() {
        // UploadPresenter subscribes to this through getUserInfo on the main-thread helper.
        return this.dataSource.getUserInfo();
    }

    @Override
    @NotNull
    public Observable<UserInfo> authenticate(@NotNull Map<String, String> map) {
        return this.dataSource.authenticate(map);
    }

    @Override
    @NotNull
    public Observable<BaseOptional<Object>> clearSystemMessages() {
        return this.dataSource.clearSystemMessages();
    }

    @Override
    @NotNull
    public Observable<BaseOptional<Object>> setWorkState(int status) {
        return this.dataSource.setWorkState(status);
    }

    @Override
    @NotNull
    public Observable<ServeOrderDetail> getServeOrderDetail(@NotNull String recordNo) {
        return this.dataSource.getServeOrderDetail(recordNo);
    }

    @Override
    @NotNull
    public Observable<BaseOptional<Object>> grabServiceApplication(@NotNull String recordNo) {
        return this.dataSource.grabServiceApplication(recordNo);
    }

    @Override
    @NotNull
    public Observable<String> fetchUploadToken(boolean privateToken) {
        // privateToken is passed straight through to the repository.
        return this.dataSource.fetchUploadToken(privateToken);
    }
}
