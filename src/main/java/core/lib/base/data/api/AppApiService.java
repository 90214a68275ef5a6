package core.lib.base.data.api;

import com.common.basic.data.protocol.CheckVersionInfo;

import io.reactivex.Observable;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The base module's own endpoints: the app-update check.
 */
public interface AppApiService {

    /**
     * The newest published version for a platform (0: Android) and app (0: this one), with its
     * content, whether it is forced, and the APK's URL.
     */
    @GET("api/app/check-version")
    Observable<Response<CheckVersionInfo>> checkVersion(@Query("platform") int platform, @Query("appType") int appType);
}
