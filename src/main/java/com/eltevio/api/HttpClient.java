/*
 * Builds the one shared OkHttpClient. A lazily created singleton's constructor sets a response
 * cache under the application cache directory, fixed timeouts, connection retry, redirects and the
 * NetworkStatsInterceptor. It then installs an SSL socket factory built from an embedded PEM
 * certificate, plus a host name verifier that accepts any host. createSslSocketFactory loads
 * certificate streams into an in-memory key store whose trust managers back a new SSL context. It
 * returns null if any step throws.
 */
package com.eltevio.api;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okio.Buffer;

import com.eltevio.dgc.MainApplication;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class HttpClient {
    /**
     * Volatile, so a thread that sees a non-null reference also sees a fully built client.
     */
    private static volatile HttpClient instance = null;
    private OkHttpClient okHttpClient;

    /**
     * Double-checked locking means that concurrent first calls construct only one client. The
     * constructor reads MainApplication's cache directory, so the application instance must
     * already exist.
     */
    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    private HttpClient() {
        File file = new File(MainApplication.getInstance().getCacheDir(), "HttpResponseCache");
        // 20971520 bytes is 20 × 1024 × 1024, a 20 MiB limit on the on-disk cache.
        Cache cache = new Cache(file, 20971520L);
        // The connect timeout is 25 seconds, and reads and writes may each wait 90 seconds. Every
        // request made through this client passes through NetworkStatsInterceptor.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(25L, TimeUnit.SECONDS).readTimeout(90L, TimeUnit.SECONDS).writeTimeout(90L, TimeUnit.SECONDS).retryOnConnectionFailure(true).followRedirects(true).cache(cache).addInterceptor(new NetworkStatsInterceptor());
        // Trust only the bundled certificate.
        builder.sslSocketFactory(createSslSocketFactory(new Buffer().writeUtf8("-----BEGIN CERTIFICATE-----\nMIIDZDCCAkwCCQDvu8qSj8O7mDANBgkqhkiG9w0BAQUFADB0MQswCQYDVQQGEwJV\nUzENMAsGA1UECAwETWFyczETMBEGA1UEBwwKaVRyYW5zd2FycDETMBEGA1UECgwK\naVRyYW5zd2FycDETMBEGA1UECwwKaVRyYW5zd2FycDEXMBUGA1UEAwwOc21zLnl1\nbmFwaS5vcmcwHhcNMTcxMTI4MDY0MDQ1WhcNMjcxMTI2MDY0MDQ1WjB0MQswCQYD\nVQQGEwJVUzENMAsGA1UECAwETWFyczETMBEGA1UEBwwKaVRyYW5zd2FycDETMBEG\nA1UECgwKaVRyYW5zd2FycDETMBEGA1UECwwKaVRyYW5zd2FycDEXMBUGA1UEAwwO\nc21zLnl1bmFwaS5vcmcwggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQC8\nn1kGQG64IiK2kj1y/4vp6vpe4FjL8IGJ4veU3OYOykoib2P5w7EBArMeP1Okh4hw\nvsrTbJLsFSNhlOWTdgagXnHqNVXPbhP6nHW5lGk/0bmu+BiBDNb3zvFuT5dVfpOP\np5yfcVTNHnY+Nr6eC3HdYbROgXjRQ7/TB4Nr1jjn49yQ39HD5zSSzrEqkHYPBlfy\n3CKNDUV6M98axCz2UPBZfMlExnhiaJ1kQoeHY3afIYezeZRAWhn5b3Ab6/nB9mlg\nCuYyuJsDA6grs1FvYMoC0ZFB/rePcYMNUadSfU69vVMfNnrdCsPfGGvzT2AcOS47\nAYdHtO+ybI62tdJ5Xk5ZAgMBAAEwDQYJKoZIhvcNAQEFBQADggEBAGI8YLKmasp2\nbh1VCzveiJWy5OUPIv0HDJmhOuh6KlgNjh0k7y95MWMw1cnbTpZ2LkQW3yjngk+Z\nAPAbLJE5wMc46+n3zR0GHrNTRoYeVpwEoJ6hQSE5mOgm8fC58Jfu8CebLmFSGJfT\nSMs86NvL033Rjgd0cfgwFVjZZwVbfqygm1PWy60krVD4RUzcABoyBi64FVDLypLS\npW+sdQbbKm84I8xQrBO3YU8IpewTRmf6nM/cp/D2yVu7ygi/WA6CNrwC8l0JJle1\n+zbBQC8Ng21d+Iy9vhjJrWMwtzx0T/oX6LO7plwORgGqCGj79KaQm2cgIy30C1vG\nSOFd1Q7xDIY=\n-----END CERTIFICATE-----\n").inputStream()));
        // With every host name accepted, a connection succeeds whenever the server's chain is
        // trusted by the factory above, whatever host it was opened for.
        builder.hostnameVerifier(new AcceptAllHostnameVerifier());
        this.okHttpClient = builder.build();
    }

    public OkHttpClient getOkHttpClient() {
        return this.okHttpClient;
    }

    /**
     * Each stream is consumed and closed. When no streams are given, the key store is empty and no
     * server certificate will be trusted.
     */
    public SSLSocketFactory createSslSocketFactory(InputStream... streams) {
        SSLSocketFactory sslSocketFactory = null;
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty key store. The store must be initialised this way
            // before entries can be added.
            keyStore.load(null);
            for (int i = 0; i < streams.length; i++) {
                InputStream inputStream = streams[i];
                // Each certificate is stored under its index as alias, so the first stream becomes
                // "0", the second "1" and so on.
                keyStore.setCertificateEntry(Integer.toString(i), certificateFactory.generateCertificate(inputStream));
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                    }
                }
            }
            // The trust managers are built from the key store alone, so only chains ending in the
            // loaded certificates are accepted. No client key managers are given.
            SSLContext sslContext = SSLContext.getInstance("SSL");
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            // Any failure in parsing, loading or context setup is only printed, and the method
            // then returns null.
            e.printStackTrace();
        }
        return sslSocketFactory;
    }
}
