// Stand-in for File-Loader (com.github.kk121:File-Loader:1.2), not served here: downloads a URL into a folder with OkHttp.
package com.krishna.fileloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * Builds one download: the URL, the folder, then asFile fetches it on a background thread, saves
 * it under the URL's last path segment and reports on the main thread.
 */
public class FileLoader {
    /**
     * The folder type the app passes: the folder is made in the app's external files dir.
     */
    private static final int DIR_EXTERNAL = 4;

    private final Context context;
    private String url;
    private String directory;
    private int directoryType;

    private FileLoader(Context context) {
        this.context = context;
    }

    public static FileLoader with(Context context) {
        return new FileLoader(context);
    }

    public FileLoader load(String url) {
        this.url = url;
        return this;
    }

    /**
     * Type 4 puts the folder in the app's external files dir; any other type in its files dir.
     */
    public FileLoader fromDirectory(String directory, int directoryType) {
        this.directory = directory;
        this.directoryType = directoryType;
        return this;
    }

    /**
     * An HTTP error status, a bad URL or a failed write reach onError.
     */
    public void asFile(FileRequestListener<File> listener) {
        FileLoadRequest request = new FileLoadRequest();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                File file = download();
                main.post(() -> listener.onLoad(request, new FileResponse<>(file)));
            } catch (IOException | RuntimeException e) {
                main.post(() -> listener.onError(request, e));
            }
        }).start();
    }

    private File download() throws IOException {
        HttpUrl httpUrl = HttpUrl.get(url);
        File dir = directoryType == DIR_EXTERNAL
                ? context.getExternalFilesDir(directory)
                : new File(context.getFilesDir(), directory);
        if (dir == null || !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create folder " + directory);
        }
        List<String> segments = httpUrl.pathSegments();
        File file = new File(dir, segments.get(segments.size() - 1));
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(httpUrl).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                sink.writeAll(response.body().source());
            }
        }
        return file;
    }
}
