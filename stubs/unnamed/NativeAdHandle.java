package unnamed;

/** Stand-in for the ads SDK's loaded native ad: an empty handle, since no ad is served here. */
public class NativeAdHandle {
}
