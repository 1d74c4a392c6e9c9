/*
 * Turns any RxJava error into an ApiError with a numeric code and a fixed user message, then
 * passes it to the abstract onError(ApiError) overload. HTTP failures keep their status code.
 * Unknown host, socket timeout, IllegalStateException, NullPointerException and all other errors
 * get fixed codes and message suffixes instead. Subclasses supply onNext, onCompleted and the
 * ApiError overload.
 */
package com.eltevio.api;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

public abstract class ErrorHandlingSubscriber<T> extends rx.Subscriber<T> {
    private static final int BAD_GATEWAY = 502;
    private static final int FORBIDDEN = 403;
    private static final int GATEWAY_TIMEOUT = 504;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int UNAUTHORIZED = 401;

    @Override
    public void onError(Throwable e) {
        ApiError apiError;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            apiError = new ApiError(e, httpException.code());
            // Every listed case falls through to the end of the switch, so the code does not
            // change the result.
            switch (httpException.code()) {
                case UNAUTHORIZED:
                case FORBIDDEN:
                case NOT_FOUND:
                case REQUEST_TIMEOUT:
                case INTERNAL_SERVER_ERROR:
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                case GATEWAY_TIMEOUT:
            }
            // The message has the status code followed directly by the exception's own message,
            // with no separator between them.
            apiError.setMessage("获取数据失败 error_" + httpException.code() + httpException.getMessage());
        } else if (e instanceof UnknownHostException) {
            // A failed DNS lookup gets code 602, which is not an HTTP status.
            apiError = new ApiError(e, 602);
            apiError.setMessage("获取数据失败 error_602");
        } else if (e instanceof SocketTimeoutException) {
            // A socket timeout reuses the 408 code, so the handler sees the same code as for an
            // HTTP request timeout.
            apiError = new ApiError(e, REQUEST_TIMEOUT);
            apiError.setMessage("获取数据失败,请稍后再试 error_408");
        } else if (e instanceof IllegalStateException) {
            // This branch and the two below all share code 601, so only the message suffix tells
            // them apart.
            apiError = new ApiError(e, 601);
            apiError.setMessage("获取数据失败,请稍后再试 error_603");
        } else if (e instanceof NullPointerException) {
            apiError = new ApiError(e, 601);
            apiError.setMessage("获取数据失败,请稍后再试 error_604");
        } else {
            apiError = new ApiError(e, 601);
            apiError.setMessage("获取数据失败,请稍后再试 error_605");
        }
        // Every branch above assigns apiError, so the handler always receives a non-null error.
        onError(apiError);
    }

    protected abstract void onError(ApiError apiError);
}
