// Stand-in for TakePhoto (com.jph.takephoto), which no registry serves: only the members TakePhotoHelper calls.
package com.jph.takephoto.compress;

import com.jph.takephoto.model.LubanOptions;

/** How a taken picture is shrunk before it is handed back: TakePhotoImpl fits it into the options' size. */
public final class CompressConfig {
    private final LubanOptions options;
    private boolean reserveRaw = true;

    private CompressConfig(LubanOptions options) {
        this.options = options;
    }

    public static CompressConfig ofLuban(LubanOptions options) {
        return new CompressConfig(options);
    }

    /**
     * The flag is stored but never read here, so the raw picture is never kept apart.
     */
    public CompressConfig enableReserveRaw(boolean reserveRaw) {
        this.reserveRaw = reserveRaw;
        return this;
    }

    public LubanOptions getLubanOptions() {
        return options;
    }
}
