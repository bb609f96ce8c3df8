/*
 * FISH_EYE moves pixels, while every other filter recolours each pixel; the eleven from MAGENTA to
 * MEADOW do it by blending toward a tint.
 */
package effect;

/**
 * The filters of the filter page. photoeditor.Filters computes each one's pixels.
 */
public enum FilterEffect {
    CROSS_PROCESS, DOCUMENTARY, GRAY_SCALE, LOMISH, NEGATIVE, POSTERIZE, SEPIA,
    MAGENTA, CYAN, ROSE, LEMON, FRESH, CERULEAN, COFFEE,
    POPPY, MAUVE, COBALT, MEADOW, AUTO_FIX, FILL_LIGHT, FISH_EYE, GRAIN
}
