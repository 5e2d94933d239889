/*
 * Downloads the update APK on a background thread and reports through UpdateChecker's handler. The
 * download streams the response at apkUrl to a fixed file under the app's external files
 * directory. It sends 1 after each chunk, with the percent stored in downloadProgress, and 3 on an
 * HTTP error or exception. On completion it sends 4, which triggers install. All state lives in
 * the shared UpdateChecker, so apkUrl and context must be set before execution.
 */
package com.fx678.finace.common.launcher;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class ApkDownloadTask extends AsyncTask<String, Integer, String> {

    final UpdateChecker updateChecker;
    @Override
    protected void onPostExecute(String result) {
        finishDownload(result);
    }
    @Override
    protected String doInBackground(String[] params) {
        return downloadApk(params);
    }

    ApkDownloadTask(UpdateChecker updatechecker)
    {
        super();
        updateChecker = updatechecker;
    }
    /**
     * Runs on the UI thread and sends 4 whatever the result string is.
     */
    protected void finishDownload(String message) {
        super.onPostExecute(message);
        updateChecker.handler.sendEmptyMessage(4);
    }
    /**
     * Returns null when the download finishes or is cancelled, otherwise a short error text;
     * params are ignored.
     */
    protected String downloadApk(String... params) {
        InputStream inputstream = null;
        OutputStream outputstream = null;
        HttpURLConnection httpurlconnection = null;
        try {
            URL url = new URL(updateChecker.apkUrl);
            httpurlconnection = (HttpURLConnection)url.openConnection();
            httpurlconnection.connect();
            // Any status other than 200 counts as a failure, including redirects, and sends
            // message 3 before returning.
            if(httpurlconnection.getResponseCode() != 200)
            {
                updateChecker.handler.sendEmptyMessage(3);
                return "HTTP " + httpurlconnection.getResponseCode();
            }
            File storageDir = updateChecker.context.getExternalFilesDir(null);
            updateChecker.apkFile = new File((new StringBuilder(String.valueOf(storageDir))).append("/fx678/fx678_android.apk").toString());
            // Deleting first and then calling createNewFile leaves an empty file, so a partial
            // earlier download is never appended to.
            if(updateChecker.apkFile.exists())
                updateChecker.apkFile.delete();
            File appDir = new File((new StringBuilder(String.valueOf(storageDir))).append("/fx678").toString());
            // mkdir creates only this last level, which works because the parent is the app's own
            // files directory.
            appDir.mkdir();
            updateChecker.apkFile.createNewFile();
            long downloaded = 0L;
            int total = httpurlconnection.getContentLength();
            inputstream = httpurlconnection.getInputStream();
            outputstream = new FileOutputStream(updateChecker.apkFile);
            byte buffer[] = new byte[1024];
            int count;
            do
            {
                count = inputstream.read(buffer);
                // End of stream is the normal exit, and the finally block then closes the streams.
                if(count == -1)
                {
                    return null;
                }
                // Checked after each 1 KB read, so cancellation stops within one chunk; a
                // cancelled task gets onCancelled, not onPostExecute, so message 4 is not sent.
                if(isCancelled())
                {
                    inputstream.close();
                    return null;
                }
                downloaded += count;
                outputstream.write(buffer, 0, count);
                // The long multiply avoids int overflow, e.g. 512000 of 1024000 bytes gives
                // 51200000 / 1024000 = 50.
                updateChecker.downloadProgress = (int)((100L * downloaded) / total);
                updateChecker.handler.sendEmptyMessage(1);
            } while(true);
        } catch (Exception exception) {
            // Any exception, such as a bad URL or an I/O error, sends message 3 and returns its
            // text as the result.
            updateChecker.handler.sendEmptyMessage(3);
            return exception.toString();
        } finally {
            // The output is closed before the input, and the connection is always disconnected
            // last.
            try {
                if(outputstream != null)
                    outputstream.close();
                if(inputstream != null)
                    inputstream.close();
            } catch (IOException ioexception) {
                // close errors are ignored
            }
            if(httpurlconnection != null)
                httpurlconnection.disconnect();
        }
    }
}
