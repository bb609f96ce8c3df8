/*
 * Keys of FilterView's adjustment map; their declaration order is the order in which render
 * applies them.
 */
package photoeditor;

/**
 * The adjustments that the seek bar sets, and NONE, which stands for no filter.
 */
public enum EffectType {
    NONE, BRIGHTNESS, CONTRAST, SHARPEN, VIGNETTE
}
