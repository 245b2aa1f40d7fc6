/*
 * Holds one method with no arguments and no result; a kind 9 SwitchClickListener calls it on
 * click.
 */
package actions;

/**
 * An action that a click runs.
 */
public interface ActionHandler {

    void perform();
}
