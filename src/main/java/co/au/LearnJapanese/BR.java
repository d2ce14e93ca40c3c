package co.au.LearnJapanese;

/**
 * A utility class to provide references to all generated BR values for this library.
 */
public class BR {
    /**
     * Declares only the _all id, 0, and no other binding ids.
     */
    public static final int _all = 0;
}
