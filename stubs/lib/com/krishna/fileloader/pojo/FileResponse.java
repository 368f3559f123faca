// Stand-in for File-Loader (com.github.kk121:File-Loader:1.2), not served here: a finished download.
package com.krishna.fileloader.pojo;

/**
 * Carries what the download produced, the saved file for asFile.
 */
public class FileResponse<T> {
    private final T body;

    public FileResponse(T body) {
        this.body = body;
    }

    public T getBody() {
        return body;
    }
}
