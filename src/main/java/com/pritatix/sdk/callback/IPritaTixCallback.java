package com.pritatix.sdk.callback;

import android.os.Bundle;

/**
 * The game's callback. A success carries the result's Bundle, whose "type" is login, pay, logout
 * or quit.
 */
public interface IPritaTixCallback {
    void onSuccess(Bundle data);

    void onFailed(int code, String msg);
}
