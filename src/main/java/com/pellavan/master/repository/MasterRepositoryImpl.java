/*
 * Implements MainService on top of MasterApi, turning each service call into a Retrofit request
 * and adapting the result. For each request it builds a fresh Bearer header from the token stored
 * in PrefsHelper. It packs the arguments into a map that becomes a JSON body or query parameters.
 * The resulting Observable of Response goes to unwrapResult, which yields the payload type, or to
 * mapOptional, which yields a BaseOptional for calls whose payload is typed Object. The api proxy
 * is created once per instance.
 */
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

public final class MasterRepositoryImpl implements MainService {
    /**
     * Created in the field initialiser, so every repository instance, including each one the
     * factory builds, gets its own proxy from RetrofitFactory.Companion.getInstance().
     */
    private MasterApi api = RetrofitFactory.Companion.getInstance().create(MasterApi.class);

    @Inject
    public MasterRepositoryImpl() {
    }

    /**
     * Read again on every call, so a token stored after login is used by the next request without
     * rebuilding the repository. The result is "Bearer " followed by the stored string.
     */
    public final String authorizationHeader() {
        return "Bearer " + PrefsHelper.INSTANCE.getString("token");
    }

    @Override
    @NotNull
    public Observable<UserInfo> getUserInfo() {
        // unwrapResult maps Observable<Response<UserInfo>> to Observable<UserInfo>. The same
        // adapter serves every call below whose service type is the payload itself.
        return AndroidUtilsKt.unwrapResult(this.api.getMasterAccount(authorizationHeader()));
    }

    @Override
    @NotNull
    public Observable<UserInfo> authenticate(@NotNull Map<String, String> map) {
        return AndroidUtilsKt.unwrapResult(this.api.authenticate(authorizationHeader(), AndroidUtilsKt.toJsonBody(map)));
    }

    @Override
    @NotNull
    public Observable<List<BankInfo>> listBankCards() {
        return AndroidUtilsKt.unwrapResult(this.api.getMemberBanks(authorizationHeader()));
    }

    @Override
    @NotNull
    public Observable<BaseOptional<Object>> bindBankCard(@NotNull String bankCardNo, @NotNull String realName, @NotNull String numberId) {
        // The three arguments become the JSON body under exactly these field names, and Kotlin's
        // mapOf keeps them in this insertion order.
        Map fields = MapsKt.mapOf(TuplesKt.to("bankCardNo", bankCardNo), TuplesKt.to("realName", realName), TuplesKt.to("numberId", numberId));
        // mapOptional serves the POSTs whose response type is Object, giving a BaseOptional
        // instead of a bare payload.
        return AndroidUtilsKt.mapOptional(this.api.addBankCard(authorizationHeader(), AndroidUtilsKt.toJsonBody(fields)));
    }

    @Override
    @NotNull
    public Observable<BaseOptional<Object>> unbindBankCard(@NotNull String bankCardNo) {
        Map fields = MapsKt.mapOf(TuplesKt.to("bankCardNo", bankCardNo));
        return AndroidUtilsKt.mapOptional(this.api.deleteBankCard(authorizationHeader(), AndroidUtilsKt.toJsonBody(fields)));
    }

    @Override
    @NotNull
    public Observable<BaseOptional<Object>> withdraw(@NotNull String bankCardId, @NotNull String amount) {
        // amount stays a String in the body, so its formatting is decided entirely by the caller.
        Map fields = MapsKt.mapOf(TuplesKt.to("bankCardId", bankCardId), TuplesKt.to("amount", amount));
        return AndroidUtilsKt.mapOptional(this.api.withdrawMoney(authorizationHeader(), AndroidUtilsKt.toJsonBody(fields)));
    }

    @Override
    @NotNull
    public Observable<CodeInfo> getVerifyCode(@NotNull String phone) {
        // Sent as query parameters without an Authorization header; smsType is always the fixed
        // value "2" here.
        return AndroidUtilsKt.unwrapResult(this.api.sendCaptcha(MapsKt.mapOf(TuplesKt.to("phone", phone), TuplesKt.to("smsType", "2"))));
    }

    @Override
    @NotNull
    public Observable<ServeOrderDetail> getServeOrderDetail(@NotNull String recordNo) {
        // recordNo travels as a query parameter, not in a body.
        return AndroidUtilsKt.unwrapResult(this.api.getServeOrderDetail(authorizationHeader(), recordNo));
    }

    @Override
    @NotNull
    public Observable<BaseListInfo<WithdrawRecord>> listWithdrawRecords(@NotNull Map<String, String> map) {
        // The caller's map is passed through unchanged as query parameters, so paging and filter
        // keys are set entirely by the caller.
        return AndroidUtilsKt.unwrapResult(this.api.getWithdrawRecords(authorizationHeader(), map));
    }

    @Override
    @NotNull
    public Observable<BaseListInfo<ServeOrderInfo>> listServeOrders(@NotNull Map<String, String> map) {
        return AndroidUtilsKt.unwrapResult(this.api.getMasterServeOrderRecords(authorizationHeader(), map));
    }

    @Override
    @NotNull
    public Observable<BaseListInfo<ConsumeRecord>> listConsumeRecords(@NotNull Map<String, String> map) {
        return AndroidUtilsKt.unwrapResult(this.api.getExpenseRecords(authorizationHeader(), map));
    }

    @Override
    @NotNull
    public Observable<List<StoreInfo>> listStores(@NotNull String adCode) {
        return AndroidUtilsKt.unwrapResult(this.api.getMyStores(authorizationHeader(), adCode));
    }

    @Override
    @NotNull
    public Observable<TokenInfo> login(@NotNull String loginName, @NotNull String smsCode) {
        // The only call sent as form fields. It combines the caller's login name and SMS code with
        // fixed grant_type, client and socialSource fields, and it sends no Authorization header.
        return AndroidUtilsKt.unwrapResult(this.api.login(MapsKt.mapOf(TuplesKt.to("loginName", loginName), TuplesKt.to("smsCode", smsCode), TuplesKt.to("grant_type", "BopAuth"), TuplesKt.to("client_id", "YOUR_CLIENT_ID"), TuplesKt.to("client_secret", "YOUR_CLIENT_SECRET"), TuplesKt.to("socialSource", "0"))));
    }

    // true requests the private upload token, false the public one
    @Override
    @NotNull
    public Observable<String> fetchUploadToken(boolean privateToken) {
        // Each branch hits a different endpoint, but both unwrap to the token String.
        return privateToken ? AndroidUtilsKt.unwrapResult(this.api.getUploadToken(authorizationHeader())) : AndroidUtilsKt.unwrapResult(this.api.getPublicUploadToken(authorizationHeader()));
    }

    @Override
    @NotNull
    public Observable<BaseOptional<Object>> setWorkState(int status) {
        // workStatus is an Integer, so toObjectJsonBody is used here, whereas the other bodies in
        // this class hold only String values and go through toJsonBody.
        return AndroidUtilsKt.mapOptional(this.api.setWorkState(authorizationHeader(), AndroidUtilsKt.toObjectJsonBody(MapsKt.mapOf(TuplesKt.to("workStatus", Integer.valueOf(status))))));
    }

    @Override
    @NotNull
    public Observable<BaseListInfo<Message>> listMessages(@NotNull Map<String, String> map) {
        return AndroidUtilsKt.unwrapResult(this.api.getSystemMessages(authorizationHeader(), map));
    }

    @Override
    @NotNull
    public Observable<BaseOptional<Object>> clearSystemMessages() {
        // No body or parameters are built; only the header is sent.
        return AndroidUtilsKt.mapOptional(this.api.clearSystemMessages(authorizationHeader()));
    }

    @Override
    @NotNull
    public Observable<BaseOptional<Object>> grabServiceApplication(@NotNull String recordNo) {
        // recordNo, the same identifier getServeOrderDetail takes, goes in a JSON body here rather
        // than the query string.
        Map fields = MapsKt.mapOf(TuplesKt.to("recordNo", recordNo));
        return AndroidUtilsKt.mapOptional(this.api.grabServiceApplication(authorizationHeader(), AndroidUtilsKt.toJsonBody(fields)));
    }
}
