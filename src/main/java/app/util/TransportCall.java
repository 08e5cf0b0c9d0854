/*
 * Contract of nine methods, some taking an HttpRequest or an okhttp3.Response and some returning
 * transport objects. Implementations define the behavior and the order of calls.
 */
package app.util;

import app.common.HttpRequest;

import J9.v_2;

import N9.k_2;

import X9.w_2;

public interface TransportCall {
    void cancel();

    v_2 getReader(boolean enabled);

    k_2 getSettings();

    long getWindowSize(okhttp3.Response response);

    void writeHeaders(HttpRequest request);

    w_2 newStream(okhttp3.Response response);

    X9.v_2 writeData(HttpRequest request, long length);

    void flush();

    void start();
}
