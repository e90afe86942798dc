/*
 * Small stand-in for RxPaparazzo's Response (com.miguelbcr.ui.rx_paparazzo2.entities), which the Maven
 * registry does not serve: the screen that asked, the result and the activity result code.
 */
package com.miguelbcr.ui.rx_paparazzo2.entities;

public class Response<T, D> {
    private final T targetUI;
    private final D data;
    private final int resultCode;

    public Response(T targetUI, D data, int resultCode) {
        this.targetUI = targetUI;
        this.data = data;
        this.resultCode = resultCode;
    }

    public T targetUI() {
        return targetUI;
    }

    public D data() {
        return data;
    }

    public int resultCode() {
        return resultCode;
    }
}
