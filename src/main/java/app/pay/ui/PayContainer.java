package app.pay.ui;

/**
 * Marks the web pay container that the bar's buttons and web callbacks act on; they lock it and
 * cast it to the SDK's container type.
 */
public interface PayContainer {
}
