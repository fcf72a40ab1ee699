/*
 * Carries the server's business code beside the message.
 */
package com.zalrivel.tago.api;

import java.io.IOException;

import okhttp3.Response;

/**
 * A business error code from the server, thrown by the interceptors (an IOException, so OkHttp hands
 * it to the call's error path).
 */
public class ApiException extends IOException {
    private final int code;
    /**
     * Null until setResponse is called; the constructor never sets it, so readers must check it.
     */
    private Response response;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }
}
