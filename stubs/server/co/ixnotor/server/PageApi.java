// Part of the stand-in backend (see StandInServer): the privacy policy page and a PDF document.
package co.ixnotor.server;

import java.nio.charset.StandardCharsets;

/**
 * Pages the app opens without a token: the privacy policy the login screen links to, and a small
 * PDF (made here, one page of text) for the PDF screen.
 */
public final class PageApi {

    private PageApi() {
    }

    public static void register(StandInServer server) {
        server.open("GET", "privacy.html", req -> new StandInServer.Reply(200, "text/html",
                ("<html><head><title>Privacy Policy</title></head><body><h1>Privacy Policy</h1>"
                        + "<p>We keep your name, unit and requests only to serve your building.</p></body></html>")
                        .getBytes(StandardCharsets.UTF_8)));
        server.open("GET", "files/house_rules.pdf", req -> new StandInServer.Reply(200, "application/pdf",
                pdf("House rules: quiet hours are 22:00 to 06:00.")));
    }

    /** A valid one-page PDF showing the text (ASCII), with a correct cross-reference table. */
    static byte[] pdf(String text) {
        String content = "BT /F1 12 Tf 20 50 Td (" + text + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 400 100] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size ").append(objects.length + 1)
                .append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
