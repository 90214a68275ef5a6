// Stand-in for TakePhoto (com.jph.takephoto), which no registry serves: only the members TakePhotoHelper calls.
package com.jph.takephoto.model;

/** The largest size a compressed picture may have. */
public final class LubanOptions {
    private int maxSize;
    private int maxWidth;
    private int maxHeight;

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public static final class Builder {
        private final LubanOptions options = new LubanOptions();

        /**
         * maxSize is stored but never read, so no byte-size limit is applied.
         */
        public Builder setMaxSize(int maxSize) {
            options.maxSize = maxSize;
            return this;
        }

        public Builder setMaxWidth(int maxWidth) {
            options.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(int maxHeight) {
            options.maxHeight = maxHeight;
            return this;
        }

        public LubanOptions create() {
            return options;
        }
    }
}
