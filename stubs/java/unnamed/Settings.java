// Stand-in for the settings library's Mode constants that EnumOrdinalMap maps to switch cases.
package unnamed;

final class Settings {
    /** The seven modes, numbered from 1; values() lists them in that order. */
    static final class Mode {
        static final int FIRST = 1, SECOND = 2, THIRD = 3, FOURTH = 4, FIFTH = 5, SIXTH = 6, SEVENTH = 7;

        static int[] values() { return new int[] {FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH, SEVENTH}; }
    }
}
