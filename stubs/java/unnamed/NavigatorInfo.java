package unnamed;

/** Stand-in for the navigation SDK's guidance info (not rebuilt, see README "Stand-ins"). */
public class NavigatorInfo {
}
