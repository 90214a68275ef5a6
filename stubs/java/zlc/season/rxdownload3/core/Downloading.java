// Stand-in for RxDownload3 (zlc.season.rxdownload3, not served): only the members this app calls.
package zlc.season.rxdownload3.core;

public class Downloading extends Status {
    public Downloading(Status status) {
        super(status);
    }
}
