// Stand-in for RxDownload3 (zlc.season.rxdownload3, not served): only the members this app calls.
package zlc.season.rxdownload3.core;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A mission being run: downloads its url through OkHttp into a temporary file, renamed to the
 * mission's file once complete, and reports each state to its status stream.
 */
public class RealMission {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Context context;
    private final Mission mission;
    private final BehaviorSubject<Status> statuses;
    private Status status = new Status(0L, 0L, false);
    private boolean running;

    public RealMission(Context context, Mission mission) {
        this.context = context.getApplicationContext();
        this.mission = mission;
        this.statuses = BehaviorSubject.createDefault(status);
    }

    public Context getContext() {
        return context;
    }

    public synchronized Status getStatus() {
        return status;
    }

    /** The downloaded file, or null while it is not complete on disk. */
    public File getFile() {
        File file = new File(mission.getSavePath(), mission.getSaveName());
        return file.exists() ? file : null;
    }

    public Observable<Status> statuses() {
        return statuses;
    }

    /**
     * Only the status is emitted here, while in RxDownload this call also updates the mission's
     * notification.
     */
    public void emitStatusWithNotification(Status status) {
        synchronized (this) {
            this.status = status;
        }
        statuses.onNext(status);
    }

    /** Starts the download on the io scheduler, unless it runs already. */
    public synchronized void start() {
        if (running) {
            return;
        }
        running = true;
        Schedulers.io().scheduleDirect(this::download);
    }

    private void download() {
        File target = new File(mission.getSavePath(), mission.getSaveName());
        File part = new File(mission.getSavePath(), mission.getSaveName() + ".download");
        try {
            File dir = target.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            Request request = new Request.Builder().url(mission.getUrl()).build();
            try (Response response = CLIENT.newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code() + " for " + mission.getUrl());
                }
                long total = body.contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        emitStatusWithNotification(new Downloading(new Status(done, total, false)));
                    }
                }
                if (target.exists() && !target.delete() || !part.renameTo(target)) {
                    throw new IOException("cannot move " + part + " to " + target);
                }
                emitStatusWithNotification(new Succeed(new Status(done, total < 0 ? done : total, false)));
            }
        } catch (IOException | RuntimeException e) {
            part.delete();
            emitStatusWithNotification(new Failed(getStatus(), e));
        } finally {
            synchronized (this) {
                running = false;
            }
        }
    }
}
