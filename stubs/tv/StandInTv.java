// Stand-in for the TV (a device, not rebuilt): answers SSDP searches, serves the TV's HTTP API, speaks its remote-control channel (ws 8001, wss 8002) and wakes on Wake-on-LAN, on loopback, computed from what it receives.
package tv;

import java.io.*;
import java.math.BigDecimal;
import java.net.*;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.*;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.*;

/**
 * A Samsung-style smart TV on its own loopback address: the UPnP description, {@code /api/v2/} and
 * the REST app launch over HTTP on port 8001 (and over TLS on 8002), the remote-control WebSocket
 * channel on both, and SSDP answers sent from its own UDP socket when the shared {@link
 * SsdpResponder} hears a search; the shared {@link WolListener} turns it on from standby. In a test:
 * {@code a = start("Living Room", "127.0.0.2"); b = start("Bedroom", "127.0.0.3", Mode.BLOCK); ssdp =
 * startSsdp("127.0.0.1:1901", List.of(a, b)); wol = startWol("127.0.0.1", List.of(a, b)); ...
 * ssdp.stop(); wol.stop(); a.stop(); b.stop();} Alone: {@code java stubs/tv/StandInTv.java [--ssdp
 * host:port] [--wol host] [--http-port N] [--first-ip IP] [--mode allow|block|no-answer] [--standby]
 * [--no-token-auth] [name ...]}.
 */
public final class StandInTv {
    /** What happens when a channel opens: the user allows it, blocks it, or the prompt is never answered. */
    public enum Mode { ALLOW, BLOCK, NO_ANSWER }

    static final String DEVICE_TYPE = "urn:samsung.com:device:RemoteControlReceiver:1";
    /** The search targets every TV serves besides its own "uuid:...": the three the app searches for. */
    static final List<String> TARGETS =
            List.of(DEVICE_TYPE, "urn:dial-multiscreen-org:service:dial:1", "upnp:rootdevice");
    static final String SERVER = "SHP, UPnP/1.0, Samsung UPnP SDK/1.0";
    static final String DESCRIPTION_PATH = "/dmr";
    static final String API_PATH = "/api/v2/";
    static final String CHANNEL_PATH = "/api/v2/channels/samsung.remote.control";
    static final String APPS_PATH = "/api/v2/applications/";
    /** The media renderer's AVTransport control address (SOAP). */
    static final String AV_TRANSPORT_PATH = "/upnp/control/AVTransport1";
    static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";
    /** The apps a TV starts with, appId to name: YouTube, Netflix, Prime Video. */
    static final Map<String, String> DEFAULT_APPS = ordered("111299001912", "YouTube", "3201907018807", "Netflix",
            "3201910019365", "Prime Video");
    private static final SecureRandom RANDOM = new SecureRandom();
    private static SSLContext tls; // made once per JVM, guarded by StandInTv.class

    private final String name, ip, uuid, mac, model = "UE43TU7100";
    private final int httpPort;
    private volatile Mode mode = Mode.ALLOW;
    private volatile boolean on = true, tokenAuth = true, stopped;
    private volatile String token;
    private volatile Map<String, String> apps = DEFAULT_APPS;
    /** The renderer's media: the URI and DIDL-Lite metadata the last SetAVTransportURI gave. */
    private volatile String mediaUri, mediaMetadata = "";
    private final List<String> log = new CopyOnWriteArrayList<>();
    private final Set<Socket> sockets = ConcurrentHashMap.newKeySet();
    private final Set<Channel> clients = ConcurrentHashMap.newKeySet();
    private final DatagramSocket udp;
    private final ServerSocket plain, secure;
    private final Thread plainThread, secureThread;

    private StandInTv(String name, String ip, int httpPort, String uuid, String mac) throws IOException {
        InetAddress address = InetAddress.getByName(ip);
        byte[] octets = address.getAddress();
        this.name = name;
        this.ip = address.getHostAddress();
        this.httpPort = httpPort;
        this.uuid = uuid != null ? uuid : UUID.randomUUID().toString();
        this.mac = mac != null ? mac : String.format("aa:bb:cc:dd:ee:%02x", octets[octets.length - 1] & 0xff);
        udp = new DatagramSocket(null);
        ServerSocket http = null;
        try {
            udp.setReuseAddress(true);
            udp.bind(new InetSocketAddress(address, 0));
            http = bind(new ServerSocket(), address, httpPort);
            secure = bind(tlsContext().getServerSocketFactory().createServerSocket(), address, httpPort + 1);
        } catch (IOException e) {
            udp.close();
            closeQuietly(http);
            throw e;
        }
        plain = http;
        plainThread = daemon("stand-in tv " + name + " :" + httpPort, () -> accept(plain, false));
        secureThread = daemon("stand-in tv " + name + " :" + (httpPort + 1), () -> accept(secure, true));
    }

    /** A TV with HTTP on port 8001 and TLS on 8002, a random uuid, the MAC aa:bb:cc:dd:ee:XX (XX the IP's last octet), mode ALLOW. */
    public static StandInTv start(String name, String ip) {
        return start(name, ip, 8001, null, null);
    }

    /** As {@link #start(String, String)} with the given mode. */
    public static StandInTv start(String name, String ip, Mode mode) {
        StandInTv tv = start(name, ip);
        tv.mode(mode);
        return tv;
    }

    /** As {@link #start(String, String)}; TLS on httpPort + 1; a null uuid or mac takes the default. */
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

    /** The Wake-on-LAN listener on host:55000, and on host:7 and host:9 where those can be bound. */
    public static WolListener startWol(String host, List<StandInTv> tvs) {
        try {
            return new WolListener(host, tvs);
        } catch (IOException e) {
            throw new UncheckedIOException("Wake-on-LAN listener at " + host + ":55000", e);
        }
    }

    public String name() { return name; }
    public String ip() { return ip; }
    public String uuid() { return uuid; }
    public String mac() { return mac; }
    public String location() { return "http://" + ip + ":" + httpPort + DESCRIPTION_PATH; }
    public Mode mode() { return mode; }
    public void mode(Mode mode) { this.mode = mode; }
    public boolean isOn() { return on; }
    /** The token issued to TLS clients, or null before the first one was allowed. */
    public String token() { return token; }
    /** With token auth off (default on) the plain channel on 8001 connects without a token. */
    public void tokenAuth(boolean tokenAuth) { this.tokenAuth = tokenAuth; }
    /** The installed apps, appId to name, in order (default {@link #DEFAULT_APPS}). */
    public void apps(Map<String, String> apps) { this.apps = Collections.unmodifiableMap(new LinkedHashMap<>(apps)); }

    private static Map<String, String> ordered(String... idsAndNames) {
        Map<String, String> apps = new LinkedHashMap<>();
        for (int i = 0; i < idsAndNames.length; i += 2) apps.put(idsAndNames[i], idsAndNames[i + 1]);
        return Collections.unmodifiableMap(apps);
    }

    /** Turns the TV on or to standby, logging {@code POWER on} or {@code POWER standby}. */
    public void power(boolean on) {
        this.on = on;
        record("POWER " + (on ? "on" : "standby"));
    }

    /** Drops every open remote channel, as a TV whose network blinked does. */
    public void dropChannels() {
        clients.forEach(client -> closeQuietly(client.socket));
    }

    /** Every request received so far, oldest first (a copy). */
    public List<String> log() {
        return List.copyOf(log);
    }

    /**
     * Closes the UDP socket, both server sockets and every open connection, and joins the accepting
     * threads (a port is free only once its blocked accept has returned).
     */
    public void stop() {
        stopped = true;
        udp.close();
        closeQuietly(plain);
        closeQuietly(secure);
        sockets.forEach(StandInTv::closeQuietly);
        join(plainThread);
        join(secureThread);
    }

    private void record(String line) {
        log.add(line);
        System.out.println("[tv " + name + "] " + line);
    }

    // SSDP

    /** Answers a search for st heard from a sender: one reply per served target that st names (none in standby). */
    void answerSearch(String st, InetSocketAddress from) {
        List<String> served = new ArrayList<>(TARGETS);
        served.add("uuid:" + uuid);
        List<String> answered = !on ? List.of() : st.equals("ssdp:all") ? served : served.contains(st) ? List.of(st) : List.of();
        String result = !on ? "no reply (standby)" : answered.isEmpty() ? "no reply"
                : answered.size() + " reply" + (answered.size() > 1 ? "s" : "");
        try {
            // Every reply goes out at once, one after another, and the search's MX header is never
            // read. A UPnP device answering a multicast M-SEARCH instead waits a random delay of
            // up to MX seconds before it replies.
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
                // a DIAL server names the MAC that wakes it (DIAL 2.1)
                + (st.contains(":dial:") ? "WAKEUP: MAC=" + mac + ";Timeout=10\r\n" : "")
                + "Content-Length: 0\r\n\r\n";
    }

    // HTTP on 8001 and 8002: one thread per connection, one request per connection (or the channel)

    private void accept(ServerSocket server, boolean secured) {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                sockets.add(socket);
                if (stopped) closeQuietly(socket);
                daemon("stand-in tv " + name + " connection", () -> serve(socket, secured));
            } catch (IOException e) {
                // closed by stop(), or one failed accept
            }
        }
    }

    private void serve(Socket socket, boolean secured) {
        String from = hostPort((InetSocketAddress) socket.getRemoteSocketAddress());
        try (socket) {
            socket.setSoTimeout(10_000);
            InputStream in = new BufferedInputStream(socket.getInputStream());
            OutputStream out = new BufferedOutputStream(socket.getOutputStream());
            String[] request = line(in).split(" ");
            Map<String, String> headers = new HashMap<>(); // names in lower case
            for (String header = line(in); !header.isEmpty(); header = line(in)) {
                int colon = header.indexOf(':');
                if (colon > 0) headers.put(header.substring(0, colon).trim().toLowerCase(Locale.ROOT), header.substring(colon + 1).trim());
            }
            // Only a Content-Length body is read, and at most 1 MiB of it. A chunked request body
            // is not decoded here, although an HTTP/1.1 server must accept the chunked transfer
            // coding.
            byte[] content = in.readNBytes(Math.min(Integer.parseInt(headers.getOrDefault("content-length", "0")), 1 << 20));
            String method = request[0], target = request.length == 3 ? request[1] : "", key = headers.get("sec-websocket-key");
            String path = target.split("\\?", 2)[0], query = target.contains("?") ? target.split("\\?", 2)[1] : "";
            // The upgrade is accepted on the Upgrade header and a Sec-WebSocket-Key alone.
            // Sec-WebSocket-Version and the Connection header are not checked, whereas RFC 6455
            // has a server refuse a handshake whose version it does not support.
            if (method.equals("GET") && path.equals(CHANNEL_PATH) && "websocket".equalsIgnoreCase(headers.get("upgrade")) && key != null) {
                new Channel(socket, in, out, secured, from).run(query, key);
                return;
            }
            String[] reply = method.equals("POST") && path.equals(AV_TRANSPORT_PATH)
                    ? avTransport(headers.getOrDefault("soapaction", ""), new String(content, StandardCharsets.UTF_8)) : route(method, path);
            record(method + " " + target + " from " + from + " -> " + reply[0]);
            byte[] body = reply[2].getBytes(StandardCharsets.UTF_8);
            String reason = reply[0].equals("200") ? "OK" : reply[0].equals("400") ? "Bad Request"
                    : reply[0].equals("500") ? "Internal Server Error" : "Not Found";
            out.write(("HTTP/1.1 " + reply[0] + " " + reason + "\r\nContent-Type: " + reply[1] + "\r\nContent-Length: "
                    + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.write(body);
            out.flush();
        } catch (SSLException e) {
            record("wss connection from " + from + " failed: " + e.getMessage());
        } catch (IOException | RuntimeException e) {
            // the client went away, a malformed request, or stop()
        } finally {
            sockets.remove(socket);
        }
    }

    private String[] route(String method, String path) {
        String xml = "text/xml; charset=\"utf-8\"", json = "application/json; charset=utf-8", text = "text/plain; charset=utf-8";
        if (method.equals("GET") && path.equals(DESCRIPTION_PATH)) return new String[] {"200", xml, description()};
        if (method.equals("GET") && path.equals(API_PATH)) return new String[] {"200", json, details()};
        if (path.equals(CHANNEL_PATH)) return new String[] {"400", text, "WebSocket upgrade expected"};
        if (path.startsWith(APPS_PATH) && List.of("GET", "POST", "PUT").contains(method)) {
            String appId = path.substring(APPS_PATH.length());
            int code = launch(appId, "REST " + method);
            return new String[] {String.valueOf(code), json, code == 200
                    ? "{\"id\":" + json(appId) + ",\"name\":" + json(apps.get(appId)) + ",\"running\":true,\"visible\":true}"
                    : "{\"code\":404,\"message\":\"Not Found\"}"};
        }
        return new String[] {"404", text, "Not Found"};
    }

    /** One header line without its CRLF, ISO-8859-1. */
    private static String line(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0 || line.length() > 16384) throw new EOFException("request head");
            if (c != '\r') line.append((char) c);
        }
        return line.toString();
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
                + "    <serviceList>\n"
                + "      <service><serviceType>" + AV_TRANSPORT + "</serviceType><serviceId>urn:upnp-org:serviceId:AVTransport</serviceId>"
                + "<controlURL>" + AV_TRANSPORT_PATH + "</controlURL><eventSubURL>/upnp/event/AVTransport1</eventSubURL>"
                + "<SCPDURL>/dmr/AVTransport1.xml</SCPDURL></service>\n"
                + "    </serviceList>\n"
                + "  </device>\n"
                + "</root>\n";
    }

    /** The TV's details as {@code GET /api/v2/} gives them; every value in "device" is a string. */
    private String details() {
        String id = "uuid:" + uuid;
        String[][] device = {
            {"type", "Samsung SmartTV"}, {"id", id}, {"duid", id}, {"udn", id}, {"name", name},
            {"modelName", model}, {"description", "Samsung DTV RCR"}, {"ip", ip}, {"wifiMac", mac},
            {"networkType", "wireless"}, {"PowerState", on ? "on" : "standby"}, {"OS", "Tizen"},
            {"TokenAuthSupport", String.valueOf(tokenAuth)}, {"firmwareVersion", "Unknown"}, {"resolution", "3840x2160"},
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

    /**
     * The media renderer's AVTransport actions: SetAVTransportURI keeps the URI and its metadata, Play
     * fetches that URI from the phone (with a Range request for a video item), Stop stops; each is
     * logged as {@code AVTransport <action> [uri]}; any other action is answered 500.
     */
    private String[] avTransport(String soapAction, String body) {
        String xml = "text/xml; charset=\"utf-8\"", action = soapAction.replace("\"", "");
        action = action.startsWith(AV_TRANSPORT + "#") ? action.substring(AV_TRANSPORT.length() + 1) : "?" + action;
        String uri = mediaUri;
        if (action.equals("SetAVTransportURI")) {
            mediaUri = uri = unxml(element(body, "CurrentURI"));
            mediaMetadata = unxml(element(body, "CurrentURIMetaData"));
        } else if (action.equals("Play") && uri != null) {
            boolean video = mediaMetadata.contains("object.item.videoItem");
            String target = uri;
            daemon("stand-in tv " + name + " fetch", () -> fetch(target, video));
        } else if (!action.equals("Stop") && !action.equals("Play")) {
            record("AVTransport " + action + " -> 500");
            return new String[] {"500", xml, "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body><s:Fault>"
                    + "<faultcode>s:Client</faultcode><faultstring>UPnPError</faultstring></s:Fault></s:Body></s:Envelope>"};
        }
        record("AVTransport " + action + (action.equals("SetAVTransportURI") ? " " + uri : ""));
        return new String[] {"200", xml, "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<s:Body><u:" + action + "Response xmlns:u=\"" + AV_TRANSPORT + "\"/></s:Body></s:Envelope>"};
    }

    /** GETs the media at uri as a renderer does (a video from its start with a Range request); logs the status, type and bytes received. */
    private void fetch(String uri, boolean video) {
        String line = "FETCH " + uri + (video ? " Range bytes=0-" : "");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10_000);
            if (video) connection.setRequestProperty("Range", "bytes=0-");
            int code = connection.getResponseCode();
            try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                long bytes = in == null ? 0 : in.transferTo(OutputStream.nullOutputStream());
                record(line + " -> " + code + " " + connection.getContentType() + " " + bytes + " bytes");
            }
        } catch (IOException e) {
            record(line + " -> failed: " + e);
        }
    }

    /** The text of the first {@code <tag>} in xml (no attributes), or "". */
    private static String element(String xml, String tag) {
        Matcher matcher = Pattern.compile("<(?:\\w+:)?" + tag + ">(.*?)</(?:\\w+:)?" + tag + ">", Pattern.DOTALL).matcher(xml);
        return matcher.find() ? matcher.group(1).trim() : "";
    }

    private static String unxml(String text) {
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
    }

    /** Logs an app launch; 200 when appId is one of the TV's apps, else 404. */
    private int launch(String appId, String via) {
        int code = apps.containsKey(appId) ? 200 : 404;
        record("APP launch " + appId + (via.isEmpty() ? "" : " (" + via + ")") + " -> " + code);
        return code;
    }

    // The remote-control channel (RFC 6455 after the upgrade)

    private final class Channel {
        private final Socket socket;
        private final InputStream in;
        private final OutputStream out;
        private final String scheme, from, id = UUID.randomUUID().toString();
        private final long connectTime = System.currentTimeMillis();
        private String encodedName = "";
        private volatile boolean closeSent;

        Channel(Socket socket, InputStream in, OutputStream out, boolean secured, String from) {
            this.socket = socket;
            this.in = in;
            this.out = out;
            this.scheme = secured ? "wss" : "ws";
            this.from = from;
        }

        void run(String query, String key) throws IOException {
            Map<String, String> params = new HashMap<>();
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1).replace("+", "%2B"), StandardCharsets.UTF_8));
            }
            encodedName = params.getOrDefault("name", "");
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                    + accept(key) + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            socket.setSoTimeout(0);
            Mode mode = StandInTv.this.mode;
            String event = "ms.channel.timeOut", outcome, granted = null;
            boolean allowed = false;
            if (!on) {
                outcome = "timeOut (standby)";
            } else if (mode == Mode.BLOCK) {
                event = "ms.channel.unauthorized";
                outcome = "unauthorized (blocked)";
            } else if (mode == Mode.NO_ANSWER) {
                event = null;
                outcome = "no answer";
            } else if (scheme.equals("ws")) {
                allowed = !tokenAuth;
                outcome = allowed ? "connect (no token auth)" : "timeOut (token auth: plain channel refused)";
            } else {
                allowed = true;
                outcome = grant(params.get("token"));
                granted = token;
            }
            record("channel " + scheme + " from " + from + " name=" + decode(encodedName) + " -> " + outcome);
            if (allowed) {
                clients.add(this);
                text(connectMessage(granted));
            } else if (event != null) {
                text("{\"event\":\"" + event + "\"}");
                close(1000);
            }
            String end;
            try {
                end = read(allowed);
            } catch (IOException e) {
                end = stopped ? "TV stopped" : !on ? "TV in standby" : closeSent ? "closed by the TV" : "connection lost";
            } finally {
                clients.remove(this);
            }
            record("channel " + scheme + " from " + from + " closed: " + end);
        }

        private String connectMessage(String granted) {
            StringBuilder list = new StringBuilder();
            for (Channel client : clients) {
                list.append(list.length() == 0 ? "" : ",").append("{\"id\":").append(json(client.id))
                        .append(",\"connectTime\":").append(client.connectTime).append(",\"deviceName\":")
                        .append(json(client.encodedName)).append(",\"attributes\":{\"name\":")
                        .append(json(client.encodedName)).append("},\"isHost\":false}");
            }
            return "{\"event\":\"ms.channel.connect\",\"data\":{\"id\":" + json(id) + ",\"clients\":[" + list + "]"
                    + (granted == null ? "" : ",\"token\":" + json(granted)) + "}}";
        }

        /** Reads frames until a close; answers pings; hands each text message on. */
        private String read(boolean allowed) throws IOException {
            ByteArrayOutputStream message = new ByteArrayOutputStream();
            int messageOpcode = 0;
            while (true) {
                int b0 = in.read();
                if (b0 < 0) return closeSent ? "closed by the TV" : "connection ended without a close frame";
                int b1 = next(), opcode = b0 & 0x0f;
                long length = b1 & 0x7f;
                if (length == 126) length = (next() << 8) | next();
                else if (length == 127) for (int i = 0; i < 8; i++) length = (length << 8) | next();
                // Only the mask bit and a 16 MiB cap are checked here. Nonzero RSV bits and
                // fragmented or over-long control frames get through, though RFC 6455 has an
                // endpoint fail the connection on each of them (for RSV bits, unless an extension
                // that uses them was negotiated).
                if ((b1 & 0x80) == 0 || length < 0 || length > 1 << 24) {
                    close(1002);
                    return "protocol error (" + ((b1 & 0x80) == 0 ? "unmasked frame" : "frame too long") + ")";
                }
                byte[] mask = in.readNBytes(4), data = in.readNBytes((int) length);
                if (data.length < length) throw new EOFException("frame");
                for (int i = 0; i < data.length; i++) data[i] ^= mask[i & 3];
                if (opcode == 0x8) {
                    int code = data.length >= 2 ? ((data[0] & 0xff) << 8) | (data[1] & 0xff) : 1005;
                    if (!closeSent) frame(0x8, data.length >= 2 ? new byte[] {data[0], data[1]} : new byte[0]);
                    return "client close " + code;
                } else if (opcode == 0x9) {
                    frame(0xA, data);
                } else if (opcode <= 0x2) {
                    if (opcode != 0) {
                        messageOpcode = opcode;
                        message.reset();
                    }
                    message.write(data);
                    if ((b0 & 0x80) == 0) continue;
                    // The text is decoded without a UTF-8 check, so malformed bytes become
                    // replacement characters. RFC 6455 instead has the endpoint fail the
                    // connection on a text message that is not valid UTF-8.
                    if (messageOpcode == 0x1) received(message.toString(StandardCharsets.UTF_8), allowed);
                    else record("BINARY " + message.size() + " bytes");
                } else if (opcode != 0xA) {
                    close(1002);
                    return "protocol error (opcode " + opcode + ")";
                }
            }
        }

        private int next() throws IOException {
            int b = in.read();
            if (b < 0) throw new EOFException("frame");
            return b;
        }

        /** Logs one message from the client and, if the channel is connected, acts on it and answers. */
        private void received(String text, boolean allowed) throws IOException {
            Object message;
            try {
                message = Json.parse(text);
            } catch (RuntimeException e) {
                record("BAD JSON " + text);
                return;
            }
            Object params = get(message, "params");
            String method = str(message, "method"), type = str(params, "TypeOfRemote"), cmd = str(params, "Cmd");
            String event = str(params, "event");
            if ("ms.remote.control".equals(method) && "SendRemoteKey".equals(type)) {
                String key = str(params, "DataOfCmd");
                String power = allowed && !"Release".equals(cmd) ? powerKey(key) : null;
                record("KEY " + key + " " + cmd + (power == null ? "" : " -> " + power));
            } else if ("ms.remote.control".equals(method) && "SendInputString".equals(type)) {
                record("TEXT " + ("base64".equals(str(params, "DataOfCmd")) ? decode(cmd) : cmd));
            } else if ("ms.remote.control".equals(method) && "SendInputEnd".equals(type)) {
                record("TEXT END");
            } else if ("ms.remote.control".equals(method) && "ProcessMouseDevice".equals(type)) {
                Object at = get(params, "Position");
                record("MOUSE " + cmd + ("Move".equals(cmd) ? " " + str(at, "x") + "," + str(at, "y") : ""));
            } else if ("ms.channel.emit".equals(method) && "ed.installedApp.get".equals(event)) {
                record("APPS list");
                if (allowed) text(appList());
            } else if ("ms.channel.emit".equals(method) && "ed.apps.launch".equals(event)) {
                int code = launch(str(get(params, "data"), "appId"), "");
                if (allowed) text("{\"event\":\"ed.apps.launch\",\"from\":\"host\",\"data\":" + code + "}");
            } else {
                record("UNKNOWN " + text);
            }
        }

        private String appList() {
            StringBuilder items = new StringBuilder();
            apps.forEach((appId, title) -> items.append(items.length() == 0 ? "" : ",").append("{\"appId\":")
                    .append(json(appId)).append(",\"name\":").append(json(title)).append(",\"app_type\":2,\"is_lock\":0,\"icon\":")
                    .append(json("/opt/share/webappservice/apps_icon/FirstScreen/" + appId + "/250x250.png")).append('}'));
            return "{\"event\":\"ed.installedApp.get\",\"from\":\"host\",\"data\":{\"data\":[" + items + "]}}";
        }

        private void text(String text) throws IOException {
            frame(0x1, text.getBytes(StandardCharsets.UTF_8));
        }

        /** Sends a close frame with the code and waits (at most 5 s) for the client's. */
        private void close(int code) throws IOException {
            frame(0x8, new byte[] {(byte) (code >> 8), (byte) code});
            closeSent = true;
            socket.setSoTimeout(5000);
        }

        private void frame(int opcode, byte[] data) throws IOException {
            ByteBuffer head = ByteBuffer.allocate(10).put((byte) (0x80 | opcode));
            if (data.length < 126) head.put((byte) data.length);
            else if (data.length < 65536) head.put((byte) 126).putShort((short) data.length);
            else head.put((byte) 127).putLong(data.length);
            synchronized (out) {
                out.write(head.array(), 0, head.position());
                out.write(data);
                out.flush();
            }
        }
    }

    /** A TLS client's token accepted, or the prompt shown and allowed: the kept token handed out, made the first time. */
    private synchronized String grant(String given) {
        if (token != null) return token.equals(given) ? "token accepted" : "allowed again, token " + token;
        token = String.valueOf(10_000_000 + RANDOM.nextInt(90_000_000));
        return "new token " + token;
    }

    /** KEY_POWER toggles, KEY_POWEROFF and KEY_POWERON set; the new state, or null for any other key; in standby no key acts. */
    private synchronized String powerKey(String key) {
        if (!on) return "ignored (standby)";
        if ("KEY_POWER".equals(key)) on = !on;
        else if ("KEY_POWEROFF".equals(key)) on = false;
        else if ("KEY_POWERON".equals(key)) on = true;
        else return null;
        return on ? "on" : "standby";
    }

    /** Sec-WebSocket-Accept for a Sec-WebSocket-Key (RFC 6455 4.2.2). */
    static String accept(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(
                    (key.trim() + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1));
            return Base64.getEncoder().encodeToString(digest);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Base64 of UTF-8 decoded, or the text itself when it is not base64. */
    private static String decode(String base64) {
        try {
            return new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            return String.valueOf(base64);
        }
    }

    /** The JVM's TLS context with a self-signed key made by the JDK's keytool into a temporary PKCS12 store. */
    private static synchronized SSLContext tlsContext() throws IOException {
        if (tls != null) return tls;
        Path dir = Files.createTempDirectory("stand-in-tv");
        Path store = dir.resolve("tv.p12");
        dir.toFile().deleteOnExit();
        store.toFile().deleteOnExit();
        String exe = System.getProperty("os.name").startsWith("Windows") ? "keytool.exe" : "keytool";
        Path keytool = Path.of(System.getProperty("java.home"), "bin", exe); // else beside the running java
        if (!Files.isExecutable(keytool)) keytool = ProcessHandle.current().info().command().map(c -> Path.of(c).resolveSibling(exe)).orElse(Path.of(exe));
        try {
            Process process = new ProcessBuilder(keytool.toString(), "-genkeypair", "-noprompt", "-alias", "tv", "-keyalg", "RSA",
                    "-keysize", "2048", "-validity", "3650", "-dname", "CN=Stand-in TV", "-storetype", "PKCS12",
                    "-keystore", store.toString(), "-storepass", "stand-in", "-keypass", "stand-in")
                    .redirectErrorStream(true).start();
            String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (process.waitFor() != 0) throw new IOException(keytool + " failed: " + output.trim());
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(store)) {
                keys.load(in, "stand-in".toCharArray());
            }
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, "stand-in".toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(factory.getKeyManagers(), null, null);
            return tls = context;
        } catch (GeneralSecurityException e) {
            throw new IOException("TLS key for the stand-in TV", e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("interrupted while making the TLS key", e);
        } finally {
            Files.deleteIfExists(store);
            Files.deleteIfExists(dir);
        }
    }

    private static ServerSocket bind(ServerSocket server, InetAddress address, int port) throws IOException {
        try {
            server.setReuseAddress(true);
            server.bind(new InetSocketAddress(address, port), 50);
            return server;
        } catch (IOException e) {
            server.close();
            throw e;
        }
    }

    private static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) closeable.close();
        } catch (IOException e) {
            // already closed
        }
    }

    private static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String json(String text) {
        return text == null ? "null" : "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static Object get(Object map, String key) {
        return map instanceof Map<?, ?> m ? m.get(key) : null;
    }

    private static String str(Object map, String key) {
        Object value = get(map, key);
        return value == null ? null : value.toString();
    }

    private static String hostPort(InetSocketAddress address) {
        return address.getAddress().getHostAddress() + ":" + address.getPort();
    }

    /** Hands each packet {@code socket} receives (at most {@code size} bytes) to {@code onPacket}, until the socket is closed. */
    private static void receiveEach(DatagramSocket socket, int size, Consumer<DatagramPacket> onPacket) {
        byte[] buffer = new byte[size];
        while (true) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(packet);
            } catch (IOException e) {
                return; // closed by stop()
            }
            onPacket.accept(packet);
        }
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

    /** A small JSON reader: objects as Map, arrays as List, String, BigDecimal, Boolean and null; throws on bad JSON. */
    static final class Json {
        private static final Pattern TOKEN = Pattern.compile(
                "\\s*(?:(-?\\d+(?:\\.\\d+)?(?:[eE][+-]?\\d+)?)|(true|false|null)|\"((?:[^\"\\\\]|\\\\.)*)\"|([\\[\\]{}:,]))");
        private final String text;
        private int at;

        private Json(String text) {
            this.text = text;
        }

        static Object parse(String text) {
            Json json = new Json(text);
            Object value = json.value(json.next());
            if (!text.substring(json.at).isBlank()) throw new IllegalArgumentException("JSON: text after the value");
            return value;
        }

        private Matcher next() {
            Matcher token = TOKEN.matcher(text).region(at, text.length());
            if (!token.lookingAt()) throw new IllegalArgumentException("JSON: unexpected text at " + at);
            at = token.end();
            return token;
        }

        private Object value(Matcher token) {
            if (token.group(1) != null) return new BigDecimal(token.group(1));
            if (token.group(2) != null) return token.group(2).equals("null") ? null : Boolean.valueOf(token.group(2));
            if (token.group(3) != null) return unescape(token.group(3));
            boolean object = token.group(4).equals("{");
            if (!object && !token.group(4).equals("[")) throw new IllegalArgumentException("JSON: value expected at " + at);
            Map<String, Object> map = new LinkedHashMap<>();
            List<Object> list = new ArrayList<>();
            String end = object ? "}" : "]";
            for (Matcher item = next(); !end.equals(item.group(4)); ) {
                if (object && (item.group(3) == null || !":".equals(next().group(4)))) throw new IllegalArgumentException("JSON: key expected");
                if (object) map.put(unescape(item.group(3)), value(next()));
                else list.add(value(item));
                item = next();
                if (",".equals(item.group(4))) item = next();
                else if (!end.equals(item.group(4))) throw new IllegalArgumentException("JSON: ',' or " + end + " expected");
            }
            return object ? map : list;
        }

        private static String unescape(String text) {
            return Pattern.compile("\\\\(u[0-9a-fA-F]{4}|.)").matcher(text).replaceAll(escape -> {
                String e = escape.group(1);
                char c = e.length() == 5 ? (char) Integer.parseInt(e.substring(1), 16)
                        : "bfnrt".contains(e) ? "\b\f\n\r\t".charAt("bfnrt".indexOf(e)) : e.charAt(0);
                return Matcher.quoteReplacement(String.valueOf(c));
            });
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
            receiveEach(socket, 8192, packet -> {
                String message = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                InetSocketAddress from = (InetSocketAddress) packet.getSocketAddress();
                String st = searchTarget(message);
                if (st == null) {
                    System.out.println("[ssdp] ignored from " + hostPort(from) + ": " + message.split("\r?\n")[0]);
                }
                for (int i = 0; st != null && i < tvs.size(); i++) {
                    tvs.get(i).answerSearch(st, from);
                }
            });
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

    /** The shared Wake-on-LAN sockets: a magic packet turns on the TV whose MAC it carries. */
    public static final class WolListener {
        private final List<DatagramSocket> sockets = new ArrayList<>();
        private final List<Thread> threads = new ArrayList<>();
        private final List<StandInTv> tvs;

        private WolListener(String host, List<StandInTv> tvs) throws IOException {
            this.tvs = List.copyOf(tvs);
            InetAddress address = InetAddress.getByName(host);
            for (int port : new int[] {55000, 7, 9}) {
                DatagramSocket socket = new DatagramSocket(null);
                try {
                    socket.bind(new InetSocketAddress(address, port));
                } catch (IOException e) {
                    socket.close();
                    if (port == 55000) throw e;
                    System.out.println("[wol] not listening on " + host + ":" + port + ": " + e.getMessage());
                    continue;
                }
                sockets.add(socket);
                threads.add(daemon("stand-in wol " + host + ":" + port, () -> run(socket, port)));
            }
        }

        private void run(DatagramSocket socket, int port) {
            receiveEach(socket, 1024, packet -> {
                String mac = magicMac(packet.getData(), packet.getLength());
                if (mac == null) {
                    System.out.println("[wol] ignored " + packet.getLength() + " bytes on port " + port + ": not a magic packet");
                    return;
                }
                StandInTv tv = tvs.stream().filter(t -> hex(t.mac).equals(hex(mac))).findFirst().orElse(null);
                if (tv == null) {
                    System.out.println("[wol] WOL magic packet for " + mac + " -> no such TV (port " + port + ")");
                } else {
                    boolean was = tv.on;
                    tv.on = true;
                    tv.record("WOL magic packet for " + tv.mac + " -> on (port " + port + ", was " + (was ? "on" : "standby") + ")");
                }
            });
        }

        /** The MAC of 6 x 0xFF followed by 16 copies of it, as aa:bb:cc:dd:ee:ff, else null. */
        static String magicMac(byte[] data, int length) {
            if (length < 102) return null;
            for (int i = 0; i < 6; i++) if (data[i] != (byte) 0xff) return null;
            for (int i = 12; i < 102; i++) if (data[i] != data[6 + (i - 6) % 6]) return null;
            StringBuilder mac = new StringBuilder();
            for (int i = 6; i < 12; i++) mac.append(i == 6 ? "" : ":").append(String.format("%02x", data[i] & 0xff));
            return mac.toString();
        }

        private static String hex(String mac) {
            return mac.replaceAll("[^0-9A-Fa-f]", "").toLowerCase(Locale.ROOT);
        }

        /** Closes the sockets and joins the receiving threads. */
        public void stop() {
            sockets.forEach(DatagramSocket::close);
            threads.forEach(StandInTv::join);
        }
    }

    public static void main(String[] args) throws Exception {
        String ssdpAt = "127.0.0.1:1901", firstIp = "127.0.0.2", wolAt = "127.0.0.1";
        int httpPort = 8001;
        Mode mode = Mode.ALLOW;
        boolean standby = false, tokenAuth = true;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--ssdp" -> ssdpAt = args[++i];
                case "--wol" -> wolAt = args[++i];
                case "--http-port" -> httpPort = Integer.parseInt(args[++i]);
                case "--first-ip" -> firstIp = args[++i];
                case "--mode" -> mode = Mode.valueOf(args[++i].toUpperCase(Locale.ROOT).replace('-', '_'));
                case "--standby" -> standby = true;
                case "--no-token-auth" -> tokenAuth = false;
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
            tv.mode = mode;
            tv.on = !standby;
            tv.tokenAuth = tokenAuth;
            tvs.add(tv);
            System.out.println("[tv " + name + "] " + tv.location() + " and http://" + tv.ip() + ":" + httpPort
                    + API_PATH + ", uuid " + tv.uuid() + ", mac " + tv.mac());
            System.out.println("[tv " + name + "] channel ws://" + tv.ip() + ":" + httpPort + CHANNEL_PATH + " and wss://"
                    + tv.ip() + ":" + (httpPort + 1) + CHANNEL_PATH + ", mode " + mode.name().toLowerCase(Locale.ROOT).replace('_', '-')
                    + (standby ? ", standby" : ", on") + (tokenAuth ? "" : ", no token auth"));
            ip[ip.length - 1]++;
        }
        SsdpResponder ssdp = startSsdp(ssdpAt, tvs);
        System.out.println("[ssdp] answering M-SEARCH on " + ssdpAt);
        WolListener wol = startWol(wolAt, tvs);
        System.out.println("[wol] listening for magic packets on " + wolAt + ":55000 (and :7, :9 where bound)");
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            ssdp.stop();
            wol.stop();
            tvs.forEach(StandInTv::stop);
        }));
        new CountDownLatch(1).await();
    }
}
