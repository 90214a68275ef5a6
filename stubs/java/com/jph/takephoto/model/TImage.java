// Stand-in for TakePhoto (com.jph.takephoto), which no registry serves: only the members MainActivity calls, written from its calls.
package com.jph.takephoto.model;

/** A taken picture: the file it was written to; this stand-in never compresses, so compressPath stays null. */
public final class TImage {
    private final String originalPath;
    private String compressPath;
    private boolean compressed;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    /**
     * Always false here, since nothing sets it.
     */
    public boolean isCompressed() {
        return compressed;
    }
}
