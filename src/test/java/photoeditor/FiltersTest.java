/*
 * Runs every FilterEffect and four EffectType adjustments from Filters over one synthetic
 * gradient. Each result is checked against numbers that follow from the gradient's known pixels.
 * photo() builds the input fresh for each test. distance() gives the sum of per-channel
 * differences, used wherever a result only needs to move nearer a colour or stay within a
 * tolerance. Every filter's output must also differ from every other filter's.
 */
package photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import effect.FilterEffect;

@RunWith(RobolectricTestRunner.class)
public class FiltersTest {
    /** 64x64: red grows to the right, green downward, blue stays 100. */
    private static Bitmap photo() {
        // Channels stay within range: red runs 40 to 229 and green 30 to 219, so no value is
        // clamped; (2, 2) is rgb(46, 36, 100) and (10, 20) is rgb(70, 90, 100).
        Bitmap photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                photo.setPixel(x, y, Color.rgb(40 + x * 3, 30 + y * 3, 100));
            }
        }
        return photo;
    }

    /**
     * Ranges 0 to 765 and ignores alpha; for example, rgb(46, 36, 100) against cobalt 0x0047AB
     * gives 46 + 35 + 71 = 152.
     */
    private static int distance(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                + Math.abs(Color.blue(a) - Color.blue(b));
    }

    @Test
    public void eachFilterDoesWhatItsNameSaysAndNoTwoAgree() {
        Bitmap photo = photo();
        Set<String> pictures = new HashSet<>();
        for (FilterEffect filter : FilterEffect.values()) {
            Bitmap out = Filters.apply(photo, filter);
            int[] pixels = new int[64 * 64];
            out.getPixels(pixels, 0, 64, 0, 0, 64, 64);
            // Set.add returns false on a repeat, so two filters that give the same pixels
            // everywhere fail here.
            assertTrue(filter + " matches another filter", pictures.add(Arrays.toString(pixels)));
        }
        // dark is rgb(46, 36, 100), near the darkest corner, and is the reference for the
        // single-pixel checks.
        int dark = photo.getPixel(2, 2);
        int gray = Filters.apply(photo, FilterEffect.GRAY_SCALE).getPixel(2, 2);
        assertTrue(Color.red(gray) == Color.green(gray) && Color.green(gray) == Color.blue(gray));
        int sepia = Filters.apply(photo, FilterEffect.SEPIA).getPixel(2, 2);
        assertTrue(Color.red(sepia) > Color.green(sepia) && Color.green(sepia) > Color.blue(sepia));
        // Negative must invert red exactly: 255 − 46 = 209.
        assertEquals(255 - Color.red(dark), Color.red(Filters.apply(photo, FilterEffect.NEGATIVE).getPixel(2, 2)));
        // Posterized red must land on one of 0, 85, 170 or 255.
        assertEquals(0, Color.red(Filters.apply(photo, FilterEffect.POSTERIZE).getPixel(2, 2)) % 85);
        // AUTO_FIX stretches red from its darkest, 40, to 0.
        assertEquals(0, Color.red(Filters.apply(photo, FilterEffect.AUTO_FIX).getPixel(0, 5)));
        assertTrue(Color.red(Filters.apply(photo, FilterEffect.FILL_LIGHT).getPixel(2, 2)) > Color.red(dark));
        // FISH_EYE shows, halfway out, what lies nearer the centre.
        assertTrue(Color.red(Filters.apply(photo, FilterEffect.FISH_EYE).getPixel(48, 32)) < Color.red(photo.getPixel(48, 32)));
        assertTrue(Filters.apply(photo, FilterEffect.GRAIN).getPixel(2, 2) != dark);
        // Blue is 100 everywhere in the source, so comparing with dark checks that Lomish pulls
        // the corner's blue below 100.
        assertTrue(Color.blue(Filters.apply(photo, FilterEffect.LOMISH).getPixel(0, 0)) < Color.blue(dark));
        // Each row pairs an effect's ordinal with its target colour, both as ints so they fit one
        // array; the tinted pixel must end nearer its colour than the source, whose distances are
        // 400 to magenta, 152 to cobalt and 438 to lemon.
        int[][] tints = {{FilterEffect.MAGENTA.ordinal(), 0xFFFF00FF}, {FilterEffect.COBALT.ordinal(), 0xFF0047AB},
                {FilterEffect.LEMON.ordinal(), 0xFFFFF44F}};
        for (int[] tint : tints) {
            int tinted = Filters.apply(photo, FilterEffect.values()[tint[0]]).getPixel(2, 2);
            assertTrue(distance(tinted, tint[1]) < distance(dark, tint[1]));
        }
    }

    @Test
    public void adjustmentsFollowTheirRulesAndNeutralValuesChangeNothing() {
        Bitmap photo = photo();
        int pixel = photo.getPixel(10, 20);
        // At (10, 20), red 70 × 1.5 gives 105.
        assertEquals(Math.round(Color.red(pixel) * 1.5f), Color.red(Filters.adjust(photo, EffectType.BRIGHTNESS, 1.5f).getPixel(10, 20)));
        // Contrast scales around 128: green 90 becomes (90 − 128) × 2 + 128 = 52.
        assertEquals(Math.round((Color.green(pixel) - 128) * 2f + 128), Color.green(Filters.adjust(photo, EffectType.CONTRAST, 2f).getPixel(10, 20)));
        // The vignette darkens a corner by its amount and leaves the centre alone.
        assertEquals(Math.round(Color.red(photo.getPixel(0, 0)) * 0.5f), Color.red(Filters.adjust(photo, EffectType.VIGNETTE, 0.5f).getPixel(0, 0)));
        // The centre only needs to stay within 3 summed levels of the source, not match it
        // exactly.
        assertTrue(distance(photo.getPixel(32, 32), Filters.adjust(photo, EffectType.VIGNETTE, 0.5f).getPixel(32, 32)) <= 3);
        // Sharpening leaves an even ramp and steepens an edge.
        assertEquals(pixel, Filters.adjust(photo, EffectType.SHARPEN, 1f).getPixel(10, 20));
        Bitmap edge = photo.copy(Bitmap.Config.ARGB_8888, true);
        // A white right-hand neighbour makes (10, 20) the dark side of an edge, so sharpening must
        // push its red below 70.
        edge.setPixel(11, 20, Color.WHITE);
        assertTrue(Color.red(Filters.adjust(edge, EffectType.SHARPEN, 1f).getPixel(10, 20)) < Color.red(pixel));
        // A factor of 1 must leave brightness and contrast unchanged.
        for (EffectType type : new EffectType[]{EffectType.BRIGHTNESS, EffectType.CONTRAST}) {
            assertEquals(pixel, Filters.adjust(photo, type, 1f).getPixel(10, 20));
        }
        // An amount of 0 must leave sharpen and vignette unchanged, checked at the corner, where
        // the vignette darkens most.
        for (EffectType type : new EffectType[]{EffectType.SHARPEN, EffectType.VIGNETTE}) {
            assertFalse(distance(photo.getPixel(0, 0), Filters.adjust(photo, type, 0f).getPixel(0, 0)) > 0);
        }
    }
}
