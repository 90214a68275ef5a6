package com.pellavan.master.repository;

import app.money.AndroidUtilsKt;
import app.data.net.RetrofitFactory;
import app.util.PrefsHelper;

import com.common.basic.data.protocol.BaseListInfo;
import com.common.basic.data.protocol.BaseOptional;
import com.pellavan.master.api.MasterApi;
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

import io.reactivex.Observable;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * Implements MainService over MasterApi using the stored token. Typed payloads go through
 * unwrapResult; Object payloads go through mapOptional and come back as BaseOptional.
 */
public final class MasterRepositoryImpl implements MainService {
    /**
     * The Retrofit proxy is created once per repository instance, from whatever RetrofitFactory
     * holds at construction.
     */
    private MasterApi api = RetrofitFactory.Companion.getInstance().create(MasterApi.class);

    @Inject
    public MasterRepositoryImpl() {
    }

    /**
     * The token is reread on every call, so a token saved after login applies to the next request
     * without rebuilding this object. Example: a stored "abc" yields "Bearer abc".
     */
    public final String authorizationHeader() {
        return "Bearer " + PrefsHelper.INSTANCE.getString("token");
    }

    @Override // com.pellavan.master.service.MainService
    @NotNull
    public Observable<UserInfo> getUserInfo() {
        MasterApi masterApi = this.api;
        String authorizationHeader = authorizationHeader();
        return AndroidUtilsKt.unwrapResult(masterApi.getMasterAccount(authorizationHeader));
    }

    @Override // com.pellavan.master.service.MainService
    @NotNull
    public Observable<UserInfo> updateUserInfo(@NotNull Map<String, String> map) {
        MasterApi masterApi = this.api;
        String authorizationHeader = authorizationHeader();
        // Posts to the authentication endpoint, and the map keys become the JSON body fields.
        return AndroidUtilsKt.unwrapResult(masterApi.authenticate(authorizationHeader, AndroidUtilsKt.toJsonBody(map)));
    }

    @Override // com.pellavan.master.service.MainService
    @NotNull
    public Observable<List<BankInfo>> listBankCards() {
        MasterApi masterApi = this.api;
        String authorizationHeader = authorizationHeader();
        return AndroidUtilsKt.unwrapResult(masterApi.getMemberBanks(authorizationHeader));
    }

    @Override // com.pellavan.master.service.MainService
    @NotNull
    public Observable<BaseOptional<Object>> bindBankCard(@NotNull String bankCardNo, @NotNull String realName, @NotNull String numberId) {
        MasterApi masterApi = this.api;
        String authorizationHeader = authorizationHeader();
        // These keys are the server's JSON field names and must not be renamed.
        Map fields = MapsKt.mapOf(TuplesKt.to("bankCardNo", bankCardNo), TuplesKt.to("realName", realName), TuplesKt.to("numberId", numberId));
        return AndroidUtilsKt.mapOptional(masterApi.addBankCard(authorizationHeader, AndroidUtilsKt.toJsonBody(fields)));
    }

    @Override // com.pellavan.master.service.MainService
    @NotNull
    public Observable<BaseOptional<Object>> unbindBankCard(@NotNull String bankCardNo) {
        MasterApi masterApi = this.api;
        String authorizationHeader = authorizationHeader();
        Map fields = MapsKt.mapOf(TuplesKt.to("bankCardNo", bankCardNo));
        return AndroidUtilsKt.mapOptional(masterApi.deleteBankCard(authorizationHeader, AndroidUtilsKt.toJsonBody(fields)));
    }

    @Override // com.pellavan.master.service.MainService
    @NotNull
    public Observable<BaseOptional<Object>> withdraw(@NotNull String bankCardId, @NotNull String amount) {
        MasterApi masterApi = this.api;
        String authorizationHeader = authorizationHeader();
        // amount goes out exactly as the caller's string. No format or range check happens here.
        Map fields = MapsKt.mapOf(TuplesKt.to("bankCardId", bankCardId), TuplesKt.to("amount", amount));
        return AndroidUtilsKt.mapOptional(masterApi.withdrawMoney(authorizationHeader, AndroidUtilsKt.toJsonBody(fields)));
    }

    @Override // com.pellavan.master.service.MainService
    @NotNull
    public Observable<CodeInfo> getVerifyCode(@NotNull String phone) {
        // Sent without authorization. smsType is the fixed value "2" for every request from this
        // method.
        return AndroidUtilsKt.unwrapResult(this.api.sendCaptcha(MapsKt.mapOf(TuplesKt.to("phone", phone), TuplesKt.to("smsType", "2"))));
    }

    @Override // com.pellavan.master.service.MainService
    @NotNull
    public Observable<ServeOrderDetail> getServeOrderDetail(@NotNull String recordNo) {
        MasterApi masterApi = this.api;
        String authorizationHeader = authorizationHeader();
        return AndroidUtilsKt.unwrapResult(masterApi.getServeOrderDetail(authorizationHeader, recordNo));
    }

    @Override // com.pellavan.master.service.MainService
    @NotNull
    public Observable<BaseListInfo<WithdrawRecord>> listWithdrawRecords(@NotNull Map<String, String> map) {
        // Query keys and values come straight from the caller, and none is added here.
        return AndroidUtilsKt.unwrapResult(this.api.getWithdrawRecords(authorizationHeader(), map));
    }

    @Override // com.pellavan.master.service.MainService
    @NotNull
    public Observable<BaseListInfo<ServeOrderInfo>> listServeOrders(@NotNull Map<String, String> map) {
        return AndroidUtilsKt.unwrapResult(this.api.getMasterServeOrderRecords(authorizationHeader(), map));
    }

    @Override // com.pellavan.master.service.MainService
    @NotNull
    public Observable<BaseListInfo<ConsumeRecord>> listConsumeRecords(@NotNull Map<String, String> map) {
        return AndroidUtilsKt.unwrapResult(this.api.getExpenseRecords(authorizationHeader(), map));
    }

    @Override // com.pellavan.master.service.MainService
    @NotNull
    public Observable<List<StoreInfo>> listStores(@NotNull String adCode) {
        MasterApi masterApi = this.api;
        String authorizationHeader = authorizationHeader();
        return AndroidUtilsKt.unwrapResult(masterApi.getMyStores(authorizationHeader, adCode));
    }

    @Override // com.pellavan.master.service.MainService
    @NotNull
    public Observable<TokenInfo> login(@NotNull String loginName, @NotNull String smsCode) {
        // Only loginName and smsCode vary per call. Grant type, client credentials and
        // socialSource are fixed, and the fields are form-encoded.
        return AndroidUtilsKt.unwrapResult(this.api.login(MapsKt.mapOf(TuplesKt.to("loginName", loginName), TuplesKt.to("smsCode", smsCode), TuplesKt.to("grant_type", "BopAuth"), TuplesKt.to("client_id", "YOUR_CLIENT_ID"), TuplesKt.to("client_secret", "YOUR_CLIENT_SECRET"), TuplesKt.to("socialSource", "0"))));
    }

    // true requests the private upload token, false the public one
    @Override // com.pellavan.master.service.MainService
    @NotNull
    public Observable<String> fetchAppConfig(boolean z) {
        // Both branches attach the current stored token.
        return z ? AndroidUtilsKt.unwrapResult(this.api.getUploadToken(authorizationHeader())) : AndroidUtilsKt.unwrapResult(this.api.getPublicUploadToken(authorizationHeader()));
    }

    @Override // com.pellavan.master.service.MainService
    @NotNull
    public Observable<BaseOptional<Object>> loadPage(int i) {
        // This is the only body with an Integer value, so it goes through toObjectJsonBody. The
        // String-valued maps use toJsonBody.
        return AndroidUtilsKt.mapOptional(this.api.setWorkState(authorizationHeader(), AndroidUtilsKt.toObjectJsonBody(MapsKt.mapOf(TuplesKt.to("workStatus", Integer.valueOf(i))))));
    }

    @Override // com.pellavan.master.service.MainService
    @NotNull
    public Observable<BaseListInfo<Message>> listMessages(@NotNull Map<String, String> map) {
        return AndroidUtilsKt.unwrapResult(this.api.getSystemMessages(authorizationHeader(), map));
    }

    @Override // com.pellavan.master.service.MainService
    @NotNull
    public Observable<BaseOptional<Object>> logout() {
        return AndroidUtilsKt.mapOptional(this.api.clearSystemMessages(authorizationHeader()));
    }

    @Override // com.pellavan.master.service.MainService
    @NotNull
    public Observable<BaseOptional<Object>> deleteMessage(@NotNull String recordNo) {
        MasterApi masterApi = this.api;
        String authorizationHeader = authorizationHeader();
        Map fields = MapsKt.mapOf(TuplesKt.to("recordNo", recordNo));
        return AndroidUtilsKt.mapOptional(masterApi.grabServiceApplication(authorizationHeader, AndroidUtilsKt.toJsonBody(fields)));
    }
}
