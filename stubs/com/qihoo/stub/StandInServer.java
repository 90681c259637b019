/*
 * Stands in for 360's servers: the open API (https://openapi.360.cn/user/me, read by
 * SuperSDK.getUserInfo) and the relation server
 * (http://relation.gamebox.360.cn/11/sinaweibo/gettoken, asked by CheckBindSinaWeiboTask).
 * Both listen on 127.0.0.1; the run reaches them through -Djdk.net.hosts.file=stubs/hosts and
 * trusts the self-signed certificate in stubs/360-standin.p12 through -Djavax.net.ssl.trustStore.
 */
package com.qihoo.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer
{
	public static final String KEYSTORE = "stubs/360-standin.p12";
	public static final String PASSWORD = "standin";

	/** Body of the next /11/sinaweibo/gettoken answers; null = no answer (500, empty body). */
	public static volatile String sinaWeiboTokenBody;

	private static boolean started;

	/** Starts both servers once per JVM (per class loader); later calls do nothing. */
	public static synchronized void start()
	{
		if (started)
			return;
		try
		{
			InetAddress loopback = InetAddress.getByName("127.0.0.1");

			KeyStore keyStore = KeyStore.getInstance("PKCS12");
			try (InputStream in = new FileInputStream(KEYSTORE))
			{
				keyStore.load(in, PASSWORD.toCharArray());
			}
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(keyStore, PASSWORD.toCharArray());
			SSLContext ssl = SSLContext.getInstance("TLS");
			ssl.init(kmf.getKeyManagers(), null, null);

			HttpsServer openApi = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
			openApi.setHttpsConfigurator(new HttpsConfigurator(ssl));
			openApi.createContext("/user/me", StandInServer::userMe);

			HttpServer relation = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
			relation.createContext("/11/sinaweibo/gettoken", StandInServer::getToken);

			openApi.start();
			relation.start();
			started = true;
		} catch (IOException e)
		{
			throw new UncheckedIOException(e);
		} catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
	}

	private static void userMe(HttpExchange exchange) throws IOException
	{
		String token = null;
		String query = exchange.getRequestURI().getQuery();
		if (query != null)
			for (String pair : query.split("&"))
				if (pair.startsWith("access_token=") && pair.length() > "access_token=".length())
					token = pair.substring("access_token=".length());
		if (token == null)
		{
			answer(exchange, 400, "{\"error_code\":\"4010201\",\"error\":\"access_token is missing\"}");
			return;
		}
		// Any non-empty token is accepted and always maps to the same made-up user, whose id is
		// the token's hashCode with the sign bit cleared, whereas 360's open API looks up the
		// account the token belongs to.
		String id = String.valueOf(token.hashCode() & 0x7fffffffL);
		answer(exchange, 200, "{\"id\":\"" + id + "\",\"name\":\"user_" + id
				+ "\",\"avatar\":\"http://openapi.360.cn/avatar/" + id + ".jpg\"}");
	}

	private static void getToken(HttpExchange exchange) throws IOException
	{
		String body = sinaWeiboTokenBody;
		if (body == null)
		{
			exchange.sendResponseHeaders(500, -1);
			exchange.close();
			return;
		}
		answer(exchange, 200, body);
	}

	private static void answer(HttpExchange exchange, int code, String body) throws IOException
	{
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
		exchange.sendResponseHeaders(code, bytes.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(bytes);
		}
	}
}
