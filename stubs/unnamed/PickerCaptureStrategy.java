// Stand-in for the Matisse picker's capture strategy; capture stays off (spec.capture = false), so nothing is kept.
package unnamed;

public class PickerCaptureStrategy {
    public PickerCaptureStrategy(boolean isPublic, String authority) {
    }
}
