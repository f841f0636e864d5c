/*
 * Stand-in for the Agora RTM SDK's ResultCallback: told whether a request (login, join, send)
 * succeeded.
 */
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
