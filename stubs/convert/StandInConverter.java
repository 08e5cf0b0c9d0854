// Stand-in for the document conversion service (an outside server that can't be had): takes the document screen's multipart POST and converts a plain-text file to a PDF for real with pdfbox; a file of another type gets an error, on loopback.
package convert;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

/**
 * Answers {@code POST /convert} (the URL in the remote config key file_conversion_properties): reads
 * the file part of the multipart body (its boundary from the Content-Type header); plain text (UTF-8
 * with no control characters but tabs, line and page breaks) becomes an A4 PDF of its lines, 50 a
 * page, answered 200 application/pdf; anything else gets 415 with a JSON error. Logs
 * {@code CONVERT <bytes> bytes -> <code> <pages> pages}. In a test: {@code c = start("127.0.0.1", 8095); ... c.stop();}.
 */
public final class StandInConverter {
    private static final int LINES_PER_PAGE = 50;
    private final HttpServer server;
    private final List<String> log = new CopyOnWriteArrayList<>();
    private boolean echo;

    private StandInConverter(HttpServer server) {
        this.server = server;
    }

    public static StandInConverter start(String host, int port) throws IOException {
        StandInConverter converter = new StandInConverter(HttpServer.create(new InetSocketAddress(host, port), 0));
        converter.server.createContext("/convert", converter::answer);
        converter.server.start();
        return converter;
    }

    /** Alone: {@code java -cp <pdfbox's jars> stubs/convert/StandInConverter.java [host] [port]} (127.0.0.1 8095); prints each line it logs. */
    public static void main(String[] args) throws IOException {
        StandInConverter converter = start(args.length > 0 ? args[0] : "127.0.0.1", args.length > 1 ? Integer.parseInt(args[1]) : 8095);
        converter.echo = true;
        System.out.println("conversion service at http://" + converter.server.getAddress().getHostString() + ":" + converter.server.getAddress().getPort() + "/convert");
    }

    public List<String> log() {
        return new ArrayList<>(log);
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        byte[] file = at < 0 ? null : filePart(body, type.substring(at + "boundary=".length()).trim());
        String text = file == null ? null : text(file);
        int code;
        byte[] answer;
        String pages = "0";
        if (file == null) {
            code = 400;
            answer = "{\"error\":\"no file part in the request\"}".getBytes(StandardCharsets.UTF_8);
        } else if (text == null) {
            code = 415;
            answer = "{\"error\":\"this file type can't be converted\"}".getBytes(StandardCharsets.UTF_8);
        } else {
            List<String> lines = Arrays.asList(text.replace("\r\n", "\n").split("\n", -1));
            code = 200;
            answer = pdf(lines);
            pages = String.valueOf(Math.max(1, (lines.size() + LINES_PER_PAGE - 1) / LINES_PER_PAGE));
        }
        String line = "CONVERT " + (file == null ? 0 : file.length) + " bytes -> " + code + " " + pages + " pages";
        log.add(line);
        if (echo) System.out.println(line);
        exchange.getResponseHeaders().set("Content-Type", code == 200 ? "application/pdf" : "application/json");
        exchange.sendResponseHeaders(code, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** The bytes of the first part: after its headers' blank line, up to the CRLF before the next boundary. */
    private static byte[] filePart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        int headersEnd = start < 0 ? -1 : indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
        int end = headersEnd < 0 ? -1 : indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headersEnd + 4);
        return end < 0 ? null : Arrays.copyOfRange(body, headersEnd + 4, end);
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** The file as text, or null when it is not plain UTF-8 text. */
    private static String text(byte[] file) {
        try {
            String text = StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(file)).toString();
            return text.chars().anyMatch(c -> c < 0x20 && c != '\t' && c != '\n' && c != '\r' && c != '\f') ? null : text;
        } catch (CharacterCodingException e) {
            return null;
        }
    }

    private static byte[] pdf(List<String> lines) throws IOException {
        PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
        try (PDDocument document = new PDDocument()) {
            for (int first = 0; first == 0 || first < lines.size(); first += LINES_PER_PAGE) {
                PDPage page = new PDPage(PDRectangle.A4);
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.beginText();
                    content.setFont(font, 12);
                    content.setLeading(15);
                    content.newLineAtOffset(50, PDRectangle.A4.getHeight() - 60);
                    for (String line : lines.subList(first, Math.min(lines.size(), first + LINES_PER_PAGE))) {
                        // Helvetica's encoding (WinAnsi) has no glyph for some characters: they show as '?'
                        StringBuilder shown = new StringBuilder();
                        for (int c : line.replace("\t", "    ").codePoints().toArray()) {
                            try {
                                font.encode(Character.toString(c));
                                shown.appendCodePoint(c);
                            } catch (IllegalArgumentException e) {
                                shown.append('?');
                            }
                        }
                        content.showText(shown.toString());
                        content.newLine();
                    }
                    content.endText();
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            document.save(out);
            return out.toByteArray();
        }
    }
}
