/*
 * Stand-in for the SDK's game server, which can't be had here: real HTTP on this machine.
 * Login verify succeeds with the playerId it is sent and refuses one without; each order request
 * gets a new order number, which it remembers; a pay notify is answered "consume" when its
 * purchase data carries one of those numbers as developerPayload, else "fail".
 * The order numbers it created are kept in ORDERS_FILE, one a line, and read when it starts, so a
 * restart forgets none; the next number follows the last one, so none is reused.
 * Start: java -cp target/classes com.pritatix.server.SdkServerStandIn [port]   (default 18480)
 */
package com.pritatix.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SdkServerStandIn {
    public static final int DEFAULT_PORT = 18480;
    /** Under target/, so that a clean build starts afresh. */
    private static final Path ORDERS_FILE = Paths.get("target", "sdk-server-orders.txt");
    private static final Pattern PAYLOAD = Pattern.compile("\"developerPayload\"\\s*:\\s*\"([^\"]*)\"");
    private final HttpServer server;
    private final AtomicLong nextOrder = new AtomicLong(1000);
    private final Set<String> orders = ConcurrentHashMap.newKeySet();
    /** The login verify requests, as their form fields. */
    public final List<Map<String, String>> logins = new CopyOnWriteArrayList<>();

    public SdkServerStandIn(int port) throws IOException {
        if (Files.exists(ORDERS_FILE)) {
            List<String> kept = Files.readAllLines(ORDERS_FILE, StandardCharsets.UTF_8);
            orders.addAll(kept);
            if (!kept.isEmpty()) {
                nextOrder.set(Long.parseLong(kept.get(kept.size() - 1).substring(1)));
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = read(exchange.getRequestBody());
        String answer;
        if (path.contains("phone_login_verify")) {
            Map<String, String> form = form(body);
            logins.add(form);
            String playerId = form.get("playerId");
            answer = playerId == null || playerId.isEmpty() ? "{\"code\":1,\"msg\":\"no playerId\"}"
                    : "{\"code\":0,\"data\":{\"userId\":\"" + playerId + "\"}}";
        } else if (path.contains("order_create")) {
            String order = newOrder();
            answer = "{\"code\":0,\"data\":{\"pritatixNo\":\"" + order + "\"}}";
        } else if (path.equals("/notify/huawei_client_notify") || path.contains("huaweiClientPayNotify")) {
            Matcher payload = PAYLOAD.matcher(body);
            answer = payload.find() && orders.contains(payload.group(1)) ? "consume" : "fail";
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        System.out.println("server " + path + " <- " + body + " -> " + answer);
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized String newOrder() throws IOException {
        String order = "P" + nextOrder.incrementAndGet();
        Files.createDirectories(ORDERS_FILE.getParent());
        Files.write(ORDERS_FILE, List.of(order), StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        orders.add(order);
        return order;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(pair.substring(0, eq).trim(), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        new SdkServerStandIn(port).start();
        System.out.println("SDK server stand-in on http://127.0.0.1:" + port);
    }
}
