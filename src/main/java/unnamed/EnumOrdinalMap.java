/*
 * Builds a table from mode constants to small case numbers once, at class load, for a switch to
 * branch on. Any mode not assigned below keeps zero.
 */
package unnamed;

// Maps each mode constant (1-based) to its switch case number.
public final class EnumOrdinalMap {
    public static final int[] SWITCH_MAP;
    
    static {
        // The array is sized from values(), and each index is the constant's value minus one.
        SWITCH_MAP = new int[Settings.Mode.values().length];
        // Each assignment has its own try, so a NoSuchFieldError for one constant leaves only that
        // entry at zero.
        try {
            EnumOrdinalMap.SWITCH_MAP[Settings.Mode.FOURTH - 1] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            EnumOrdinalMap.SWITCH_MAP[Settings.Mode.FIFTH - 1] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError2) {}
        try {
            EnumOrdinalMap.SWITCH_MAP[Settings.Mode.THIRD - 1] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError3) {}
        try {
            EnumOrdinalMap.SWITCH_MAP[Settings.Mode.SIXTH - 1] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError4) {}
        try {
            EnumOrdinalMap.SWITCH_MAP[Settings.Mode.SEVENTH - 1] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError5) {}
        try {
            EnumOrdinalMap.SWITCH_MAP[Settings.Mode.FIRST - 1] = 6;
        }
        catch (NoSuchFieldError noSuchFieldError6) {}
        try {
            EnumOrdinalMap.SWITCH_MAP[Settings.Mode.SECOND - 1] = 7;
        }
        catch (NoSuchFieldError noSuchFieldError7) {}
    }
}
