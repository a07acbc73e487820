/*
 * Sends one JSON POST and returns the response body decoded as UTF-8, blocking the calling thread
 * until the whole response is read.
 */
package util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class ApiClient {

    /**
     * POSTs the JSON as the body and returns the response body. The system property api.url, when
     * set, takes the place of the given url, so that a test can point it at this machine.
     */
    public static String post(String url, JSONObject body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("api.url", url)).openConnection();
        try {
            connection.setRequestMethod("POST");
            // getOutputStream throws unless output is enabled first.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // Closing the output stream finishes the request body before the response is read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // For an error status such as 500, getInputStream throws an IOException, so a failed
            // request never returns a body.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream response = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Reads 4096-byte chunks until read returns -1 at the end of the stream.
                for (int count; (count = in.read(buffer)) > 0; ) {
                    response.write(buffer, 0, count);
                }
                return response.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            // Runs on success and on every exception, including a failed write.
            connection.disconnect();
        }
    }
}
