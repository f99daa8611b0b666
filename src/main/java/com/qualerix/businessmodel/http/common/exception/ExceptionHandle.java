/*
 * Converts any throwable raised during a network request into a ResponeThrowable that carries an
 * ErrorConstants code and a fixed user-facing message. handleException tests the throwable against
 * a chain of types in order and returns at the first match. An existing ResponeThrowable is
 * returned as is, and a ServerException keeps its own code and text. Known HTTP, transport and
 * parse failures map to their 1000-series pair, and everything else falls to 1000. The nested
 * ServerException lets code raise application errors with a custom code, and ResponeThrowable is
 * the one type callers receive.
 */
package com.qualerix.businessmodel.http.common.exception;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 请求错误处理
 */
public class ExceptionHandle {

    private static final int UNAUTHORIZED = 401;

    private static final int FORBIDDEN = 403;

    private static final int NOT_FOUND = 404;

    private static final int REQUEST_TIMEOUT = 408;

    private static final int INTERNAL_SERVER_ERROR = 500;

    private static final int BAD_GATEWAY = 502;

    private static final int SERVICE_UNAVAILABLE = 503;

    private static final int GATEWAY_TIMEOUT = 504;

    public static ResponeThrowable handleException(Throwable e) {
        ResponeThrowable ex;
        // Returning an already converted throwable unchanged means handleException can be applied
        // more than once without replacing its code.
        if (e instanceof ResponeThrowable) {
            return (ResponeThrowable) e;
        } else if (e instanceof ServerException) {
            ServerException resultException = (ServerException) e;
            // The constructor copies getMessage from the cause, which ServerException overrides to
            // return its message field; the next line assigns that same field directly.
            ex = new ResponeThrowable(resultException, resultException.code);
            ex.message = resultException.message;
            return ex;
        } else if (e instanceof HttpException) {
            //网络请求失败
            HttpException httpException = (HttpException) e;
            // For example, a retrofit2 HttpException from a 500 response becomes code 1003 with
            // the generic retry message; the HTTP status itself is not stored in the result.
            ex = new ResponeThrowable(e, ErrorConstants.ERROR_CODE_HTTP_ERROR);
            httpException.code();
            ex.message = ErrorConstants.ERROR_MSG_HTTP_ERROR;
            return ex;
        } else if (e instanceof UnknownHostException) {
            //连接未知域名错误
            ex = new ResponeThrowable(e, ErrorConstants.ERROR_CODE_UNKNOWN_HOST);
            ex.message = ErrorConstants.ERROR_MSG_UNKNOWN_HOST;
            return ex;
        } else if (e instanceof JsonParseException
                   || e instanceof JSONException
                   || e instanceof ParseException) {
            //解析错误
            ex = new ResponeThrowable(e, ErrorConstants.ERROR_CODE_PARSE_FAILED);
            ex.message = ErrorConstants.ERROR_MSG_PARSE_FAILED;
            return ex;
        } else if (e instanceof ConnectException) {
            //连接网络失败
            ex = new ResponeThrowable(e, ErrorConstants.ERROR_CODE_CONNECT_FAILED);
            ex.message = ErrorConstants.ERROR_MSG_CONNECT_FAILED;
            return ex;
        } else if (e instanceof SSLHandshakeException) {
            //SSL错误
            ex = new ResponeThrowable(e, ErrorConstants.ERROR_CODE_SSL_ERROR);
            ex.message = ErrorConstants.ERROR_MSG_SSL_ERROR;
            return ex;
        } else if (e instanceof ConnectTimeoutException || e instanceof SocketTimeoutException) {
            //连接超时
            ex = new ResponeThrowable(e, ErrorConstants.ERROR_CODE_CONNECT_TIMEOUT);
            ex.message = ErrorConstants.ERROR_MSG_CONNECT_TIMEOUT;
            return ex;
        } else {
            //未知错误
            ex = new ResponeThrowable(e, ErrorConstants.ERROR_CODE_UNKNOWN);
            ex.message = ErrorConstants.ERROR_MSG_UNKNOWN;
            return ex;
        }
    }

    /**
     * 自定义异常类，包含自定义异常错误码
     */
    public static class ServerException extends RuntimeException {
        public int code;
        public String message;
        public ServerException(int code, String message) {
            super(message);
            this.code = code;
            this.message = message;
        }

        @Override
        public String getMessage() {
            return message;
        }
    }

    public static class ResponeThrowable extends Exception {

        private int code;
        private String message;

        /**
         * Sets the cause and takes the cause's message as the initial text; handleException then
         * overwrites it in every branch that uses this constructor.
         */
        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
            this.message = throwable.getMessage();
        }

        /**
         * Builds a ResponeThrowable with no cause, for errors that do not originate from another
         * throwable.
         */
        public ResponeThrowable(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        @Override
        public String getMessage() {
            return message;
        }

    }
}
