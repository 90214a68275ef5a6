/*
 * Produces a request signature from a text that packs the nonce, server time, client time and a
 * fresh random value, keyed with the signature key. On any exception the stack trace is printed
 * and null is returned, so callers must handle null.
 */
package com.pellavan.master.util2;

import android.util.Base64;

import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class RequestSigner {

    // Base64 of the HMAC-SHA1 digest followed by the signed text itself
    public static String signRequest(String nonce, String signatureKey, long clientTime, long serverTime) {

        try {
            int sign = Math.abs(new Random().nextInt());
            // Server time goes under b before client time under c. For nonce n1, server 200,
            // client 100 and random 7, the text is a=n1&b=200&c=100&d=7.
            String requestText = String.format("a=%s&b=%d&c=%d&d=%d", nonce, serverTime, clientTime, sign);
            byte[] signBytes = hmacSha1(requestText, signatureKey);
            // The 20-byte HMAC-SHA1 digest comes first and the text bytes follow it, so a reader
            // can split the decoded bytes at byte 20.
            byte[] inputBytes = new byte[signBytes.length + requestText.getBytes().length];
            System.arraycopy(signBytes, 0, inputBytes, 0, signBytes.length);
            System.arraycopy(requestText.getBytes(), 0, inputBytes, signBytes.length, requestText.getBytes().length);
            // Base64.DEFAULT inserts line breaks, which this removes. The pattern also strips
            // spaces, tabs and asterisks.
            String signature = toBase64(inputBytes).replaceAll("[\\s*\t\n\r]", "");
            return signature;
        }
        catch(Exception ex){
            ex.printStackTrace();
        }

        return null;
    }

    public static String toBase64(byte[] data) {
        return Base64.encodeToString(data,
                Base64.DEFAULT);
    }

    public static byte[] hmacSha1(byte[] dataBytes, String keyString) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        // The key is the platform-charset bytes of keyString, so keys with non-ASCII characters
        // can sign differently on devices with other default charsets.
        SecretKeySpec secret = new SecretKeySpec(keyString.getBytes(), mac.getAlgorithm());
        mac.init(secret);
        byte[] digest = mac.doFinal(dataBytes);
        return digest;
    }

    public static byte[] hmacSha1(String dataString, String keyString) throws Exception {
        return hmacSha1(dataString.getBytes(), keyString);
    }
}
