package co.ixnotor.base.util;

/**
 * A dotted numeric version such as "2.4.1". Parts are compared as numbers from the left, so
 * "2.10.0" is newer than "2.4.1", and a missing part counts as 0 ("2.4" equals "2.4.0").
 */
public class Version implements Comparable<Version> {

    private final String version;

    /**
     * @throws IllegalArgumentException when the text is null or not digits separated by dots
     */
    public Version(String version) {
        if (version == null || !version.matches("[0-9]+(\\.[0-9]+)*")) {
            throw new IllegalArgumentException("Invalid version: " + version);
        }
        this.version = version;
    }

    @Override
    public int compareTo(Version that) {
        String[] these = version.split("\\.");
        String[] those = that.version.split("\\.");
        for (int i = 0; i < Math.max(these.length, those.length); i++) {
            int thisPart = i < these.length ? Integer.parseInt(these[i]) : 0;
            int thatPart = i < those.length ? Integer.parseInt(those[i]) : 0;
            if (thisPart != thatPart) {
                return Integer.compare(thisPart, thatPart);
            }
        }
        return 0;
    }
}
