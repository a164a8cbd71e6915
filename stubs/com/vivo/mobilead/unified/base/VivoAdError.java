// Stand-in for the vivo ad SDK, an ad service that is not rebuilt here: it serves blank ads.
package com.vivo.mobilead.unified.base;

public class VivoAdError {
    /** Code of a request that names no position id. */
    public static final int NO_POS_ID = 1001;

    private final int code;
    private final String msg;

    public VivoAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
