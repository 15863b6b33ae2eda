/*
 * Stand-in for the app's remote servers, on loopback, over https: the VPN server-list API that
 * APICall/RetrofitServices reads (countrylist.json, the .ovpn files and flag images it names)
 * and the speed-test service that the speed test reads (client config, hosts list, download
 * payloads, upload endpoint). Those hosts are not reachable here, and no run may call them.
 * Everything served is generated here. The TLS certificate is stub.p12 beside this file (key entry
 * "stub" for 127.0.0.1/localhost, plus the same certificate as a trusted entry, password
 * "changeit"), so the same file serves as the client's javax.net.ssl.trustStore.
 *
 * From a test: StubServer s = StubServer.start(0); ... s.stop(). From the command line:
 * java -cp target/classes server.StubServer [httpsPort] prints the -D settings.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    /** Relative to the project folder, where tests and command-line runs start. */
    public static final String KEYSTORE = "stubs/server/stub.p12";
    public static final String KEYSTORE_PASSWORD = "changeit";
    /** Path of the server-list API under the host, as in the app's default base URL. */
    public static final String API_PATH = "/VPN_Pro2/assets/";

    /** Servers of countrylist.json: country, flag code, vip ("1"/"0"), protocol ("tcp"/"udp"). */
    private static final String[][] VPN_SERVERS = {
            {"Canada", "ca", "0", "tcp"},
            {"Canada", "ca", "0", "udp"},
            {"Germany", "de", "0", "tcp"},
            {"Germany", "de", "0", "udp"},
            {"Japan", "jp", "1", "tcp"},
            {"Singapore", "sg", "1", "udp"},
    };
    /** Port the .ovpn files name for the tunnel (OpenVPN's registered port). */
    private static final int OVPN_PORT = 1194;

    /** The client's own position in the speed-test config. */
    private static final double CLIENT_LAT = 50.0;
    private static final double CLIENT_LON = 10.0;
    /** Number of speed-test hosts listed; all are this server, at growing distances. */
    private static final int SPEED_HOSTS = 4;
    private static final Pattern DOWNLOAD = Pattern.compile("/speedtest/random(\\d+)x(\\d+)\\.jpg");

    private final HttpsServer https;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final byte[] noise = new byte[64 * 1024];

    private StubServer(int httpsPort) throws Exception {
        new Random().nextBytes(noise);
        InetAddress loopback = InetAddress.getLoopbackAddress();
        https = HttpsServer.create(new InetSocketAddress(loopback, httpsPort), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));

        https.createContext(API_PATH + "countrylist.json", ex -> send(ex, "application/json", countryList()));
        https.createContext(API_PATH + "ovpn/", this::ovpn);
        https.createContext(API_PATH + "flags/", this::flag);

        https.createContext("/speedtest-config.php", ex -> send(ex, "text/xml", config()));
        https.createContext("/speedtest-servers-static.php", ex -> send(ex, "text/xml", hosts()));
        https.createContext("/speedtest/upload.php", this::upload);
        https.createContext("/speedtest/", this::download);

        https.setExecutor(pool);
        https.start();
    }

    /** Starts the server on loopback; a port of 0 takes a free one. */
    public static StubServer start(int httpsPort) throws Exception {
        return new StubServer(httpsPort);
    }

    public void stop() {
        https.stop(0);
        pool.shutdownNow();
    }

    public int httpsPort() {
        return https.getAddress().getPort();
    }

    /** Value for the system property vpnbrowser.api.base. */
    public String apiBase() {
        return "https://127.0.0.1:" + httpsPort() + API_PATH;
    }

    /** Value for the system property vpnbrowser.speedtest.base. */
    public String speedTestBase() {
        return "https://127.0.0.1:" + httpsPort() + "/";
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("server list: " + s.apiBase() + "countrylist.json");
        System.out.println("speed test:  " + s.speedTestBase() + "speedtest-config.php");
        System.out.println("settings: -Dvpnbrowser.api.base=" + s.apiBase()
                + " -Dvpnbrowser.speedtest.base=" + s.speedTestBase()
                + " -Djavax.net.ssl.trustStore=" + KEYSTORE
                + " -Djavax.net.ssl.trustStorePassword=" + KEYSTORE_PASSWORD);
        System.out.println("Ctrl-C stops it.");
    }

    private static SSLContext sslContext() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEYSTORE)) {
            ks.load(in, KEYSTORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, KEYSTORE_PASSWORD.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        // Sets up the JDK's TLS tables now, with the JDK's own EC provider: Robolectric later puts
        // Conscrypt first, whose EC parameters reject the binary curves those tables list.
        ctx.createSSLEngine();
        return ctx;
    }

    /** countrylist.json in the shape of data/model/Server (Gson reads the field names). */
    private String countryList() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < VPN_SERVERS.length; i++) {
            String[] s = VPN_SERVERS[i];
            String file = ovpnName(s);
            if (i > 0) sb.append(',');
            sb.append("{\"country_name\":\"").append(s[0])
                    .append("\",\"flag\":\"").append(apiBase()).append("flags/").append(s[1]).append(".png")
                    .append("\",\"file_name\":\"").append(file)
                    .append("\",\"user_name\":\"user-").append(s[1])
                    .append("\",\"password\":\"pass-").append(s[1])
                    .append("\",\"protocol\":\"").append(s[3])
                    .append("\",\"vip\":\"").append(s[2])
                    .append("\",\"url\":\"").append(apiBase()).append("ovpn/").append(file)
                    .append("\"}");
        }
        return sb.append(']').toString();
    }

    private static String ovpnName(String[] s) {
        return s[1] + "-" + s[3] + (s[2].equals("1") ? "-vip" : "") + ".ovpn";
    }

    private void ovpn(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring((API_PATH + "ovpn/").length());
        for (String[] s : VPN_SERVERS) {
            if (ovpnName(s).equals(name)) {
                send(ex, "application/x-openvpn-profile", "client\n"
                        + "dev tun\n"
                        + "proto " + s[3] + "\n"
                        + "remote 127.0.0.1 " + OVPN_PORT + "\n"
                        + "resolv-retry infinite\n"
                        + "nobind\n"
                        + "persist-key\n"
                        + "persist-tun\n"
                        + "auth-user-pass\n"
                        + "verb 3\n");
                return;
            }
        }
        notFound(ex);
    }

    /** A small two-band PNG per flag code, its colours taken from the code. */
    private void flag(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String code = path.substring((API_PATH + "flags/").length()).replace(".png", "");
        BufferedImage img = new BufferedImage(48, 32, BufferedImage.TYPE_INT_RGB);
        Color top = new Color(code.hashCode() & 0xffffff);
        Color bottom = top.darker();
        for (int y = 0; y < 32; y++) {
            for (int x = 0; x < 48; x++) img.setRGB(x, y, (y < 16 ? top : bottom).getRGB());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(ex, "image/png", out.toByteArray());
    }

    private static String config() {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<settings>\n"
                + "<client ip=\"127.0.0.1\" lat=\"" + CLIENT_LAT + "\" lon=\"" + CLIENT_LON
                + "\" isp=\"Loopback\" country=\"Local\"/>\n</settings>\n";
    }

    /**
     * Hosts list: every entry is this https server, listed with an http:// URL as such lists
     * write it (the app switches it to https on the same port), at 1, 2, 3... degrees from the
     * client, so entry 1 is the nearest.
     */
    private String hosts() {
        String host = "127.0.0.1:" + httpsPort();
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<settings>\n<servers>\n");
        for (int i = SPEED_HOSTS; i >= 1; i--) {
            sb.append("<server url=\"http://").append(host).append("/speedtest/upload.php\"")
                    .append(" lat=\"").append(CLIENT_LAT + i).append("\" lon=\"").append(CLIENT_LON + i)
                    .append("\" name=\"Loopback ").append(i).append("\" country=\"Local\" cc=\"LO\"")
                    .append(" sponsor=\"Stub server\" id=\"").append(1000 + i)
                    .append("\" host=\"").append(host).append("\"/>\n");
        }
        return sb.append("</servers>\n</settings>\n").toString();
    }

    /** random<W>x<H>.jpg: W*H generated bytes. */
    private void download(HttpExchange ex) throws IOException {
        Matcher m = DOWNLOAD.matcher(ex.getRequestURI().getPath());
        if (!m.matches()) {
            notFound(ex);
            return;
        }
        long size = Long.parseLong(m.group(1)) * Long.parseLong(m.group(2));
        ex.getResponseHeaders().set("Content-Type", "image/jpeg");
        ex.sendResponseHeaders(200, size);
        try (OutputStream out = ex.getResponseBody()) {
            for (long left = size; left > 0; left -= noise.length) {
                out.write(noise, 0, (int) Math.min(noise.length, left));
            }
        }
    }

    /** Reads and discards the body, answers its size. */
    private void upload(HttpExchange ex) throws IOException {
        long size = 0;
        byte[] buf = new byte[16 * 1024];
        try (InputStream in = ex.getRequestBody()) {
            for (int n; (n = in.read(buf)) > 0; ) size += n;
        }
        send(ex, "text/plain", "size=" + size);
    }

    private static void notFound(HttpExchange ex) throws IOException {
        ex.sendResponseHeaders(404, -1);
        ex.close();
    }

    private static void send(HttpExchange ex, String type, String body) throws IOException {
        send(ex, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
