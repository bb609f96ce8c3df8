/*
 * Gives each adjust tool the seek bar range that setEditTool applies; NONE's range of 0 to 0 pins
 * the bar at zero.
 */
package app.editor;

/**
 * The adjust page's tools. A tool's name is the editor's adjustMode, and its seek bar runs from
 * min to max, where 0 leaves the photo unchanged.
 */
public enum EditTool {
    NONE(0, 0),
    COLOR_BRIGHTNESS(-80, 80),
    COLOR_CONTRAST(-50, 50),
    COLOR_SHARPEN(0, 100),
    COLOR_VIGNETTE(0, 100);

    public final int min;
    public final int max;

    EditTool(int min, int max) {
        this.min = min;
        this.max = max;
    }
}
