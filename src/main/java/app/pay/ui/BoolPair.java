/*
 * Carries two boolean flags, first and second, set once in the constructor.
 */
package app.pay.ui;

public final class BoolPair {
    public final boolean first;
    public final boolean second;

    public BoolPair(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }
}
