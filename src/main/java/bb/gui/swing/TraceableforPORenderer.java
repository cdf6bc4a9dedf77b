/*
 * Hyperlink renderer for purchase order items. When activated with a PurchaseOrderItemVO, it asks
 * the server for that part's traceability record by part number and type, and opens any record
 * found in a new main-window tab. Server errors are shown to the user.
 */
package bb.gui.swing;

import bb.common.PartPK;
import bb.common.PartTraceableInfoResult;
import bb.common.PurchaseOrderItemVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.eng.trace.PartTraceableUI;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.renderer.CustomRenderer;

import java.awt.Component;

public class TraceableforPORenderer extends BooleanHyperRenderer implements CustomRenderer {
	
	public void actionPerformed(Component parent, Object value) {
		PurchaseOrderItemVO item = (PurchaseOrderItemVO)value;
		if (value instanceof PurchaseOrderItemVO) {
			try {
				PartTraceableInfoResult trace = EngServerActionManager.getInstance().findPartTraceableByPk(
						new PartPK(item.getPartNumber(), item.getPartType()));
				// When the server returns no record, nothing opens.
				if (trace != null) {
					PartTraceableUI ui = new PartTraceableUI();
					ui.setVO(trace);
					AbstractMainUI.getInstance().showTab(ui);					
				}
			} catch (ServerActionException e) {
				ClientUtil.showException(e);
			}
		}
	}
}
