/*
 * An unchecked error that a transport throws, so callers catch it by type and branch on its
 * numeric code field.
 */
package com.netease.mpay.ps.codescanner.ll11IIlI;

/*
 http请求错误: 错误码与错误信息
 */
public class lI1IIIII extends RuntimeException {
    public final int lI1l11Il;

    public lI1IIIII(int code, String message) {
        super(message);
        lI1l11Il = code;
    }
}
