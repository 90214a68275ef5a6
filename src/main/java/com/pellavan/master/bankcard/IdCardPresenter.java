/*
 * Runs ID card verification in stages that share this object's fields. checkIdCard stores a scan
 * and tests its legality score against the threshold; a passing front scan also copies name,
 * number, address and gender. A passing scan on either side requests an upload token, with
 * TokenObserver as the subscriber. uploadImage sends imageData with that token to
 * IdCardUploadListener. doAuth posts the stored fields together with the cached user's id. The
 * callback classes reach back into the presenter through the static viewOf and startUpload
 * accessors and the public setters.
 */
package com.pellavan.master.bankcard;

import app.data.net.QiniuUploads;
import app.money.AndroidUtilsKt;
import app.mvp.presenter.BasePresenterImpl;
import app.util.PrefsHelper;
import idcard.cn.ocr.sdk.model.OcrField;
import idcard.cn.ocr.sdk.model.IdCardInfo;
import idcard.cn.ocr.sdk.model.Legality;
import com.pellavan.master.contract.IDAuthContract;
import com.pellavan.master.data.entity.UserInfo;
import com.pellavan.master.service.MainService;
import com.pellavan.master.util.UserInfoJsonKt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Presenter for ID card capture. checkIdCard checks a scan and requests the upload token,
 * startUpload starts the upload, and doAuth sends the collected fields. All of this is plain,
 * unsynchronized state shared between these steps.
 */
public final class IdCardPresenter extends BasePresenterImpl<IDAuthContract.IDAuthView>
        implements IDAuthContract.IDAuthPresenter {

    /**
     * Set by IdCardMembersInjector or setMainService. Every method that uses it throws
     * UninitializedPropertyAccessException while it is still null.
     */
    @NotNull
    @Inject
    public MainService mainService;
    private boolean loading;

    /**
     * frontSide and backSide are assigned only through their setters, and doAuth sends nothing
     * until both are non-null.
     */
    @Nullable
    private String frontSide;

    @Nullable
    private String backSide;
    /**
     * Holds the bytes of the latest scan. Every checkIdCard call overwrites it, whether or not the
     * scan passes, and uploadImage reads it at upload time.
     */
    @Nullable
    private byte[] imageData;

    /**
     * Filled only by a passing front scan; back scans never touch it.
     */
    @Nullable
    private String cardNumber;

    /**
     * Taken from the front scan. doAuth sends this same value under the address, province and city
     * keys.
     */
    @Nullable
    private String address;

    /**
     * After a passing front scan this holds the string "true" or "false", not the OCR text.
     */
    @Nullable
    private String gender;

    @Inject
    public IdCardPresenter() {}

    // Accessors used by the request and upload callbacks
    public static final IDAuthContract.IDAuthView viewOf(IdCardPresenter presenter) {
        // May return null when no view is bound, which is why every caller checks the result.
        return presenter.getView();
    }

    public static final void startUpload(IdCardPresenter presenter) {
        // Static bridge that lets code outside the class reach the private uploadImage.
        presenter.uploadImage();
    }

    public final void setCardNumber(@Nullable String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public final void setAddress(@Nullable String address) {
        this.address = address;
    }

    public final void setBackSide(@Nullable String backSide) {
        this.backSide = backSide;
    }

    public final void setFrontSide(@Nullable String frontSide) {
        this.frontSide = frontSide;
    }

    public final void setGender(@Nullable String gender) {
        this.gender = gender;
    }

    @Nullable
    public final String getAddress() {
        return this.address;
    }

    @Nullable
    public final String getBackSide() {
        return this.backSide;
    }

    @Nullable
    public final String getFrontSide() {
        return this.frontSide;
    }

    @Nullable
    public final String getGender() {
        return this.gender;
    }

    @Nullable
    public final byte[] getImageData() {
        return this.imageData;
    }

    @Nullable
    public final String getUploadToken() {
        return this.uploadToken;
    }

    private void reset() {
    }

    @Nullable
    public final String getRealName() {
        return this.realName;
    }

    @Nullable
    public final Integer getSide() {
        return this.side;
    }

    @NotNull
    public final MainService getMainService() {
        // throwUninitializedPropertyAccessException throws, so this getter never returns null.
        MainService mainService = this.mainService;
        if (mainService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainService");
        }
        return mainService;
    }

    public static final void bindView(IdCardPresenter presenter, IDAuthContract.IDAuthView iDAuthView) {
        // Static wrapper over setView.
        presenter.setView(iDAuthView);
    }

    /**
     * Stays null until setUploadToken is called. uploadImage passes it as it stands at call time.
     */
    @Nullable
    private String uploadToken;

    /**
     * Taken from the front scan's name field; it is null when OCR returned no name field.
     */
    @Nullable
    private String realName;

    /**
     * The boxed side argument of the last checkIdCard call, where 0 means front. It is stored even
     * when the scan is rejected.
     */
    @Nullable
    private Integer side;

    @Override
    public void doAuth() {
        // The front side is checked first, so when both sides are missing only the front-side
        // prompt appears.
        if (this.frontSide == null) {
            IDAuthContract.IDAuthView view = getView();
            if (view != null) {
                view.showToastText("请先拍摄身份证正面");
            }
        } else if (this.backSide == null) {
            IDAuthContract.IDAuthView view2 = getView();
            if (view2 != null) {
                view2.showToastText("请先拍摄身份证反面");
            }
        } else {
            // The id comes from the JSON that LoginUserInfoSubscriber caches under "user". When
            // parseUserInfo returns null, the id is sent as null.
            UserInfo userInfo = UserInfoJsonKt.parseUserInfo(PrefsHelper.INSTANCE.getString("user"));
            String userId = userInfo != null ? String.valueOf(userInfo.getId()) : null;
            // HashMap accepts null values, so any field that no scan filled goes in as a null
            // entry rather than being left out.
            Map<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("id", userId);
            hashMap.put("realName", this.realName);
            hashMap.put("gender", this.gender);
            hashMap.put("frontside", this.frontSide);
            hashMap.put("cardNumber", this.cardNumber);
            hashMap.put("backside", this.backSide);
            hashMap.put("address", this.address);
            // province and city both receive the full address string, the same value as the
            // address key.
            hashMap.put("province", this.address);
            hashMap.put("city", this.address);
            MainService mainService = this.mainService;
            if (mainService == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainService");
            }
            // IdCardUserInfoObserver gets the authenticate response, and the subscription is
            // registered through addDisposable.
            addDisposable(AndroidUtilsKt.subscribeOnMain(mainService.authenticate(hashMap), new IdCardUserInfoObserver(this, this.getView())));
        }
    }

    @Override
    public void getQiNiuIdToken() {
        MainService mainService = this.mainService;
        if (mainService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainService");
        }
        // This only requests the upload token. Nothing in this method uploads.
        addDisposable(AndroidUtilsKt.subscribeOnMain(mainService.fetchUploadToken(true), new TokenObserver(this, this.getView())));
    }

    @Nullable
    public final String getCardNumber() {
        return this.cardNumber;
    }

    public final void setUploadToken(@Nullable String uploadToken) {
        this.uploadToken = uploadToken;
    }

    public final void setRealName(@Nullable String realName) {
        this.realName = realName;
    }

    public final void setImageData(@Nullable byte[] image) {
        this.imageData = image;
    }

    public final void setSide(@Nullable Integer side) {
        this.side = side;
    }

    public final void setMainService(@NotNull MainService mainService) {
        // A null argument throws here before the field is assigned.
        Intrinsics.checkParameterIsNotNull(mainService, "<set-?>");
        this.mainService = mainService;
    }

    @Override
    public void checkIdCard(@NotNull byte[] image,
                            @NotNull IdCardInfo idCardInfo, int side) {
        Intrinsics.checkParameterIsNotNull(image, "image");
        Intrinsics.checkParameterIsNotNull(idCardInfo, "idCardInfo");
        // image and side are stored before the legality test, so a rejected scan still replaces
        // the previous imageData and side.
        this.imageData = image;
        this.side = Integer.valueOf(side);
        // side == 0 takes the front path through getFrontsideLegality(). Any other value takes the back path through
        // getBacksideLegality().
        if (side == 0) {
            Legality frontLegality = idCardInfo.getFrontsideLegality();
            Intrinsics.checkExpressionValueIsNotNull(frontLegality, "idCardInfo.frontsideLegality");
            // Example: idPhoto 0.85 against a threshold of 0.80 passes, 0.80 against 0.80 also
            // passes, and 0.79 is rejected.
            float value = frontLegality.getIdPhoto();
            Legality frontLegality2 = idCardInfo.getFrontsideLegality();
            Intrinsics.checkExpressionValueIsNotNull(frontLegality2, "idCardInfo.frontsideLegality");
            // Passes when getIdPhoto() is at least getIdPhotoThreshold(). Equality counts as passing.
            if (value >= frontLegality2.getIdPhotoThreshold()) {
                OcrField name = idCardInfo.getName();
                // A missing name field leaves realName null instead of failing.
                this.realName = name != null ? name.getResult() : null;
                OcrField idNumber = idCardInfo.getIdcardNumber();
                // Unlike name, address and gender, the number field must be present. A null throws
                // here, and nothing after it runs, including the token request.
                Intrinsics.checkExpressionValueIsNotNull(idNumber, "idcardNumber");
                this.cardNumber = idNumber.getResult();
                OcrField addressField = idCardInfo.getAddress();
                this.address = addressField != null ? addressField.getResult() : null;
                OcrField genderField = idCardInfo.getGender();
                // gender becomes "true" only when the OCR result equals the literal below. Any
                // other result, or a missing gender field, gives "false".
                String isMale = "true";
                if (!Intrinsics.areEqual(genderField != null ? genderField.getResult() : null, "男")) {
                    isMale = "false";
                }
                this.gender = isMale;
                // The token is requested last, so every front field is already set before the
                // request goes out.
                getQiNiuIdToken();
            } else {
                // A failed check keeps the OCR fields from earlier scans and requests no token.
                IDAuthContract.IDAuthView view = getView();
                if (view != null) {
                    view.showToastText("请确定使用的是身份证原件，重新扫描身份证");
                }
            }
        } else {
            // The back side supplies no fields; only its legality score is tested.
            Legality backLegality = idCardInfo.getBacksideLegality();
            Intrinsics.checkExpressionValueIsNotNull(backLegality, "idCardInfo.backsideLegality");
            float value2 = backLegality.getIdPhoto();
            Legality backLegality2 = idCardInfo.getBacksideLegality();
            Intrinsics.checkExpressionValueIsNotNull(backLegality2, "idCardInfo.backsideLegality");
            // This is the same test as the front side, written inverted: a value below getIdPhotoThreshold() is
            // rejected.
            if (value2 < backLegality2.getIdPhotoThreshold()) {
                IDAuthContract.IDAuthView view2 = getView();
                if (view2 != null) {
                    view2.showToastText("请确定使用的是身份证原件，重新扫描身份证");
                }
            } else {
                // A passing back scan goes straight to the token request, with only imageData and
                // side updated.
                getQiNiuIdToken();
            }
        }
    }

    /**
     * Creates a new upload manager and a new IdCardUploadListener for each call. imageData and
     * uploadToken are read at call time, so they reflect the latest checkIdCard and
     * setUploadToken.
     */
    private final void uploadImage() {
        // UploadManager.put takes the upload token as its third argument, so uploadToken must hold
        // the token by now. The key is a new random UUID for every upload, and null options mean
        // the library defaults.
        QiniuUploads.newUploadManager().put(this.imageData, UUID.randomUUID().toString(), this.uploadToken, new IdCardUploadListener(this), null);
    }
}
