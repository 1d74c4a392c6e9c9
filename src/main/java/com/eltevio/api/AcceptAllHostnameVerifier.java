package com.eltevio.api;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

class AcceptAllHostnameVerifier implements HostnameVerifier {
    final HttpClient httpClient;

    AcceptAllHostnameVerifier(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return true;
    }
}
