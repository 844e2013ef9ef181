// Stands in for the fragment types with no members called: ConfigPayload's header, SeekableReader's target and state, DataLoader's bases and callback.
package unnamed;

final class ConfigHeader {
}

// Stands in for a media reader's read target.
final class ReadTarget {
}

// Stands in for a media reader's stream state.
final class StreamState {
}

// Stands in for a loader library's base interfaces and its callback type.
interface mi1 {
}

interface xi1 {
}

interface ig1<T> {
}
