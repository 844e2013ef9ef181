// Stand-in for the Matisse picker's selection spec: the options HomeActivity sets, read by MatisseActivity.
package unnamed;

import java.util.List;
import java.util.Set;

public class PickerSpec {
    public Set<PickerMimeType> mimeTypeSet;
    public boolean mediaTypeExclusive, showSingleMediaType, countable, capture, hasInited, originalable, autoHideToolbar, showPreview;
    public int themeId, orientation, maxSelectable, maxImageSelectable, maxVideoSelectable, spanCount, gridExpectedSize, originalMaxSize;
    public float thumbnailScale;
    public List<?> filters;
    public PickerCaptureStrategy captureStrategy;
    public PickerImageEngine imageEngine;

    public static class Holder {
        public static final PickerSpec INSTANCE = new PickerSpec();
    }
}
