package com.pellavan.master.service;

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

import e.a.C;

import java.util.List;
import java.util.Map;

import l.d.a.d_2;

/**
 * Remote calls for the master app. Each method returns a C stream and does no work until that
 * stream is subscribed.
 */
public interface MainService {
    @d_2
    C<String> fetchAppConfig(boolean latest);

    @d_2
    C<List<BankInfo>> listBankCards();

    /**
     * Paged list queries take their filters as a string map, which is sent as given.
     */
    @d_2
    C<BaseListInfo<ConsumeRecord>> listConsumeRecords(@d_2 Map<String, String> map);

    @d_2
    C<BaseListInfo<Message>> listMessages(@d_2 Map<String, String> map);

    @d_2
    C<BaseListInfo<ServeOrderInfo>> listServeOrders(@d_2 Map<String, String> map);

    @d_2
    C<List<StoreInfo>> listStores(@d_2 String adCode);

    @d_2
    C<BaseListInfo<WithdrawRecord>> listWithdrawRecords(@d_2 Map<String, String> map);

    @d_2
    C<TokenInfo> login(@d_2 String loginName, @d_2 String smsCode);

    @d_2
    C<BaseOptional<Object>> logout();

    /**
     * All three values are strings, so card and ID numbers keep their leading zeros.
     */
    @d_2
    C<BaseOptional<Object>> bindBankCard(@d_2 String bankCardNo,@d_2 String realName,@d_2 String numberId);

    @d_2
    C<UserInfo> getUserInfo();

    @d_2
    C<CodeInfo> getVerifyCode(@d_2 String phone);

    @d_2
    C<UserInfo> updateUserInfo(@d_2 Map<String, String> map);

    /**
     * amount is a string and is passed on unchanged, with no parsing or range check at this level.
     */
    @d_2
    C<BaseOptional<Object>> withdraw(@d_2 String bankCardId, @d_2 String amount);

    @d_2
    C<BaseOptional<Object>> deleteMessage(@d_2 String recordNo);

    /**
     * The presenter calls this to set the work status.
     */
    @d_2
    C<BaseOptional<Object>> loadPage(int status);

    @d_2
    C<BaseOptional<Object>> unbindBankCard(@d_2 String bankCardNo);

    @d_2
    C<ServeOrderDetail> getServeOrderDetail(@d_2 String recordNo);
}
