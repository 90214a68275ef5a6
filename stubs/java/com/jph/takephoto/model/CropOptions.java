// Stand-in for TakePhoto (com.jph.takephoto), which no registry serves: only the members MainActivity calls, written from its calls.
package com.jph.takephoto.model;

/** How a picked picture is cropped: to aspectX:aspectY; withOwnCrop, by TakePhoto itself (here always). */
public final class CropOptions {
    private final int aspectX;
    private final int aspectY;
    private final boolean withOwnCrop;

    private CropOptions(Builder builder) {
        this.aspectX = builder.aspectX;
        this.aspectY = builder.aspectY;
        this.withOwnCrop = builder.withOwnCrop;
    }

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public static final class Builder {
        private int aspectX;
        private int aspectY;
        private boolean withOwnCrop;

        public Builder setAspectX(int aspectX) {
            this.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            this.aspectY = aspectY;
            return this;
        }

        /**
         * withOwnCrop is stored but never read; TakePhotoImpl here always centre-crops by itself.
         */
        public Builder setWithOwnCrop(boolean withOwnCrop) {
            this.withOwnCrop = withOwnCrop;
            return this;
        }

        public CropOptions create() {
            return new CropOptions(this);
        }
    }
}
