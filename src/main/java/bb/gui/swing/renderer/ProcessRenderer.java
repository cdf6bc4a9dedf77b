/*
 * Boolean hyperlink cell whose click opens the job process sheet for the row's part. The sheet is
 * pre-filled from the row and then shown as a tab.
 */
package bb.gui.swing.renderer;

import bb.common.JobProcessSheetListResult;
import bb.gui.AbstractMainUI;
import bb.gui.man.shopfloor.JobProcessSheetUI;
import bb.gui.man.shopfloor.ShopFloorHomePageJobProcessSheetByPartSearchPane;
import bb.gui.swing.BooleanHyperRenderer;

import java.awt.Component;

public class ProcessRenderer extends BooleanHyperRenderer implements CustomRenderer {

	public void actionPerformed(Component parent, Object value) {

		// The value must be a JobProcessSheetListResult; other types fail this cast.
		JobProcessSheetListResult vo = (JobProcessSheetListResult) value;
		JobProcessSheetUI ui = ShopFloorHomePageJobProcessSheetByPartSearchPane.showProcessByPartPk(vo.getPartPk());
		ui.getTxtWo().setText(vo.getWoItemItemPk().getWorkOrderNumber());
		ui.getTxtItem().setText(vo.getWoItemItemPk().getWorkOrderItemNumber());
		ui.getTxtQty().setText(vo.getQuantity().toString());
		ui.getTxtDueDate().setSelectedDate(vo.getDueDate());
		// Only the work order and item fields are made read-only here, which keeps the sheet tied
		// to this row's work order item.
		ui.getTxtWo().setEditable(false);
		ui.getTxtItem().setEditable(false);
		AbstractMainUI.getInstance().showTab(ui);
	}
}
