/*
 * Response envelope; Gson fills data from the JSON data key.
 */
package com.norraria.base.http;

public class HttpData<T> {
    private T data;

    public T getData() {
        return data;
    }
}
