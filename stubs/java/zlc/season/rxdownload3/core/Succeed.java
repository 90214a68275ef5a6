// Stand-in for RxDownload3 (zlc.season.rxdownload3, not served): only the members this app calls.
package zlc.season.rxdownload3.core;

/** The file is complete on disk. */
public class Succeed extends Status {
    public Succeed(Status status) {
        super(status);
    }
}
