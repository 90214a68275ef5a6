/*
 * Declares the remote operations the master app needs: login and verify codes, user info and
 * verification, bank cards and withdrawals, paged records and messages, stores, service orders,
 * work state and upload tokens. MainServiceImpl implements it by handing each call to a
 * repository. UploadPresenter uses fetchUploadToken, getUserInfo and setWorkState.
 */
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

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Remote calls for the master app. Each method returns an Observable stream and does no work until that
 * stream is subscribed.
 */
public interface MainService {
    /**
     * UploadPresenter calls this with false when a header picture is chosen, and only after that
     * starts the file upload.
     */
    @NotNull
    Observable<String> fetchUploadToken(boolean privateToken);

    @NotNull
    Observable<List<BankInfo>> listBankCards();

    /**
     * Paged list calls take their query as a String map; MainServiceImpl passes the same map
     * object on to the repository.
     */
    @NotNull
    Observable<BaseListInfo<ConsumeRecord>> listConsumeRecords(@NotNull Map<String, String> map);

    @NotNull
    Observable<BaseListInfo<Message>> listMessages(@NotNull Map<String, String> map);

    @NotNull
    Observable<BaseListInfo<ServeOrderInfo>> listServeOrders(@NotNull Map<String, String> map);

    @NotNull
    Observable<List<StoreInfo>> listStores(@NotNull String adCode);

    @NotNull
    Observable<BaseListInfo<WithdrawRecord>> listWithdrawRecords(@NotNull Map<String, String> map);

    @NotNull
    Observable<TokenInfo> login(@NotNull String loginName, @NotNull String smsCode);

    /**
     * Calls whose reply carries no data of interest emit a BaseOptional<Object> instead of a typed
     * value.
     */
    @NotNull
    Observable<BaseOptional<Object>> clearSystemMessages();

    /**
     * The three card details are handed on in this same order by MainServiceImpl.
     */
    @NotNull
    Observable<BaseOptional<Object>> bindBankCard(@NotNull String bankCardNo,@NotNull String realName,@NotNull String numberId);

    @NotNull
    Observable<UserInfo> getUserInfo();

    @NotNull
    Observable<CodeInfo> getVerifyCode(@NotNull String phone);

    @NotNull
    Observable<UserInfo> authenticate(@NotNull Map<String, String> map);

    /**
     * amount is a String, so nothing at this level checks its format or range.
     */
    @NotNull
    Observable<BaseOptional<Object>> withdraw(@NotNull String bankCardId, @NotNull String amount);

    @NotNull
    Observable<BaseOptional<Object>> grabServiceApplication(@NotNull String recordNo);

    /**
     * UploadPresenter sends the integer parsed from a status string here, without any user id.
     */
    @NotNull
    Observable<BaseOptional<Object>> setWorkState(int status);

    @NotNull
    Observable<BaseOptional<Object>> unbindBankCard(@NotNull String bankCardNo);

    @NotNull
    Observable<ServeOrderDetail> getServeOrderDetail(@NotNull String recordNo);
}
