// Stand-in for the Matisse picker's MIME type set: the image types it can list, as the decoder reports them.
package unnamed;

public enum PickerMimeType {
    PNG("image/png"), JPEG("image/jpeg"), BMP("image/bmp"), WEBP("image/webp");

    public final String mimeType;

    PickerMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
