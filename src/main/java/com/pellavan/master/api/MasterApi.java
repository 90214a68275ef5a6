/*
 * Retrofit service interface for the app's HTTP calls: account, bank cards, withdrawals, service
 * orders, expense and withdraw records, stores, system messages, upload tokens and login. Every
 * method returns an RxJava Observable of a Retrofit Response. A reply with any HTTP status
 * therefore arrives as a value rather than an error, and its status has to be checked downstream.
 * Most calls take an Authorization header, plus either a prebuilt JSON RequestBody for POSTs or a
 * query map for list GETs. The captcha and login calls carry no header.
 */
package com.pellavan.master.api;

import com.common.basic.data.protocol.BaseListInfo;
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

import okhttp3.RequestBody;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MasterApi {


    /**
     * The body is a ready-made RequestBody, so its content type and serialisation are fixed by
     * whoever builds it, not by a Retrofit converter.
     */
    @POST("/api/masters/account/authentication")
    Observable<Response<UserInfo>> authenticate(
            @Header("Authorization") @NotNull String accessToken,
            @Body @NotNull RequestBody body
    );

    @POST("/api/masters/product-serve/grab-service-applicatio-record")
    Observable<Response<Object>> grabServiceApplication(
            @Header("Authorization") @NotNull String authorization,
            @Body @NotNull RequestBody body
    );

    @POST("/api/masters/bank/add-bank-card")
    Observable<Response<Object>> addBankCard(
            @Header("Authorization") @NotNull String authorization,
            @Body @NotNull RequestBody body
    );

    @POST("/api/masters/bank/del-bank-card")
    Observable<Response<Object>> deleteBankCard(
            @Header("Authorization") @NotNull String authorization,
            @Body @NotNull RequestBody body
    );

    @POST("/api/masters/bank/withdraw-money")
    Observable<Response<Object>> withdrawMoney(
            @Header("Authorization") @NotNull String authorization,
            @Body @NotNull RequestBody body
    );

    @POST("/api/masters/product-serve/set-work-state")
    Observable<Response<Object>> setWorkState(
            @Header("Authorization") @NotNull String authorization,
            @Body @NotNull RequestBody body
    );

    @POST("/api/notification/clear-system-messages")
    Observable<Response<Object>> clearSystemMessages(@Header("Authorization") @NotNull String authorization);

    @GET("/api/masters/bank/member-banks")
    Observable<Response<List<BankInfo>>> getMemberBanks(@Header(value = "Authorization") @NotNull String authorization);

    @GET("/api/masters/account/master")
    Observable<Response<UserInfo>> getMasterAccount(@Header(value = "Authorization") @NotNull String authorization);

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path, while
     * slash-prefixed paths replace that path. A null header value makes Retrofit leave the header
     * out.
     */
    @GET("api/storage/public-upload-token")
    Observable<Response<String>> getPublicUploadToken(@Header("Authorization") @Nullable String authorization);

    @GET("api/storage/private-upload-token")
    Observable<Response<String>> getUploadToken(@Header("Authorization") @Nullable String authorization);

    /**
     * Each queryMap entry becomes one URL query parameter. Retrofit rejects a null key or value in
     * the map.
     */
    @GET("/api/masters/product-serve/master-service-applicatio-records")
    Observable<Response<BaseListInfo<ServeOrderInfo>>> getMasterServeOrderRecords(
            @Header("Authorization") @NotNull String authorization,
            @QueryMap @NotNull Map<String, String> queryMap
    );

    @GET("/api/record/expense-records")
    Observable<Response<BaseListInfo<ConsumeRecord>>> getExpenseRecords(
            @Header("Authorization") @NotNull String authorization,
            @QueryMap @NotNull Map<String, String> queryMap
    );
    @GET("/api/masters/bank/present-records")
    Observable<Response<BaseListInfo<WithdrawRecord>>> getWithdrawRecords(
            @Header("Authorization") @NotNull String authorization,
            @QueryMap @NotNull Map<String, String> queryMap
    );

    /**
     * The only query-map call that sends no Authorization header.
     */
    @GET("/api/notification/send-captcha")
    Observable<Response<CodeInfo>> sendCaptcha(
            @QueryMap @NotNull Map<String, String> queryMap
    );

    /**
     * adCode goes out as a single adCode query parameter, not in a body.
     */
    @GET("/api/masters/product-serve/my-stores")
    Observable<Response<List<StoreInfo>>> getMyStores(
            @Header("Authorization") @NotNull String authorization,
            @Query("adCode") @NotNull String adCode
    );

    @GET("/api/masters/product-serve/service-applicatio-record-detail")
    Observable<Response<ServeOrderDetail>> getServeOrderDetail(
            @Header("Authorization") @NotNull String authorization,
            @Query("recordNo") @NotNull String recordNo
    );
    /**
     * FormUrlEncoded sends the fields as an application/x-www-form-urlencoded body instead of
     * JSON. Like the upload-token paths, connect/token is resolved relative to the base URL.
     */
    @FormUrlEncoded
    @POST("connect/token")
    Observable<Response<TokenInfo>> login(@NotNull @FieldMap Map<String, String> fields);

    @GET("/api/notification/system-messages")
    Observable<Response<BaseListInfo<Message>>> getSystemMessages(
            @Header("Authorization") @NotNull String authorization,
            @QueryMap @NotNull Map<String, String> queryMap
    );
}
