package unnamed;

/** What hosts a map panel. */
public interface PanelHost {
}
