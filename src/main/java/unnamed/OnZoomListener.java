package unnamed;

/**
 * Marks the object that a ZoomLayout reports the end of a pinch and a lifted finger to.
 */
public interface OnZoomListener {
}
