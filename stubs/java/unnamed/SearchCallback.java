package unnamed;

/** Stand-in for the navigation SDK's search listener (not rebuilt, see README "Stand-ins"). */
public interface SearchCallback {
}
