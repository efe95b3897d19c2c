/* Stand-in for Huawei HMS Core, which no registry serves: only what this project calls. */
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
