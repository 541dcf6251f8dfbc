// Stands in for the SDK core's HTTP client (com.lbe.matrix.HttpClient): sendProtoPlainRequest2
// really POSTs the request to the URL (as JSON, by Gson) and parses the answer into the response
// class.
package com.lbe.matrix;

import android.app.Application;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class HttpClient {

    private static final int TIMEOUT_MS = 15000;
    private static final Gson GSON = new Gson();

    private HttpClient() {
    }

    /** A server's answer: the parsed body. */
    public static final class Response<R> {
        public final R payload;

        Response(R payload) {
            this.payload = payload;
        }
    }

    /** Throws IOException when the server cannot be reached or answers other than 2xx. */
    public static <R> Response<R> sendProtoPlainRequest2(Application app, String url, Object request,
                                                         Class<R> responseClass) throws IOException {
        byte[] body = GSON.toJson(request).getBytes(StandardCharsets.UTF_8);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            String text;
            try (InputStream in = connection.getInputStream()) {
                text = readAll(in);
            }
            return new Response<>(GSON.fromJson(text, responseClass));
        } finally {
            connection.disconnect();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toString("UTF-8");
    }
}
