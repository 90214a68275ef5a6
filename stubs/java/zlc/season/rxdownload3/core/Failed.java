// Stand-in for RxDownload3 (zlc.season.rxdownload3, not served): only the members this app calls.
package zlc.season.rxdownload3.core;

public class Failed extends Status {
    /**
     * The throwable is ignored here, while RxDownload's Failed keeps it as its throwable property.
     */
    public Failed(Status status, Throwable throwable) {
        super(status);
    }
}
