package unnamed;

/** Stand-in for the updater library's update source: the store is the only one the code names. */
public enum UpdateSource {
    GOOGLE_PLAY
}
