package bb.gui.swing.renderer;

/**
 * Check mark for parts that are traceable; a click on it opens the part's traceability.
 */
public class TraceableRenderer extends TracableRenderer {
}
