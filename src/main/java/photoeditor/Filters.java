/*
 * Recolours or warps a photo one pixel at a time: apply runs a named filter and adjust runs one
 * seek bar adjustment. Both read all the pixels into an int array with pixels, compute each pixel
 * into a new array and build a fresh ARGB_8888 bitmap, leaving the input untouched and keeping
 * each pixel's alpha. The private helpers split and clamp channels and hold the corner, curve and
 * tint maths.
 */
package photoeditor;

import android.graphics.Bitmap;

import java.util.Random;

import effect.FilterEffect;

/**
 * The photo's filters and adjustments, computed on its pixels in Java. Each returns a new bitmap.
 */
public final class Filters {
    private Filters() {
    }

    /**
     * Channels stay as floats through each formula and are rounded and clamped to 0..255 once at
     * the end, so an overshoot such as sepia's clips instead of wrapping.
     */
    public static Bitmap apply(Bitmap source, FilterEffect filter) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] in = pixels(source);
        int[] out = new int[in.length];
        // AUTO_FIX stretches each channel from its darkest to its brightest value in the photo.
        int[] low = {255, 255, 255};
        int[] high = {0, 0, 0};
        // The filter test sits in the loop condition, so other filters skip this pass; starting
        // low at 255 and high at 0 means the first pixel sets both.
        for (int i = 0; filter == FilterEffect.AUTO_FIX && i < in.length; i++) {
            for (int k = 0; k < 3; k++) {
                low[k] = Math.min(low[k], channel(in[i], k));
                high[k] = Math.max(high[k], channel(in[i], k));
            }
        }
        // A fixed seed gives the same grain each time the photo is drawn.
        Random grain = new Random(42);
        // 0 for every filter but the eleven tints, and only the default branch reads it.
        int tint = tint(filter);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Row-major index, matching the layout that pixels fills with a stride of w.
                int i = y * w + x;
                if (filter == FilterEffect.FISH_EYE) {
                    // Copies the whole source pixel, alpha included, from the spot that fishEye
                    // maps to, skipping the colour maths and the final clamp.
                    out[i] = in[fishEye(x, y, w, h)];
                    continue;
                }
                int c = in[i];
                float r = channel(c, 0);
                float g = channel(c, 1);
                float b = channel(c, 2);
                // The weights sum to 1, so a grey pixel keeps its value: (100, 100, 100) gives
                // 100.
                float luma = 0.299f * r + 0.587f * g + 0.114f * b;
                switch (filter) {
                    case GRAY_SCALE:
                        r = g = b = luma;
                        break;
                    case SEPIA: {
                        // The old values are copied first because each new channel needs all three
                        // originals; white gives about 344, 307 and 239, so red and green clamp to
                        // 255.
                        float r0 = r, g0 = g, b0 = b;
                        r = 0.393f * r0 + 0.769f * g0 + 0.189f * b0;
                        g = 0.349f * r0 + 0.686f * g0 + 0.168f * b0;
                        b = 0.272f * r0 + 0.534f * g0 + 0.131f * b0;
                        break;
                    }
                    case NEGATIVE:
                        r = 255 - r;
                        g = 255 - g;
                        b = 255 - b;
                        break;
                    case POSTERIZE:
                        // Math.round on a float gives an int, so each channel snaps to 0, 85, 170
                        // or 255: 200 / 85 is 2.35, which rounds to 2 and gives 170.
                        r = Math.round(r / 85) * 85;
                        g = Math.round(g / 85) * 85;
                        b = Math.round(b / 85) * 85;
                        break;
                    case AUTO_FIX:
                        // With red running from 50 to 200 in the photo, a red of 125 becomes 75 *
                        // 255 / 150, which is 127.5.
                        r = stretch(r, low[0], high[0]);
                        g = stretch(g, low[1], high[1]);
                        b = stretch(b, low[2], high[2]);
                        break;
                    case FILL_LIGHT:
                        r = lift(r);
                        g = lift(g);
                        b = lift(b);
                        break;
                    case GRAIN: {
                        // Noise runs from -32 up to 32 and is the same on all three channels, so
                        // the grain is grey; only GRAIN pixels draw from grain, one number each in
                        // row order.
                        float noise = (grain.nextFloat() - 0.5f) * 64;
                        r += noise;
                        g += noise;
                        b += noise;
                        break;
                    }
                    case LOMISH: {
                        // Strong contrast, warm, and dark toward the corners.
                        float v = 1 - 0.6f * corner(x, y, w, h);
                        // v is 1 at the centre and 0.4 in the corners; mid-grey 128 at the centre
                        // becomes about 138, 128 and 109.
                        r = ((r - 128) * 1.4f + 128) * 1.08f * v;
                        g = ((g - 128) * 1.4f + 128) * v;
                        b = ((b - 128) * 1.4f + 128) * 0.85f * v;
                        break;
                    }
                    // curve turns 64 into about 40 and 191 into about 215, while blue is squeezed
                    // into 51..204.
                    case CROSS_PROCESS:
                        // Steep red and green, flat lifted blue.
                        r = curve(r);
                        g = curve(g);
                        b = b * 0.6f + 51;
                        break;
                    // luma + (r - luma) * 0.3 keeps 30% of each channel's distance from grey; the
                    // factor 1.15 then stretches around 128, and blue gets 10 more.
                    case DOCUMENTARY:
                        // Muted colours with a little contrast and a cool cast.
                        r = (luma + (r - luma) * 0.3f - 128) * 1.15f + 128;
                        g = (luma + (g - luma) * 0.3f - 128) * 1.15f + 128;
                        b = (luma + (b - luma) * 0.3f - 128) * 1.15f + 128 + 10;
                        break;
                    default:
                        // Keeps 65% of the pixel and mixes in 35% of the tint's channel: with
                        // MAGENTA, a red of 100 becomes 65 + 89.25, which is 154 after rounding.
                        r = r * 0.65f + (tint >> 16 & 0xFF) * 0.35f;
                        g = g * 0.65f + (tint >> 8 & 0xFF) * 0.35f;
                        b = b * 0.65f + (tint & 0xFF) * 0.35f;
                        break;
                }
                // Alpha comes from the source; clamp rounds and then limits each channel before it
                // is packed back.
                out[i] = (c & 0xFF000000) | clamp(r) << 16 | clamp(g) << 8 | clamp(b);
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * BRIGHTNESS multiplies by the value, CONTRAST scales around mid-grey, SHARPEN is the amount of
     * a sharpening kernel and VIGNETTE darkens toward the corners by the amount.
     */
    public static Bitmap adjust(Bitmap source, EffectType type, float value) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] in = pixels(source);
        // The value's scale is up to the caller: BRIGHTNESS and CONTRAST leave the photo unchanged
        // at 1, and SHARPEN and VIGNETTE at 0.
        int[] out = new int[in.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * w + x;
                int rgb = 0;
                for (int k = 0; k < 3; k++) {
                    float v = channel(in[i], k);
                    switch (type) {
                        case BRIGHTNESS:
                            // A value of 1.2 turns 200 into 240.
                            v *= value;
                            break;
                        case CONTRAST:
                            // A value of 1.5 turns 200 into 236 and 56 into 20.
                            v = (v - 128) * value + 128;
                            break;
                        case SHARPEN:
                            // Reads neighbours from in, so earlier results never feed later
                            // pixels, and edge pixels stand in for their missing neighbours. A
                            // flat area is unchanged, while 100 among neighbours of 80 with a
                            // value of 0.5 becomes 140.
                            v += value * (4 * v - channel(in[y * w + Math.max(x - 1, 0)], k)
                                    - channel(in[y * w + Math.min(x + 1, w - 1)], k)
                                    - channel(in[Math.max(y - 1, 0) * w + x], k)
                                    - channel(in[Math.min(y + 1, h - 1) * w + x], k));
                            break;
                        case VIGNETTE:
                            // A value of 0.5 halves a corner pixel and leaves the centre as it is;
                            // above 1, corners go negative and clamp to black.
                            v *= 1 - value * corner(x, y, w, h);
                            break;
                        default:
                            break;
                    }
                    // k of 0, 1 and 2 shifts by 16, 8 and 0, putting red, green and blue back
                    // where channel read them from.
                    rgb |= clamp(v) << (16 - 8 * k);
                }
                out[i] = (in[i] & 0xFF000000) | rgb;
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int[] pixels(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // The stride is the width, so row y starts at y * w, the indexing that apply and adjust
        // use.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    /** Channel k of a colour: 0 red, 1 green, 2 blue. */
    private static int channel(int color, int k) {
        // For example, 0xFF336699 with k of 1 shifts by 8 and masks to 0x66.
        return color >> (16 - 8 * k) & 0xFF;
    }

    private static int clamp(float v) {
        // Rounds before limiting: 127.5 gives 128, 300 gives 255 and -3 gives 0.
        return Math.max(0, Math.min(255, Math.round(v)));
    }

    /** The squared distance from the centre, 0 there and 1 in the corners. */
    private static float corner(int x, int y, int w, int h) {
        // On a 5 by 5 photo the centre is (2, 2), so (0, 0) gives 8 / 8 = 1 and (2, 0) gives 0.5.
        float cx = (w - 1) / 2f;
        float cy = (h - 1) / 2f;
        return ((x - cx) * (x - cx) + (y - cy) * (y - cy)) / (cx * cx + cy * cy);
    }

    /** The pixel that the bulge shows at (x, y): one nearer the centre, the more so near it. */
    private static int fishEye(int x, int y, int w, int h) {
        float cx = (w - 1) / 2f;
        float cy = (h - 1) / 2f;
        // The fourth root of corner, so scale runs from 0 at the centre to 1 in the corners, and
        // the sampled pixel stays inside the photo; halfway to a corner, corner is 0.25 and scale
        // about 0.71.
        float scale = (float) Math.pow(corner(x, y, w, h), 0.25);
        return Math.round(cy + (y - cy) * scale) * w + Math.round(cx + (x - cx) * scale);
    }

    private static float stretch(float v, int low, int high) {
        // A channel with a single value throughout is returned as is, which avoids a division by
        // zero.
        return high == low ? v : (v - low) * 255 / (high - low);
    }

    /** Lifts the shadows more than the highlights. */
    private static float lift(float v) {
        // A power of 0.6 on 0..1: 64 becomes about 111, while 0 and 255 stay where they are.
        return (float) (255 * Math.pow(v / 255, 0.6));
    }

    /** An S curve: darker shadows, brighter highlights. */
    private static float curve(float v) {
        float t = v / 255;
        // 3t² - 2t³ keeps 0, 127.5 and 255 in place and is steeper between them.
        return 255 * t * t * (3 - 2 * t);
    }

    private static int tint(FilterEffect filter) {
        // Tints are 0xRRGGBB with no alpha; filters outside the eleven get 0, which no branch
        // reads.
        switch (filter) {
            case MAGENTA:
                return 0xFF00FF;
            case CYAN:
                return 0x00FFFF;
            case ROSE:
                return 0xFF6F91;
            case LEMON:
                return 0xFFF44F;
            case FRESH:
                return 0x98FF98;
            case CERULEAN:
                return 0x007BA7;
            case COFFEE:
                return 0x6F4E37;
            case POPPY:
                return 0xE35335;
            case MAUVE:
                return 0xE0B0FF;
            case COBALT:
                return 0x0047AB;
            case MEADOW:
                return 0x7CB342;
            default:
                return 0;
        }
    }
}
