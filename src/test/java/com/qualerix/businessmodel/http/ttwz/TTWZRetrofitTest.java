/*
 * Checks the path every TTWZ response takes through TTWZRetrofit's transformer and the Gson
 * converter factory. Observables are built directly and composed with the transformer, so no
 * request is sent. A response with code 1 passes through unchanged. Any other code, or a transport
 * exception, ends the stream with an ExceptionHandle.ResponeThrowable that carries a code and a
 * message. The converter keeps the data field as raw JSON text, whether it arrived as an object or
 * as a string.
 */
package com.qualerix.businessmodel.http.ttwz;

import com.qualerix.businessmodel.http.common.exception.ErrorConstants;
import com.qualerix.businessmodel.http.common.exception.ExceptionHandle;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import java.lang.annotation.Annotation;
import java.net.ConnectException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Converter;
import retrofit2.Retrofit;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TTWZRetrofitTest {

    /**
     * The client and base URL are only needed to build the instance; no test makes a network call
     * with them.
     */
    private final TTWZRetrofit retrofit = new TTWZRetrofit(new OkHttpClient(), "http://127.0.0.1/");

    /**
     * Applies the same transformer the API managers compose, then subscribes a TestObserver
     * synchronously.
     */
    private TestObserver<TTWZResponse> through(Observable<TTWZResponse> source) {
        return source.compose(retrofit.transformer()).test();
    }

    /**
     * Fails if any value got through, and casts the first error, so a transformer that emits
     * another Throwable type fails here with a ClassCastException.
     */
    private static ExceptionHandle.ResponeThrowable error(TestObserver<TTWZResponse> observer) {
        observer.assertNoValues();
        return (ExceptionHandle.ResponeThrowable) observer.errors().get(0);
    }

    @Test
    public void onlyCodeOnePasses() {
        // Code 1 is the only success code; the empty message and the data text do not affect it.
        TTWZResponse ok = new TTWZResponse(1, "", "{\"a\":1}");
        through(Observable.just(ok)).assertValue(ok).assertComplete();
    }

    @Test
    public void anotherCodeFailsWithTheServersCodeAndMessage() {
        ExceptionHandle.ResponeThrowable e = error(through(Observable.just(new TTWZResponse(3, "密码错误", null))));
        assertEquals(3, e.getCode());
        assertEquals("密码错误", e.getMessage());

        // When the server sends a failing code with an empty message, the fallback text replaces
        // it while the server's code 0 is kept.
        e = error(through(Observable.just(new TTWZResponse(0, "", null))));
        assertEquals(0, e.getCode());
        assertEquals("API-POS 接口请求失败", e.getMessage());
    }

    @Test
    public void transportErrorsComeOutInExceptionHandlesForm() {
        // A ConnectException is mapped to the connect-failed constants rather than to its own
        // "refused" text.
        ExceptionHandle.ResponeThrowable e = error(through(Observable.<TTWZResponse>error(new ConnectException("refused"))));
        assertEquals(ErrorConstants.ERROR_CODE_CONNECT_FAILED, e.getCode());
        assertEquals(ErrorConstants.ERROR_MSG_CONNECT_FAILED, e.getMessage());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theConverterKeepsDataAsJsonText() throws Exception {
        // A Retrofit with no converters is enough, since the factory only receives it as an
        // argument.
        Retrofit plain = new Retrofit.Builder().baseUrl("http://127.0.0.1/").build();
        Converter<ResponseBody, TTWZResponse> converter = (Converter<ResponseBody, TTWZResponse>)
                MyGsonConverterFactory.create().responseBodyConverter(TTWZResponse.class, new Annotation[0], plain);
        MediaType json = MediaType.parse("application/json");

        // The data object comes back as its JSON text, so callers parse it later, as
        // DrawCouponTest does for orderid.
        TTWZResponse object = converter.convert(ResponseBody.create(json, "{\"code\":1,\"msg\":\"\",\"data\":{\"total\":2,\"list\":[]}}"));
        assertEquals(1, object.getCode());
        assertEquals("{\"total\":2,\"list\":[]}", object.getData());

        // A JSON string value is unquoted: "12" becomes the text 12, not "\"12\"".
        TTWZResponse text = converter.convert(ResponseBody.create(json, "{\"code\":5,\"msg\":\"无权限\",\"data\":\"12\"}"));
        assertEquals("无权限", text.getMsg());
        assertEquals("12", text.getData());
    }
}
