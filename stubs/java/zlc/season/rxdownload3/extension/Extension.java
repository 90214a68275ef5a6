// Stand-in for RxDownload3 (zlc.season.rxdownload3, not served): only the members this app calls.
package zlc.season.rxdownload3.extension;

import io.reactivex.Maybe;
import zlc.season.rxdownload3.core.RealMission;

/** A step run on a mission after its download (RxDownload.extension), such as installing an APK. */
public interface Extension {
    void init(RealMission mission);

    Maybe<Object> action();
}
