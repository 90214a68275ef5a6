/*
 * Feeds hand-built Retrofit responses through ResponseFunction and BaseOptionalFunction and checks
 * the single error or value each resulting observable emits. Every error response carries the
 * fixed status message "Bad Thing", so the tests can tell a message taken from the body from one
 * taken from the status line.
 */
package app.data.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.common.basic.data.protocol.BaseOptional;
import io.reactivex.observers.TestObserver;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.Response;

/** How a response becomes a result or an ApiException. */
public class ResponseFunctionsTest {

    /**
     * okhttp's builder needs a protocol and a request before build; the url is never fetched, and
     * Response.error pairs this raw response with the given JSON body.
     */
    private static Response<Object> error(int code, String body) {
        okhttp3.Response raw = new okhttp3.Response.Builder().code(code).message("Bad Thing")
                .protocol(Protocol.HTTP_1_1).request(new Request.Builder().url("http://127.0.0.1/").build()).build();
        return Response.error(ResponseBody.create(MediaType.parse("application/json"), body), raw);
    }

    /**
     * Fails the test unless the observable ended with an ApiException, then returns that first
     * error.
     */
    private static ApiException thrown(TestObserver<?> observer) {
        observer.assertError(ApiException.class);
        return (ApiException) observer.errors().get(0);
    }

    @Test
    public void anErrorBodyGivesItsMessage() {
        // The body's "error" value becomes the message, and the HTTP status stays as the code.
        ApiException e = thrown(new ResponseFunction<Object>().apply(error(400, "{\"error\":\"余额不足\"}")).test());
        assertEquals(400, e.getCode());
        assertEquals("余额不足", e.getErrorMessage());
    }

    @Test
    public void anUnreadableErrorBodyGivesTheStatusMessage() {
        // An empty body yields no message, so the raw response's status text is used instead.
        ApiException e = thrown(new BaseOptionalFunction<Object>().apply(error(500, "")).test());
        assertEquals(500, e.getCode());
        assertEquals("Bad Thing", e.getErrorMessage());
    }

    @Test
    public void only200IsATypedResultWhile204IsAnEmptyOptional() {
        // Retrofit counts 204 as a success. ResponseFunction still errors with code 204, since
        // only 200 gives a typed result, while BaseOptionalFunction emits exactly one empty
        // optional.
        Response<Object> noContent = Response.success(204, null);
        assertEquals(204, thrown(new ResponseFunction<Object>().apply(noContent).test()).getCode());
        TestObserver<BaseOptional<Object>> optional = new BaseOptionalFunction<Object>().apply(noContent).test();
        optional.assertValueCount(1);
        assertTrue(optional.values().get(0).isEmpty());
    }
}
