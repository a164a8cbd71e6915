/*
 * Its single abstract method lets a lambda or method reference implement it.
 */
package app.callback;

import java.util.List;

/**
 * 定义回调接口
 */
public interface ScanCallback {
    int onScan(int a, int b, boolean flag, List<String> names);
}
