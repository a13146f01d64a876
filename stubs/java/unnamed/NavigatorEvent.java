package unnamed;

/** Stand-in for the navigation SDK's guidance event (not rebuilt, see README "Stand-ins"). */
public class NavigatorEvent {
}
