/*
 * Adds no behavior to FormErrorListener; it only gives GET requests a listener type of their own.
 */
package app.auth.net;

import app.auth.callback.StringCallback;

/** As FormErrorListener: hands a failed request's status code and body to the callback, when there is one. */
class GetErrorListener extends FormErrorListener {

    GetErrorListener(IdCardApi api, StringCallback callback) {
        super(api, callback);
    }
}
