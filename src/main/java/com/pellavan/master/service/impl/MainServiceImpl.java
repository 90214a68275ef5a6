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

import e.a.C;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import l.d.a.d_2;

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
    @d_2
    private final MasterRepositoryImpl dataSource = new MasterRepositoryImpl();

    /**
     * The constructor takes no arguments, so the injector can create this class without any other
     * bindings.
     */
    @Inject
    public MainServiceImpl() {
    }

    @d_2
    public final MasterRepositoryImpl getDataSource() {
        return this.dataSource;
    }

    @Override // com.pellavan.master.service.MainService
    @d_2
    public C<TokenInfo> login(@d_2 String loginName, @d_2 String smsCode) {
        // Login uses the SMS code obtained through getVerifyCode.
        return this.dataSource.login(loginName, smsCode);
    }

    @Override // com.pellavan.master.service.MainService
    @d_2
    public C<List<StoreInfo>> listStores(@d_2 String adCode) {
        return this.dataSource.listStores(adCode);
    }

    @Override // com.pellavan.master.service.MainService
    @d_2
    public C<List<BankInfo>> listBankCards() {
        return this.dataSource.listBankCards();
    }

    @Override // com.pellavan.master.service.MainService
    @d_2
    public C<BaseOptional<Object>> bindBankCard(@d_2 String bankCardNo, @d_2 String realName,@d_2 String numberId) {
        // Argument order must match the repository method: card number, real name, ID number.
        return this.dataSource.bindBankCard(bankCardNo, realName, numberId);
    }

    @Override // com.pellavan.master.service.MainService
    @d_2
    public C<BaseOptional<Object>> withdraw(@d_2 String bankCardId, @d_2 String amount) {
        // The card ID and amount pass through as strings.
        return this.dataSource.withdraw(bankCardId, amount);
    }

    @Override // com.pellavan.master.service.MainService
    @d_2
    public C<BaseOptional<Object>> unbindBankCard(@d_2 String bankCardNo) {
        return this.dataSource.unbindBankCard(bankCardNo);
    }

    @Override // com.pellavan.master.service.MainService
    @d_2
    public C<BaseListInfo<ConsumeRecord>> listConsumeRecords(@d_2 Map<String, String> map) {
        // The same map is handed to the repository, so later changes to it by the caller are not
        // isolated here.
        return this.dataSource.listConsumeRecords(map);
    }

    @Override // com.pellavan.master.service.MainService
    @d_2
    public C<BaseListInfo<Message>> listMessages(@d_2 Map<String, String> map) {
        return this.dataSource.listMessages(map);
    }


    @Override // com.pellavan.master.service.MainService
    @d_2
    public C<BaseListInfo<WithdrawRecord>> listWithdrawRecords(@d_2 Map<String, String> map) {
        return this.dataSource.listWithdrawRecords(map);
    }

    @Override // com.pellavan.master.service.MainService
    @d_2
    public C<BaseListInfo<ServeOrderInfo>> listServeOrders(@d_2 Map<String, String> map) {
        return this.dataSource.listServeOrders(map);
    }


    @Override // com.pellavan.master.service.MainService
    @d_2
    public C<CodeInfo> getVerifyCode(@d_2 String phone) {
        return this.dataSource.getVerifyCode(phone);
    }

    @Override // com.pellavan.master.service.MainService
    @d_2
    public C<UserInfo> getUserInfo() {
        return this.dataSource.getUserInfo();
    }

    @Override // com.pellavan.master.service.MainService
    @d_2
    public C<UserInfo> updateUserInfo(@d_2 Map<String, String> map) {
        return this.dataSource.updateUserInfo(map);
    }

    @Override // com.pellavan.master.service.MainService
    @d_2
    public C<BaseOptional<Object>> logout() {
        return this.dataSource.logout();
    }

    @Override // com.pellavan.master.service.MainService
    @d_2
    public C<BaseOptional<Object>> loadPage(int status) {
        // The status int is forwarded without any range check.
        return this.dataSource.loadPage(status);
    }

    @Override // com.pellavan.master.service.MainService
    @d_2
    public C<ServeOrderDetail> getServeOrderDetail(@d_2 String recordNo) {
        return this.dataSource.getServeOrderDetail(recordNo);
    }

    @Override // com.pellavan.master.service.MainService
    @d_2
    public C<BaseOptional<Object>> deleteMessage(@d_2 String recordNo) {
        return this.dataSource.deleteMessage(recordNo);
    }

    @Override // com.pellavan.master.service.MainService
    @d_2
    public C<String> fetchAppConfig(boolean latest) {
        // latest is passed straight through to the repository.
        return this.dataSource.fetchAppConfig(latest);
    }
}
