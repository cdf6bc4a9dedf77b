/*
 * Marker interface grouping MRP hyperlink renderers under ActionRenderer, with no added methods.
 */
package bb.gui.swing.renderer;

import bb.gui.swing.ActionRenderer;

public interface MRPActionRenderer extends ActionRenderer{
}
