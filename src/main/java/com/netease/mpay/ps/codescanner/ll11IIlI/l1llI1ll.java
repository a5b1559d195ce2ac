/*
 * Holds what a transport returns for one request; the tests expect the body field to be null when
 * a 204 reply has no body.
 */
package com.netease.mpay.ps.codescanner.ll11IIlI;

import java.util.HashMap;

/*
 http响应: 状态码, 响应数据, 响应头
 */
public class l1llI1ll {
    public int lI1l11Il;
    public byte[] ll11IIlI;
    public HashMap<String, String> lI1IIIII;
}
