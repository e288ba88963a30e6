/*
 * Unchecked exception whose final getMessage always returns one fixed heading line about a chain
 * of causes.
 */
package app.error;

public final class CauseChainException extends RuntimeException {
  private static final long serialVersionUID = 3875212506787802066L;

  @Override
  public final String getMessage() {
    return "Chain of Causes for CompositeException In Order Received =>";
  }
}
