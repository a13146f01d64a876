package unnamed;

/**
 * The interface DefaultListener and EmptyListener implement; it declares no members.
 */
interface Listener {
}
