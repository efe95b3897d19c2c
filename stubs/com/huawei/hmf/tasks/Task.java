/* Stand-in for Huawei HMS Core, which no registry serves: only what this project calls. */
package com.huawei.hmf.tasks;

import java.util.ArrayList;
import java.util.List;

/** A finished or pending result; listeners added after it finished still hear it. */
public class Task<T> {
    private final List<OnSuccessListener<? super T>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public static <T> Task<T> forResult(T result) {
        Task<T> task = new Task<>();
        task.setResult(result);
        return task;
    }

    public static <T> Task<T> forException(Exception e) {
        Task<T> task = new Task<>();
        task.setException(e);
        return task;
    }

    public void setResult(T value) {
        result = value;
        complete = true;
        for (OnSuccessListener<? super T> listener : successListeners) {
            listener.onSuccess(value);
        }
    }

    public void setException(Exception e) {
        exception = e;
        complete = true;
        for (OnFailureListener listener : failureListeners) {
            listener.onFailure(e);
        }
    }

    /**
     * Listeners run at once on the calling thread, either here or in setResult. An HMS Task calls
     * listeners added without an executor on the main thread.
     */
    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        successListeners.add(listener);
        if (complete && exception == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        failureListeners.add(listener);
        if (complete && exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }
}
