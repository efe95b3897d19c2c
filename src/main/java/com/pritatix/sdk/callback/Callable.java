/*
 * A one-method callback that receives a single result, such as an answer string.
 */
package com.pritatix.sdk.callback;

public interface Callable<T> {
    void call(T object);
}
