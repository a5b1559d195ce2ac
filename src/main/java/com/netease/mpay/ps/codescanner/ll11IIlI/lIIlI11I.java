/*
 * Subclasses implement the single abstract send method, which returns the response holder. The
 * helper turns a failed TLS peer check into the coded error with code 6, which callers read from
 * its code field.
 */
package com.netease.mpay.ps.codescanner.ll11IIlI;

import java.util.HashMap;

import javax.net.ssl.SSLPeerUnverifiedException;

/*
 http请求发送的基类
 */
public abstract class lIIlI11I {
    // method: 1 为 POST，0 为 GET
    protected abstract l1llI1ll lI1l11Il(int method, String url, HashMap headers, byte[] body, int connectionTimeout, int readTimeout);

    // ssl握手时发生错误，错误码为 6
    protected lI1IIIII lI1l11Il(SSLPeerUnverifiedException e) {
        // The message keeps the exception's own text after a fixed prefix.
        return new lI1IIIII(6, "SSL peer unverified: " + e.getMessage());
    }
}
