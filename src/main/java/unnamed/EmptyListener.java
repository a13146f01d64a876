/*
 * Implements Listener with no members of its own, so it adds no behavior.
 */
package unnamed;

class EmptyListener implements Listener {
}
