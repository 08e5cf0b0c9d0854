// Stand-in for the TV (a device, not rebuilt): answers SSDP searches and serves the TV's HTTP API on loopback, computed from what it receives.
package tv;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A Samsung-style smart TV on its own loopback address: the UPnP description and {@code /api/v2/}
 * over HTTP, and SSDP answers sent from its own UDP socket when the shared {@link SsdpResponder}
 * hears a search. In a test: {@code a = start("Living Room", "127.0.0.2"); b = start("Bedroom",
 * "127.0.0.3"); ssdp = startSsdp("127.0.0.1:1901", List.of(a, b)); ... ssdp.stop(); a.stop(); b.stop();}
 * Alone: {@code java stubs/tv/StandInTv.java [--ssdp host:port] [--http-port N] [--first-ip IP] [name ...]}.
 */
public final class StandInTv {
    static final String DEVICE_TYPE = "urn:samsung.com:device:RemoteControlReceiver:1";
    /** The search targets every TV serves besides its own "uuid:...": the three the app searches for. */
    static final List<String> TARGETS =
            List.of(DEVICE_TYPE, "urn:dial-multiscreen-org:service:dial:1", "upnp:rootdevice");
    static final String SERVER = "SHP, UPnP/1.0, Samsung UPnP SDK/1.0";
    static final String DESCRIPTION_PATH = "/dmr";
    static final String API_PATH = "/api/v2/";

    private final String name, ip, uuid, mac, model = "UE43TU7100";
    private final int httpPort;
    private volatile String powerState = "on";
    private final List<String> log = new CopyOnWriteArrayList<>();
    private final DatagramSocket udp;
    private final HttpServer http;

    private StandInTv(String name, String ip, int httpPort, String uuid, String mac) throws IOException {
        InetAddress address = InetAddress.getByName(ip);
        byte[] octets = address.getAddress();
        this.name = name;
        this.ip = address.getHostAddress();
        this.httpPort = httpPort;
        this.uuid = uuid != null ? uuid : UUID.randomUUID().toString();
        this.mac = mac != null ? mac : String.format("aa:bb:cc:dd:ee:%02x", octets[octets.length - 1] & 0xff);
        udp = new DatagramSocket(null);
        try {
            udp.setReuseAddress(true);
            udp.bind(new InetSocketAddress(address, 0));
            // The JDK opens server sockets with SO_REUSEADDR (not on Windows).
            http = HttpServer.create(new InetSocketAddress(address, httpPort), 0);
        } catch (IOException e) {
            udp.close();
            throw e;
        }
        http.createContext("/", this::serve);
        // Started from a daemon thread, so that the server's dispatcher thread is a daemon too.
        join(daemon("stand-in tv " + name, http::start));
    }

    /** A TV with HTTP on port 8001, a random uuid and the MAC aa:bb:cc:dd:ee:XX, XX the IP's last octet. */
    public static StandInTv start(String name, String ip) {
        return start(name, ip, 8001, null, null);
    }

    /** As {@link #start(String, String)}; a null uuid or mac takes the default. */
    public static StandInTv start(String name, String ip, int httpPort, String uuid, String mac) {
        try {
            return new StandInTv(name, ip, httpPort, uuid, mac);
        } catch (IOException e) {
            throw new UncheckedIOException("stand-in TV " + name + " at " + ip + ":" + httpPort, e);
        }
    }

    /** The SSDP responder on hostPort (one unicast address, not port 1900) answering for the TVs. */
    public static SsdpResponder startSsdp(String hostPort, List<StandInTv> tvs) {
        try {
            return new SsdpResponder(hostPort, tvs);
        } catch (IOException e) {
            throw new UncheckedIOException("SSDP responder at " + hostPort, e);
        }
    }

    public String name() { return name; }
    public String ip() { return ip; }
    public String uuid() { return uuid; }
    public String mac() { return mac; }
    public String location() { return "http://" + ip + ":" + httpPort + DESCRIPTION_PATH; }

    /** Every request received so far, oldest first (a copy). */
    public List<String> log() {
        return List.copyOf(log);
    }

    /** Closes the UDP socket and stops the HTTP server, joining its thread. */
    public void stop() {
        udp.close();
        http.stop(0);
    }

    private void record(String line) {
        log.add(line);
        System.out.println("[tv " + name + "] " + line);
    }

    // SSDP

    /** Answers a search for st heard from a sender: one reply per served target that st names. */
    void answerSearch(String st, InetSocketAddress from) {
        List<String> served = new ArrayList<>(TARGETS);
        served.add("uuid:" + uuid);
        List<String> answered = st.equals("ssdp:all") ? served : served.contains(st) ? List.of(st) : List.of();
        String result = answered.isEmpty() ? "no reply" : answered.size() + " reply" + (answered.size() > 1 ? "s" : "");
        try {
            for (String target : answered) {
                byte[] reply = searchReply(target).getBytes(StandardCharsets.UTF_8);
                udp.send(new DatagramPacket(reply, reply.length, from));
            }
        } catch (IOException e) {
            result = "send failed: " + e.getMessage();
        }
        record("M-SEARCH ST=" + st + " from " + hostPort(from) + " -> " + result);
    }

    private String searchReply(String st) {
        return "HTTP/1.1 200 OK\r\n"
                + "CACHE-CONTROL: max-age=1800\r\n"
                + "EXT:\r\n"
                + "LOCATION: " + location() + "\r\n"
                + "SERVER: " + SERVER + "\r\n"
                + "ST: " + st + "\r\n"
                + "USN: " + (st.startsWith("uuid:") ? st : "uuid:" + uuid + "::" + st) + "\r\n"
                + "Content-Length: 0\r\n\r\n";
    }

    // HTTP

    private void serve(HttpExchange exchange) throws IOException {
        String[] reply = switch (exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath()) {
            case "GET " + DESCRIPTION_PATH -> new String[] {"200", "text/xml; charset=\"utf-8\"", description()};
            case "GET " + API_PATH -> new String[] {"200", "application/json; charset=utf-8", details()};
            default -> new String[] {"404", "text/plain; charset=utf-8", "Not Found"};
        };
        record(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " from "
                + hostPort(exchange.getRemoteAddress()) + " -> " + reply[0]);
        byte[] bytes = reply[2].getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply[1]);
        exchange.sendResponseHeaders(Integer.parseInt(reply[0]), bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The UPnP device description at {@link #location()}. */
    private String description() {
        return "<?xml version=\"1.0\"?>\n"
                + "<root xmlns=\"urn:schemas-upnp-org:device-1-0\">\n"
                + "  <specVersion><major>1</major><minor>0</minor></specVersion>\n"
                + "  <device>\n"
                + "    <deviceType>" + DEVICE_TYPE + "</deviceType>\n"
                + "    <friendlyName>" + xml(name) + "</friendlyName>\n"
                + "    <manufacturer>Samsung Electronics</manufacturer>\n"
                + "    <manufacturerURL>http://www.samsung.com/sec</manufacturerURL>\n"
                + "    <modelDescription>Samsung TV RCR</modelDescription>\n"
                + "    <modelName>" + xml(model) + "</modelName>\n"
                + "    <modelNumber>1.0</modelNumber>\n"
                + "    <serialNumber>" + mac.replace(":", "").toUpperCase(Locale.ROOT) + "</serialNumber>\n"
                + "    <UDN>uuid:" + uuid + "</UDN>\n"
                + "  </device>\n"
                + "</root>\n";
    }

    /** The TV's details as {@code GET /api/v2/} gives them; every value in "device" is a string. */
    private String details() {
        String id = "uuid:" + uuid;
        String[][] device = {
            {"type", "Samsung SmartTV"}, {"id", id}, {"duid", id}, {"udn", id}, {"name", name},
            {"modelName", model}, {"description", "Samsung DTV RCR"}, {"ip", ip}, {"wifiMac", mac},
            {"networkType", "wireless"}, {"PowerState", powerState}, {"OS", "Tizen"},
            {"TokenAuthSupport", "true"}, {"firmwareVersion", "Unknown"}, {"resolution", "3840x2160"},
            {"countryCode", "GB"}, {"Language", "en_GB"},
        };
        StringBuilder json = new StringBuilder("{\"id\":" + json(id) + ",\"name\":" + json(name)
                + ",\"type\":\"Samsung SmartTV\",\"uri\":" + json("http://" + ip + ":" + httpPort + API_PATH)
                + ",\"version\":\"2.0.25\",\"remote\":\"1.0\",\"device\":{");
        for (int i = 0; i < device.length; i++) {
            json.append(i == 0 ? "" : ",").append(json(device[i][0])).append(':').append(json(device[i][1]));
        }
        return json.append("}}").toString();
    }

    private static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String json(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static String hostPort(InetSocketAddress address) {
        return address.getAddress().getHostAddress() + ":" + address.getPort();
    }

    private static Thread daemon(String name, Runnable body) {
        Thread thread = new Thread(body, name);
        thread.setDaemon(true);
        thread.start();
        return thread;
    }

    private static void join(Thread thread) {
        try {
            thread.join(2000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The shared SSDP socket: hands each M-SEARCH it receives to every TV. */
    public static final class SsdpResponder {
        private final DatagramSocket socket;
        private final List<StandInTv> tvs;
        private final Thread thread;

        private SsdpResponder(String hostPort, List<StandInTv> tvs) throws IOException {
            int colon = hostPort.lastIndexOf(':');
            InetAddress host = InetAddress.getByName(hostPort.substring(0, colon));
            int port = Integer.parseInt(hostPort.substring(colon + 1));
            if (host.isMulticastAddress() || host.isAnyLocalAddress() || host.getHostAddress().endsWith(".255")
                    || port == 1900) {
                throw new IllegalArgumentException("SSDP stand-in: one unicast address, not port 1900: " + hostPort);
            }
            this.tvs = List.copyOf(tvs);
            socket = new DatagramSocket(null);
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(host, port));
            thread = daemon("stand-in ssdp " + hostPort, this::run);
        }

        private void run() {
            byte[] buffer = new byte[8192];
            while (true) {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                try {
                    socket.receive(packet);
                } catch (IOException e) {
                    return; // closed by stop()
                }
                String message = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                InetSocketAddress from = (InetSocketAddress) packet.getSocketAddress();
                String st = searchTarget(message);
                if (st == null) {
                    System.out.println("[ssdp] ignored from " + hostPort(from) + ": " + message.split("\r?\n")[0]);
                }
                for (int i = 0; st != null && i < tvs.size(); i++) {
                    tvs.get(i).answerSearch(st, from);
                }
            }
        }

        /** The ST of an "M-SEARCH * HTTP/1.1" whose MAN is "ssdp:discover", else null. */
        static String searchTarget(String message) {
            String head = message.split("\r?\n\r?\n", 2)[0];
            String st = header(head, "ST");
            boolean search = head.startsWith("M-SEARCH * HTTP/1.1") && header(head, "MAN").equals("\"ssdp:discover\"");
            return search && !st.isEmpty() ? st : null;
        }

        private static String header(String head, String name) {
            Matcher matcher = Pattern.compile("(?im)^" + name + "[ \t]*:(.*)$").matcher(head);
            return matcher.find() ? matcher.group(1).trim() : "";
        }

        /** Closes the socket and joins the receiving thread. */
        public void stop() {
            socket.close();
            join(thread);
        }
    }

    public static void main(String[] args) throws Exception {
        String ssdpAt = "127.0.0.1:1901", firstIp = "127.0.0.2";
        int httpPort = 8001;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--ssdp" -> ssdpAt = args[++i];
                case "--http-port" -> httpPort = Integer.parseInt(args[++i]);
                case "--first-ip" -> firstIp = args[++i];
                default -> {
                    if (args[i].startsWith("--")) throw new IllegalArgumentException("unknown option " + args[i]);
                    names.add(args[i]);
                }
            }
        }
        if (names.isEmpty()) names.add("Stand-in TV");
        byte[] ip = InetAddress.getByName(firstIp).getAddress(); // the next TV's, counting up
        List<StandInTv> tvs = new ArrayList<>();
        for (String name : names) {
            StandInTv tv = start(name, InetAddress.getByAddress(ip).getHostAddress(), httpPort, null, null);
            tvs.add(tv);
            System.out.println("[tv " + name + "] " + tv.location() + " and http://" + tv.ip() + ":" + httpPort
                    + API_PATH + ", uuid " + tv.uuid() + ", mac " + tv.mac());
            ip[ip.length - 1]++;
        }
        SsdpResponder ssdp = startSsdp(ssdpAt, tvs);
        System.out.println("[ssdp] answering M-SEARCH on " + ssdpAt);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            ssdp.stop();
            tvs.forEach(StandInTv::stop);
        }));
        new CountDownLatch(1).await();
    }
}
