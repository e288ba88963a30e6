package app.error;

/**
 * Common base of the value wrappers; it holds nothing itself.
 */
public abstract class Wrapper {
}
