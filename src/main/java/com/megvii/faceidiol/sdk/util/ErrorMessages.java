package com.megvii.faceidiol.sdk.util;

/** ErrorTranslator under the name the OCR callback uses: a server's 403 error to the SDK's key. */
public class ErrorMessages {

    public static String get(String serverError) {
        return ErrorTranslator.translate(serverError);
    }
}
