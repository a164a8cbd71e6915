/*
 * Mutable holder for one ScanCallback reference that any code can replace.
 */
package app.callback;

/**
 * 用于保存当前的回调
 */
public final class CallbackHolder {
    /**
     * Starts null until some code assigns it.
     */
    public ScanCallback callback;
}
