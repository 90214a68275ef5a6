/*
 * Builds a new UploadManager on each call, from the system property as it stands at that moment.
 * When the property is set, the URL's authority plus its path becomes the single fixed upload
 * host. HTTPS is used only when the scheme is https.
 */
package app.data.net;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.net.URI;

/**
 * The Qiniu UploadManager the presenters upload with. The up host is the setting qiniu.upload.url
 * (e.g. http://127.0.0.1:8080/); unset, it is the SDK's default configuration, as new UploadManager()
 * gives, which finds the host from the token's bucket.
 */
public final class QiniuUploads {
    private QiniuUploads() {
    }

    public static UploadManager newUploadManager() {
        String url = System.getProperty("qiniu.upload.url");
        if (url == null || url.isEmpty()) {
            return new UploadManager();
        }
        URI host = URI.create(url);
        // Trailing slashes are stripped: a path of /up// becomes /up, and a bare / becomes empty,
        // which leaves the authority alone as the host.
        String path = host.getPath() == null ? "" : host.getPath().replaceAll("/+$", "");
        Configuration config = new Configuration.Builder()
                .zone(new FixedZone(new String[]{host.getAuthority() + path}))
                .useHttps("https".equals(host.getScheme()))
                .build();
        return new UploadManager(config);
    }
}
