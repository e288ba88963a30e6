/*
 * Holds an int index paired with an arbitrary object value, both fixed at construction.
 */
package app.error;

public final class TaggedValue extends Wrapper {
  public final int index;
  public final Object value;

  public TaggedValue(int index, Object value) {
    this.index = index;
    this.value = value;
  }
}
