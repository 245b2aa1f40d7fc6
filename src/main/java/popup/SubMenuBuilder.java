package popup;

/**
 * A menu opened from an entry of another menu.
 */
public class SubMenuBuilder extends MenuBuilder {
}
