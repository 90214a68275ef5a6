package com.pellavan.master.bankcard;

import app.money.AndroidUtilsKt;
import app.data.net.QiniuUploads;
import app.mvp.presenter.BasePresenterImpl;
import com.pellavan.master.contract.MainContract;
import com.pellavan.master.service.MainService;
import com.qiniu.android.storage.UploadManager;

import java.util.UUID;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Presenter for file uploads and main-screen requests. mainService must be injected before any
 * request method runs, and every subscription goes through addDisposable so it shares the
 * presenter's lifetime.
 */
public final class UploadPresenter extends  BasePresenterImpl<MainContract.View> implements MainContract.MainPresenter {
    @Nullable
    private String filePath;

    @Nullable
    private String uploadToken;

    @Inject
    @NotNull
    public MainService mainService;

    @Nullable
    private String uploadKey;

    private final void notifyHeaderChanged() {
        // The upload is stored under its key; the main screen shows the new picture.
        MainContract.View view = getView();
        if (view != null) {
            view.changeHeaderSuccess();
        }
    }

    private final void startUpload() {
        UploadManager uploadManager = QiniuUploads.newUploadManager();
        // random key for the uploaded file
        String key = UUID.randomUUID().toString();
        // Uses filePath and uploadToken as they are at call time, so set them first. The key is new
        // on each call, so uploading the same file twice gives two different keys.
        uploadManager.put(this.filePath, key, this.uploadToken, new UploadListener(this), null);
    }

    @Inject
    public UploadPresenter() {
    }

    public final void setUploadKey(@Nullable String uploadKey) {
        this.uploadKey = uploadKey;
    }

    public final void setUploadToken(@Nullable String uploadToken) {
        this.uploadToken = uploadToken;
    }

    public final void setFilePath(@Nullable String filePath) {
        this.filePath = filePath;
    }

    @Nullable
    public final String getFilePath() {
        return this.filePath;
    }

    @Nullable
    public final String getUploadToken() {
        return this.uploadToken;
    }

    @NotNull
    public final MainService getMainService() {
        return this.mainService;
    }

    public final void setMainService(@NotNull MainService mainService) {
        this.mainService = mainService;
    }

    @Nullable
    public final String getUploadKey() {
        return this.uploadKey;
    }

    @Override
    public void uploadHeader(@NotNull String path) {
        // The path is stored before the request starts, so it is already in place when the result
        // is handled.
        this.filePath = path;
        fetchUploadToken();
    }

    private final void fetchUploadToken() {
        addDisposable(AndroidUtilsKt.subscribeOnMain(this.mainService.fetchUploadToken(false), new StringResultSubscriber(this, getView(), -1)));
    }

    @Override
    public void getUserInfo() {
        addDisposable(AndroidUtilsKt.subscribeOnMain(this.mainService.getUserInfo(), new UserInfoUpdateSubscriber(this, getView(), -1)));
    }

    @Override
    public void setWorkStatus(int status) {
        // The same status goes to the request and to the subscriber that handles its result.
        addDisposable(AndroidUtilsKt.subscribeOnMain(this.mainService.setWorkState(status), new WorkStatusSubscriber(this, status, getView())));
    }

    @Override
    public void onChangeWorkStatus(@NotNull String status, @NotNull String userId) {
        // The server knows the master by the token, so only the status is sent.
        setWorkStatus(Integer.parseInt(status));
    }

    /** The attached view, for the subscribers and the upload listener. */
    @Nullable
    static MainContract.MainView viewOf(UploadPresenter presenter) {
        return presenter.getView();
    }

    static void triggerUpload(UploadPresenter presenter) {
        presenter.startUpload();
    }

    static void headerChanged(UploadPresenter presenter) {
        presenter.notifyHeaderChanged();
    }
}
