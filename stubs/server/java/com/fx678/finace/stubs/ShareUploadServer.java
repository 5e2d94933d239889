package com.fx678.finace.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Stands in for the image upload server that share.task.ShareTask posts screenshots to (multipart, POST
 * /15/share/upload.php on api.example). It reads the upload and answers {state, url, title, target}: the image URL a real
 * server would publish and the page to share. It keeps the uploaded file in memory and serves it at that URL (the
 * avatar upload of the me tab downloads it again from there).
 */
public class ShareUploadServer {

    public static void register() {
        LocalDataServer.route("/15/share/upload.php", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                InputStream in = exchange.getRequestBody();
                long size = 0;
                byte[] buffer = new byte[4096];
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                for (int n; (n = in.read(buffer)) > 0; ) {
                    size += n;
                    body.write(buffer, 0, n);
                }
                String name = "share_" + System.currentTimeMillis() + ".jpg";
                keep(name, body.toByteArray());
                LocalDataServer.send(exchange, 200, "application/json", "{\"state\":\"SUCCESS\",\"url\":\"http://api.example/15/share/img/"
                        + name + "\",\"title\":\"" + name + "\",\"size\":" + size
                        + ",\"target\":\"http://data.example/static/share/index.html\"}");
            }
        });
    }

    /** Serves the file part of a multipart upload (the bytes after the part's headers, up to the next boundary). */
    private static void keep(String name, byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int file = text.indexOf("filename=");
        if (file < 0) {
            return;
        }
        int start = text.indexOf("\r\n\r\n", file) + 4;
        int end = text.lastIndexOf("\r\n--");
        final byte[] image = Arrays.copyOfRange(body, start, Math.max(start, end));
        LocalDataServer.route("/15/share/img/" + name, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
                exchange.sendResponseHeaders(200, image.length);
                exchange.getResponseBody().write(image);
                exchange.close();
            }
        });
    }
}
