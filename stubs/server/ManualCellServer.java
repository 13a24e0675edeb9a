// Stand-in for the app's server, which can't be had: serves the app's endpoints
// on localhost for development and tests. Run: java stubs/server/ManualCellServer.java
package server;

import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;

public class ManualCellServer {
    static final String DIR = "stubs/server/";

    public static HttpServer start() throws IOException {
        Properties p = new Properties();
        try (Reader r = Files.newBufferedReader(Path.of(DIR + "server.properties"))) { p.load(r); }
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(p.getProperty("port"))), 0);
        Set<String> devices = new HashSet<>();
        s.createContext("/", x -> {
            Map<String, String> f = form(x);
            String r;
            switch (x.getRequestURI().getPath()) {
                case "/contador_de_usuarios/contador.php" -> {
                    synchronized (devices) { devices.add(f.getOrDefault("id_device", "")); r = "" + devices.size(); }
                }
                case "/dados.php" -> r = busca(f.getOrDefault("user_query", ""), f.getOrDefault("spinner_select", ""));
                case "/pagamento/validar_chave.php" -> r = "{\"error\": \"Chave inválida\"}";
                case "/pagamento/contato.php" -> r = p.getProperty("contato");
                default -> r = null;
            }
            byte[] b = (r == null ? "Não encontrado" : r).getBytes(StandardCharsets.UTF_8);
            x.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            x.sendResponseHeaders(r == null ? 404 : 200, b.length);
            try (OutputStream o = x.getResponseBody()) { o.write(b); }
        });
        s.start();
        return s;
    }

    static String busca(String q, String marca) throws IOException {
        List<String> m = new ArrayList<>();
        for (String l : Files.readAllLines(Path.of(DIR + "esquemas.txt"))) {
            String[] c = l.split("\\|", 2);
            if (c.length == 2 && c[0].equalsIgnoreCase(marca.trim())
                    && c[1].toLowerCase(Locale.ROOT).contains(q.trim().toLowerCase(Locale.ROOT))) m.add(q(c[1]));
        }
        return m.isEmpty() ? "{\"error\": \"Esquema não encontrado\"}"
                : "{\"sucesso\": " + q("[" + String.join(",", m) + "]") + "}";
    }

    static String q(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static Map<String, String> form(HttpExchange x) throws IOException {
        String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> f = new HashMap<>();
        for (String kv : body.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) f.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return f;
    }

    public static void main(String[] a) throws IOException {
        HttpServer s = start();
        System.out.println("ManualCellServer em http://" + s.getAddress().getHostString() + ":" + s.getAddress().getPort() + "/");
    }
}
