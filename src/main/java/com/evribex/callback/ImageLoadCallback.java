/*
 * Hooks for one image load: its start, its completion or an error.
 */
package com.evribex.callback;

public interface ImageLoadCallback {
    void onStart();

    void onComplet();

    void onError();
}
