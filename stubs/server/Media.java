package server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Part of the stand-in backend (stubs/server): files it makes itself (captcha images, the lesson
 * bundle zip, the upgrade package) and the digests it gives for them.
 */
final class Media {

    private Media() {
    }

    /**
     * Seven-segment strokes of each digit: a, b, c, d, e, f, g.
     */
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    /**
     * A PNG of the digits with some noise, as a data URL ("data:image/png;base64,...").
     * Drawn with rectangles, so no font is needed.
     */
    static String captchaDataUrl(String digits, Random random) {
        int w = 24 * digits.length() + 16, h = 44;
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xF2F2F2));
        g.fillRect(0, 0, w, h);
        for (int i = 0; i < 12; i++) {
            g.setColor(new Color(random.nextInt(0xFFFFFF)));
            g.drawLine(random.nextInt(w), random.nextInt(h), random.nextInt(w), random.nextInt(h));
        }
        g.setColor(new Color(0x2B4C8C));
        for (int i = 0; i < digits.length(); i++) {
            int s = SEGMENTS[digits.charAt(i) - '0'];
            int x = 10 + i * 24, y = 6 + random.nextInt(4);
            if ((s & 1) != 0) g.fillRect(x, y, 14, 3);
            if ((s & 2) != 0) g.fillRect(x + 12, y, 3, 16);
            if ((s & 4) != 0) g.fillRect(x + 12, y + 15, 3, 16);
            if ((s & 8) != 0) g.fillRect(x, y + 28, 14, 3);
            if ((s & 16) != 0) g.fillRect(x, y + 15, 3, 16);
            if ((s & 32) != 0) g.fillRect(x, y, 3, 16);
            if ((s & 64) != 0) g.fillRect(x, y + 14, 14, 3);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /**
     * Zips every file under dir (paths relative to dir).
     */
    static byte[] zipDir(File dir) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            addToZip(zip, dir, "");
        }
        return out.toByteArray();
    }

    private static void addToZip(ZipOutputStream zip, File dir, String prefix) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) return;
        java.util.Arrays.sort(files);
        for (File f : files) {
            if (f.isDirectory()) {
                addToZip(zip, f, prefix + f.getName() + "/");
            } else {
                zip.putNextEntry(new ZipEntry(prefix + f.getName()));
                zip.write(Files.readAllBytes(f.toPath()));
                zip.closeEntry();
            }
        }
    }

    /**
     * A one-entry zip (the upgrade package handed to the installer).
     */
    static byte[] zipOf(String name, String text) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(text.getBytes("UTF-8"));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    static String md5Hex(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02x", b & 0xFF));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".wav")) return "audio/wav";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".lrc") || n.endsWith(".txt")) return "text/plain;charset=utf-8";
        if (n.endsWith(".html")) return "text/html;charset=utf-8";
        if (n.endsWith(".json")) return "application/json;charset=utf-8";
        if (n.endsWith(".zip")) return "application/zip";
        if (n.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }
}
