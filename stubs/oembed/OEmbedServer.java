package oembed;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import seed.Seed;

/**
 * Stand-in for YouTube's oEmbed endpoint (a server): GET /oembed?url=<link>&format=json answers
 * {"title": ...} for a link whose video id (after "v=" or "youtu.be/") the seed file's "oembed"
 * part lists, 404 for others. It listens where http.proxyHost and http.proxyPort point, so the
 * app's requests to http://www.youtube.com/ reach it.
 */
public final class OEmbedServer {

    public static HttpServer start() throws IOException {
        final Map<String, Object> titles = Seed.part("oembed");
        HttpServer server = HttpServer.create(new InetSocketAddress(System.getProperty("http.proxyHost"),
                Integer.getInteger("http.proxyPort")), 0);
        server.createContext("/oembed", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Object title = null;
                String query = exchange.getRequestURI().getRawQuery();
                for (String parameter : query == null ? new String[0] : query.split("&")) {
                    if (parameter.startsWith("url=")) {
                        String link = URLDecoder.decode(parameter.substring(4), "UTF-8");
                        String[] id = link.split("v=|youtu\\.be/");
                        title = id.length > 1 ? titles.get(id[1].split("[&?#]")[0]) : null;
                    }
                }
                byte[] body = new Gson().toJson(Collections.singletonMap("title", title)).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(title == null ? 404 : 200, title == null ? -1 : body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    if (title != null) {
                        out.write(body);
                    }
                }
            }
        });
        server.start();
        return server;
    }
}
