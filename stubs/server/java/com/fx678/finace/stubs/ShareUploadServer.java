package com.fx678.finace.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stands in for the image upload server that share.task.ShareTask posts screenshots to (multipart, POST
 * /15/share/upload.php on api.example). It reads the upload and answers {state, url, title, target}: the image URL a real
 * server would publish and the page to share; it keeps nothing.
 */
public class ShareUploadServer {

    public static void register() {
        LocalDataServer.route("/15/share/upload.php", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                InputStream in = exchange.getRequestBody();
                long size = 0;
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    size += n;
                }
                String name = "share_" + System.currentTimeMillis() + ".jpg";
                LocalDataServer.send(exchange, 200, "application/json", "{\"state\":\"SUCCESS\",\"url\":\"http://api.example/15/share/img/"
                        + name + "\",\"title\":\"" + name + "\",\"size\":" + size
                        + ",\"target\":\"http://data.example/static/share/index.html\"}");
            }
        });
    }
}
