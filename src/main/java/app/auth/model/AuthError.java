/*
 * Lists the authentication failures reported to callers, each with a numeric code, a key string
 * and a display message. Several constants share code 6000, so only the key tells them apart.
 */
package app.auth.model;

public enum AuthError {

    USER_CANCEL(6000, "USER_CANCEL", "客户取消操作"),
    ILLEGAL_PARAMETER(6000, "ILLEGAL_PARAMETER", "传入参数不合法"),
    AUTHENTICATION_FAIL(4200, "AUTHENTICATION_FAIL", "鉴权失败"),
    NO_NETWORK_PERMISSION(6000, "NO_NETWORK_PERMISSION", "没有网络权限"),
    NO_CAMERA_PERMISSION(6000, "NO_CAMERA_PERMISSION", "没有相机权限"),
    MODEL_LOAD_FAILED(6000, "MODEL_LOAD_FAILED", "模型加载失败"),
    UNKNOWN_ERROR(6100, "UNKNOWN_ERROR", "服务器连接失败"),
    ;

    int code;
    String key;
    String message;

    AuthError(int code, String key, String message) {
        this.code = code;
        this.key = key;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getKey() {
        return key;
    }
    
}
