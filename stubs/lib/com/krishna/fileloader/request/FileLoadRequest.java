// Stand-in for File-Loader (com.github.kk121:File-Loader:1.2), not served here: the request a callback belongs to.
package com.krishna.fileloader.request;

/**
 * Holds the URL that was asked for.
 */
public class FileLoadRequest {
    private final String url;

    public FileLoadRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
