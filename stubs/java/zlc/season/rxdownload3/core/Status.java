// Stand-in for RxDownload3 (zlc.season.rxdownload3, not served): only the members this app calls.
package zlc.season.rxdownload3.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** A mission's state: bytes so far and in all. Subclasses name the state (Downloading, Succeed, Failed ...). */
public class Status {
    private final long downloadSize;
    private final long totalSize;
    private final boolean chunkFlag;

    public Status(long downloadSize, long totalSize, boolean chunkFlag) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
        this.chunkFlag = chunkFlag;
    }

    /** The Kotlin default-arguments form the app calls: a set bit of mask takes that argument's default. */
    public Status(long downloadSize, long totalSize, boolean chunkFlag, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0L : downloadSize, (mask & 2) != 0 ? 0L : totalSize, (mask & 4) == 0 && chunkFlag);
    }

    /** The same sizes under another state. */
    public Status(Status status) {
        this(status.downloadSize, status.totalSize, status.chunkFlag);
    }

    /** 0..100; 0 while the size is unknown. */
    public int percent() {
        return totalSize <= 0 ? 0 : (int) (downloadSize * 100 / totalSize);
    }
}
