/*
 * Runs HttpClientTransport against a local JDK HttpServer. It checks that status, body and headers
 * come back in the response holder, and that each kind of failure surfaces as the coded exception
 * with its own code.
 */
package com.netease.mpay.ps.codescanner.ll11IIlI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HttpClientTransportTest {
	private HttpServer server;
	private String base;

	@Before
	public void startServer() throws IOException {
		// Port 0 lets the system pick a free port, which is read back into base after start.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Answers with the method and body, and X-Req as Echo.
		server.createContext("/echo", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				// Echoes the method and the request body, e.g. a POST with a=1 gives POST:a=1, so
				// the test sees that both arrived.
				byte[] body = (ex.getRequestMethod() + ":" + new String(lllI11I1.lI1l11Il(ex.getRequestBody()), "UTF-8")).getBytes("UTF-8");
				// String.valueOf turns a missing X-Req header into the text null instead of
				// failing.
				ex.getResponseHeaders().set("Echo", String.valueOf(ex.getRequestHeaders().getFirst("X-Req")));
				// A non-200 code shows that the status is passed through, not assumed.
				ex.sendResponseHeaders(201, body.length);
				ex.getResponseBody().write(body);
				ex.close();
			}
		});
		server.createContext("/empty", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				// Length -1 sends no body, which the test expects to see as a null body.
				ex.sendResponseHeaders(204, -1);
				ex.close();
			}
		});
		server.createContext("/slow", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				try {
					// Sleeps past the 200 ms read timeout used in the timeout case.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
				ex.close();
			}
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		// Stops with no delay, so each test gets its own server.
		server.stop(0);
	}

	private static l1llI1ll request(int method, String url, HashMap headers, byte[] body, int readTimeout) {
		// The connection timeout is fixed at 2000 ms; only the read timeout varies.
		return new HttpClientTransport().lI1l11Il(method, url, headers, body, 2000, readTimeout);
	}

	private static void assertCode(int code, int method, String url, int readTimeout) {
		try {
			request(method, url, null, null, readTimeout);
			// Reached only when no exception was thrown.
			fail("expected code " + code);
		} catch (lI1IIIII e) {
			assertEquals(code, e.lI1l11Il);
		}
	}

	@Test
	public void getAndPostWithHeaders() throws Exception {
		HashMap<String, String> headers = new HashMap<String, String>();
		headers.put("X-Req", "abc");

		l1llI1ll get = request(0, base + "/echo", headers, null, 2000);
		assertEquals(201, get.lI1l11Il);
		assertEquals("GET:", new String(get.ll11IIlI, "UTF-8"));
		assertEquals("abc", get.lI1IIIII.get("Echo"));

		l1llI1ll post = request(1, base + "/echo", headers, "a=1".getBytes("UTF-8"), 2000);
		assertEquals("POST:a=1", new String(post.ll11IIlI, "UTF-8"));
		assertEquals("abc", post.lI1IIIII.get("Echo"));

		l1llI1ll empty = request(0, base + "/empty", null, null, 2000);
		assertEquals(204, empty.lI1l11Il);
		assertNull(empty.ll11IIlI);
	}

	@Test
	public void failuresAreCodedExceptions() {
		// Method 2 is neither GET nor POST, and is expected to give code 5.
		assertCode(5, 2, base + "/echo", 2000);
		// A space in the path makes the URL invalid, which is expected to give code 7.
		assertCode(7, 0, base + "/a b", 2000);
		// An empty host is expected to give code 4.
		assertCode(4, 0, "http:///no-host", 2000);
		// A 200 ms read timeout against the handler's 1 s sleep is expected to give code 3.
		assertCode(3, 0, base + "/slow", 200);
	}
}
