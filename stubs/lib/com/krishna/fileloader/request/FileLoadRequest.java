// Stand-in for File-Loader (com.github.kk121:File-Loader:1.2), not served here: the request a callback belongs to.
package com.krishna.fileloader.request;

/**
 * Names the download a callback reports on; the app reads nothing from it.
 */
public class FileLoadRequest {
}
