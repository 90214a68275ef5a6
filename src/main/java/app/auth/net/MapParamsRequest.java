/*
 * BaseRequest carrying a caller-supplied form parameter map. The method code, URL and listeners go
 * straight to BaseRequest, and getParams returns the map object itself.
 */
package app.auth.net;

import app.auth.http.Listeners;
import app.auth.http.request.BaseRequest;

import java.util.Map;

class MapParamsRequest extends BaseRequest {

    final IdCardApi api;
    final Map params;

    MapParamsRequest(IdCardApi api, int method, String url, Listeners.SuccessListener successListener, Listeners.ErrorListener errorListener, Map params) {
        super(method, url, successListener, errorListener);
        this.api = api;
        this.params = params;

    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }
}
