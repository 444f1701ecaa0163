/*
 * Declares a String fetch wrapped in i_2, a refresh that may throw IOException, and token access
 * and release.
 */
package app.async;

import j5.i_2;

import java.io.IOException;

public interface AsyncFetcher
{
    i_2<String> fetchAsync();

    void refresh() throws IOException;

    String getToken();

    void release();
}
