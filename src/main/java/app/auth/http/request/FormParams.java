/*
 * Collects the multipart fields for MultipartRequest, which reads the two package-private maps
 * directly. Putting a key again replaces its value but keeps the key's first position.
 */
package app.auth.http.request;

import java.util.LinkedHashMap;
import java.util.Map;

/** The text and file parts of a multipart form, in the order they were put. */
public class FormParams {

    final Map<String, String> strings = new LinkedHashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();

    public void putString(String key, String value) {
        strings.put(key, value);
    }

    public void putBytes(String key, byte[] data) {
        files.put(key, data);
    }
}
