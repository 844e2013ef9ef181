package unnamed;

import android.graphics.Bitmap;

/** The pixel steps the effects share: a photo as one ARGB array, grey levels, blur, edges and colour helpers. */
final class Pixels {
    interface Op {
        /** The new RGB of pixel i from its red, green and blue. */
        int at(int i, int r, int g, int b);
    }

    final int w, h;
    final int[] px;

    Pixels(Bitmap bitmap) {
        w = bitmap.getWidth();
        h = bitmap.getHeight();
        px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
    }

    /** A new bitmap of op's colours, each pixel keeping its alpha. */
    Bitmap map(Op op) {
        int[] out = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            out[i] = c & 0xff000000 | op.at(i, c >> 16 & 255, c >> 8 & 255, c & 255) & 0xffffff;
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }

    /** Grey level (0..255) of every pixel. */
    int[] grey() {
        int[] g = new int[px.length];
        for (int i = 0; i < px.length; i++) g[i] = ((px[i] >> 16 & 255) * 77 + (px[i] >> 8 & 255) * 150 + (px[i] & 255) * 29) >> 8;
        return g;
    }

    /** Box blur of radius r of one channel, rows then columns. */
    int[] blur(int[] c, int r) {
        int[] rows = new int[c.length], out = new int[c.length];
        line(c, rows, r, 1, w, w, h);
        line(rows, out, r, w, h, 1, w);
        return out;
    }

    private static void line(int[] in, int[] out, int r, int step, int n, int stride, int lines) {
        for (int l = 0; l < lines; l++) {
            int base = l * stride, sum = 0;
            for (int k = -r; k <= r; k++) sum += in[base + Math.max(0, Math.min(n - 1, k)) * step];
            for (int k = 0; k < n; k++) {
                out[base + k * step] = sum / (2 * r + 1);
                sum += in[base + Math.min(n - 1, k + r + 1) * step] - in[base + Math.max(0, k - r) * step];
            }
        }
    }

    /** Blurs the colours in place. */
    Pixels smooth(int r) {
        int[][] ch = new int[3][px.length];
        for (int i = 0; i < px.length; i++) for (int k = 0; k < 3; k++) ch[k][i] = px[i] >> 16 - 8 * k & 255;
        for (int k = 0; k < 3; k++) ch[k] = blur(ch[k], r);
        for (int i = 0; i < px.length; i++) px[i] = px[i] & 0xff000000 | ch[0][i] << 16 | ch[1][i] << 8 | ch[2][i];
        return this;
    }

    /** Edge strength (0..255) of a grey channel by the Sobel operator. */
    int[] edges(int[] g) {
        int[] e = new int[g.length];
        for (int y = 0; y < h; y++) {
            int up = Math.max(y - 1, 0) * w, mid = y * w, down = Math.min(y + 1, h - 1) * w;
            for (int x = 0; x < w; x++) {
                int l = Math.max(x - 1, 0), r = Math.min(x + 1, w - 1);
                int gx = g[up + r] + 2 * g[mid + r] + g[down + r] - g[up + l] - 2 * g[mid + l] - g[down + l];
                int gy = g[down + l] + 2 * g[down + x] + g[down + r] - g[up + l] - 2 * g[up + x] - g[up + r];
                e[mid + x] = Math.min(255, (Math.abs(gx) + Math.abs(gy)) / 3);
            }
        }
        return e;
    }

    /** Pencil shading: the grey levels colour-dodged by their blurred negative (white paper, dark strokes). */
    int[] dodge(int[] g, int r) {
        int[] n = new int[g.length];
        for (int i = 0; i < g.length; i++) n[i] = 255 - g[i];
        n = blur(n, r);
        for (int i = 0; i < g.length; i++) n[i] = n[i] >= 255 ? 255 : Math.min(255, g[i] * 255 / (255 - n[i]));
        return n;
    }

    /** Ink of a hatched shading at pixel i for grey level g: diagonal lines, denser where darker, crossed if asked. */
    int hatch(int i, int g, boolean cross) {
        int x = i % w, y = i / w, gap = 2 + g / 40;
        boolean on = g < 200 && ((x + y) % gap == 0 || cross && g < 120 && (x - y + h * gap) % gap == 0);
        return on ? g / 2 : 255;
    }

    static int clamp(int v) {
        return v < 0 ? 0 : Math.min(v, 255);
    }

    static int rgb(int r, int g, int b) {
        return clamp(r) << 16 | clamp(g) << 8 | clamp(b);
    }

    static int grey(int v) {
        return rgb(v, v, v);
    }

    /** v reduced to the given number of evenly spaced levels. */
    static int post(int v, int levels) {
        return (v * (levels - 1) + 127) / 255 * 255 / (levels - 1);
    }

    /** a moved towards b by t/255. */
    static int mix(int a, int b, int t) {
        return a + (b - a) * t / 255;
    }

    /** The colour scaled by s/255 (s = 255 keeps it, 0 is black). */
    static int shade(int r, int g, int b, int s) {
        return rgb(r * s / 255, g * s / 255, b * s / 255);
    }

    /** The colour's distance from its grey scaled by k (k > 1 more vivid, k < 1 paler). */
    static int saturate(int r, int g, int b, float k) {
        int l = (r * 77 + g * 150 + b * 29) >> 8;
        return rgb(l + (int) ((r - l) * k), l + (int) ((g - l) * k), l + (int) ((b - l) * k));
    }

    /** Half the colour, half its grey level in the tint colour. */
    static int tint(int r, int g, int b, int color) {
        int l = (r * 77 + g * 150 + b * 29) >> 8;
        return rgb((r + l * (color >> 16 & 255) / 255) / 2, (g + l * (color >> 8 & 255) / 255) / 2, (b + l * (color & 255) / 255) / 2);
    }

    /** Fixed grain (0..255) at pixel i. */
    static int noise(int i) {
        i *= 0x9E3779B1;
        i ^= i >>> 15;
        i *= 0x85EBCA6B;
        return i >>> 24;
    }
}
