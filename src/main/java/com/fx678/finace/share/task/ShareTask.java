/*
 * Uploads a local image file as a multipart POST on a new thread and parses the reply with Gson.
 * share() and uploadSilently() differ only in the reply type and in which replies reach the
 * handler. Both rely on upload(), which writes the action, mode, title and content fields, then
 * the file part, and returns the reply body. Failures are logged and no message is sent.
 */
package com.fx678.finace.share.task;

import android.content.Context;
import android.os.Handler;

import com.fx678.finace.MyApplication;
import com.fx678.finace.account.store.AvatarResult;
import com.fx678.finace.share.model.ShareUploadResult;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 上传要分享的图片（截屏），成功后把结果（share.model.ShareUploadResult）以消息 888 发给调用方的 Handler；
 * 上传头像（uploadSilently）时把结果（account.store.AvatarResult）以消息 960 发给调用方的 Handler。
 */
public class ShareTask {
    private static final String UPLOAD_URL = "http://api.example/15/share/upload.php";
    /**
     * Separates the multipart parts; it must not occur inside any field value or in the image
     * bytes.
     */
    private static final String BOUNDARY = "----share" + "upload";

    private final Context context;
    private final Handler handler;
    private final String kind;// 上传字段名，如 "image"
    private final String action;// 如 "share"
    private final String title;
    private final String path;// 本地图片
    private final int mode;// 2 = 截屏分享
    private final String content;

    public ShareTask(Context context, Handler handler, String kind, String action, String title, String path, int mode, String content) {
        this.context = context;
        this.handler = handler;
        this.kind = kind;
        this.action = action;
        this.title = title;
        this.path = path;
        this.mode = mode;
        this.content = content;
    }

    /**
     * 后台上传图片，成功后发送消息 888
     */
    public void share() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ShareUploadResult result = new Gson().fromJson(upload(), ShareUploadResult.class);
                    // Only a reply with state "SUCCESS" is posted; any other state, or a reply
                    // Gson reads as null, is dropped without a message.
                    if (result != null && "SUCCESS".equals(result.getState())) {
                        handler.obtainMessage(888, result).sendToTarget();
                    }
                } catch (Exception e) {
                    // Network, file and JSON errors all end here, and the caller gets no message.
                    MyApplication.logger.log("share upload failure->" + e.getMessage());
                }
            }
        }).start();
    }

    /**
     * 后台上传图片（头像），应答以消息 960 发送，由调用方按 state 判断成功与否
     */
    public void uploadSilently() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AvatarResult result = new Gson().fromJson(upload(), AvatarResult.class);
                    // Any parsed reply is posted whatever its state; a null result, as from an
                    // empty body, is dropped.
                    if (result != null) {
                        handler.obtainMessage(960, result).sendToTarget();
                    }
                } catch (Exception e) {
                    MyApplication.logger.log("avatar upload failure->" + e.getMessage());
                }
            }
        }).start();
    }

    private String upload() throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(UPLOAD_URL).openConnection();
        try {
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            // The boundary in this header must match the one used by writeField and the file part.
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
            // One buffer serves both the file copy and the reply read, since the two run one after
            // the other.
            byte[] buffer = new byte[4096];
            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            try {
                writeField(out, "action", action);
                writeField(out, "mode", String.valueOf(mode));
                writeField(out, "title", title);
                writeField(out, "content", content);
                File file = new File(path);
                // The file part uses kind as its field name and the file's own name, and is always
                // labelled image/jpeg.
                out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + kind + "\"; filename=\"" + file.getName()
                        + "\"\r\nContent-Type: image/jpeg\r\n\r\n").getBytes("UTF-8"));
                InputStream in = new FileInputStream(file);
                try {
                    // read returns -1 at the end of the stream, which ends the loop.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    in.close();
                }
                // The closing boundary carries two trailing dashes, marking the end of the body.
                out.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
            } finally {
                out.close();
            }
            // getInputStream throws for an error status, and the exception reaches the calling
            // thread's catch.
            InputStream reply = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try {
                for (int n; (n = reply.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            } finally {
                reply.close();
            }
            return body.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }

    /**
     * Writes one text part; a null value is sent as an empty string.
     */
    private static void writeField(DataOutputStream out, String name, String value) throws Exception {
        out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + name + "\"\r\n\r\n"
                + (value == null ? "" : value) + "\r\n").getBytes("UTF-8"));
    }
}
