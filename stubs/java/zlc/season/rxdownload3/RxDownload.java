// Stand-in for RxDownload3 (zlc.season.rxdownload3, not served): only the members this app calls.
package zlc.season.rxdownload3;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import zlc.season.rxdownload3.core.Mission;
import zlc.season.rxdownload3.core.RealMission;
import zlc.season.rxdownload3.core.Status;
import zlc.season.rxdownload3.extension.Extension;

/** The entry point: one RealMission per url. */
public final class RxDownload {
    private static final Map<String, RealMission> MISSIONS = new HashMap<>();

    private RxDownload() {
    }

    /** The mission's status stream (its latest state first); the mission is kept under its url. */
    public static synchronized Observable<Status> create(Context context, Mission mission) {
        RealMission real = MISSIONS.get(mission.getUrl());
        if (real == null) {
            real = new RealMission(context, mission);
            MISSIONS.put(mission.getUrl(), real);
        }
        return real.statuses();
    }

    /** Starts the download of the mission created for url. */
    public static Maybe<Object> start(String url) {
        return Maybe.fromCallable(() -> {
            mission(url).start();
            return url;
        });
    }

    /** Runs an extension of the given type on the mission created for url. */
    public static Maybe<Object> extension(String url, Class<? extends Extension> type) {
        return Maybe.defer(() -> {
            Extension extension = type.newInstance();
            extension.init(mission(url));
            return extension.action();
        });
    }

    private static synchronized RealMission mission(String url) {
        RealMission real = MISSIONS.get(url);
        if (real == null) {
            throw new IllegalStateException("no mission created for " + url);
        }
        return real;
    }
}
