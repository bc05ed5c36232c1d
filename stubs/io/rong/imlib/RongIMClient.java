// Stand-in for the RongCloud IM SDK's RongIMClient: the answer types of RongIM's calls.
package io.rong.imlib;

public class RongIMClient {

    public enum ErrorCode {
        IPC_DISCONNECT("not connected to the IM service");

        private final String message;

        ErrorCode(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }
}
