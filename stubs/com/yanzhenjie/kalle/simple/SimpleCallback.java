// Part of the stand-in for Kalle (com.yanzhenjie.kalle, not served): receives a request's answer
// on the main thread, its body parsed from JSON into V. An exception (no connection, a body that
// does not parse) arrives as a failed response carrying the exception's message.
package com.yanzhenjie.kalle.simple;

public abstract class SimpleCallback<V> {

    public void onStart() {
    }

    public abstract void onResponse(SimpleResponse<V, String> response);

    public void onException(Exception e) {
        onResponse(new SimpleResponse<>(null, e.getMessage() == null ? e.toString() : e.getMessage()));
    }

    public void onEnd() {
    }
}
