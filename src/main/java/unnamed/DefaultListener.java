/*
 * A Listener implementation that declares no fields or methods of its own.
 */
package unnamed;

class DefaultListener implements Listener {
}
