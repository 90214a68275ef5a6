// Stand-in for TakePhoto (com.jph.takephoto), which no registry serves: only the members MainActivity calls, written from its calls.
package com.jph.takephoto.model;

/** What takeSuccess / takeFail report: the picture taken. */
public final class TResult {
    private final TImage image;

    private TResult(TImage image) {
        this.image = image;
    }

    public static TResult of(TImage image) {
        return new TResult(image);
    }

    public TImage getImage() {
        return image;
    }
}
