/*
 * Sends one HTTP GET or POST with Apache HttpClient and returns an l1llI1ll holding the status
 * code, body bytes and response headers. The request is built first, headers are copied onto it,
 * and then it is executed and read. Failures become an lI1IIIII with a numeric code: 5 for a
 * method other than 0 or 1, 7 when the request constructor rejects the URL, 4 for protocol errors
 * and 3 for other I/O errors. SSL peer errors are handed to lI1l11Il instead.
 */
package com.netease.mpay.ps.codescanner.ll11IIlI;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

/*
 使用apache httpclient实现http请求发送
 */
public class HttpClientTransport extends lIIlI11I {
    // method: 1 为 POST，0 为 GET
    @Override
    protected l1llI1ll lI1l11Il(int method, String url, HashMap headers, byte[] body, int connectionTimeout, int readTimeout) {
        // Each call builds its own client from these params, so the connect and read timeouts
        // apply to this request only and no connection is shared between calls; the client is
        // shut down once the call ends.
        BasicHttpParams params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params, connectionTimeout);
        HttpConnectionParams.setSoTimeout(params, readTimeout);
        HttpClient client = new DefaultHttpClient(params);
        HttpUriRequest reqst;
        try {
            if (method == 1) {
                HttpPost post = new HttpPost(url);
                // 设置请求数据
                if (body != null && body.length != 0) {
                    // A null or empty body leaves the POST without an entity.
                    post.setEntity(new ByteArrayEntity(body));
                }

                reqst = post;
            } else if (method == 0) {
                reqst = new HttpGet(url);
            } else {
                throw new lI1IIIII(5, method + " is not a valid request method");
            }
        } catch (IllegalArgumentException e) {
            // 当url中含有非法字符时，httpclient请求会失败
            throw new lI1IIIII(7, "Illegal character in url address: " + url);
        }

        // 设置请求头
        if (headers != null && headers.size() > 0) {
            // Keys and values are cast to String, so a non-String entry throws ClassCastException;
            // setHeader replaces any header of the same name already set.
            Iterator iter = headers.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                reqst.setHeader((String) entry.getKey(), (String) entry.getValue());
            }
        }

        // SSLPeerUnverifiedException is a subtype of IOException, so its catch must stay before
        // the IOException one or SSL failures would come back as code 3.
        try {
            HttpResponse res = client.execute(reqst);
            int statusCode = res.getStatusLine().getStatusCode();
            // A response with no body, such as 204, has no entity and gives null data.
            InputStream in = res.getEntity() == null ? null : res.getEntity().getContent();
            byte[] data = null;
            if (in != null) {
                data = lllI11I1.lI1l11Il(in);
            }
            l1llI1ll resp = new l1llI1ll();
            resp.lI1l11Il = statusCode;
            resp.ll11IIlI = data;
            resp.lI1IIIII = new HashMap<String, String>();
            // Stored in a HashMap keyed by name, so when a header repeats, such as several
            // Set-Cookie lines, only the last value is kept.
            Header[] hs = res.getAllHeaders();
            for (Header h : hs) {
                resp.lI1IIIII.put(h.getName(), h.getValue());
            }

            return resp;
        } catch (ClientProtocolException e) {
            // Http协议错误
            throw new lI1IIIII(4, e.getMessage());
        } catch (SSLPeerUnverifiedException e) {
            // ssl握手时发生错误
            throw lI1l11Il(e);
        } catch (IOException e) {
            // 正常网络错误
            throw new lI1IIIII(3, e.getMessage());
        } finally {
            // Runs after the body has been read into a byte array, so closing connections does not
            // cut the read short; it also runs on every error path.
            client.getConnectionManager().shutdown();
        }
    }

}
