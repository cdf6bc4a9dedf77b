package bb.gui.ware.picklist;

import bb.common.WoItemPickListResult;
import bb.common.WorkOrderItemPK;
import bb.gui.base.ReflectUtil;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.WarehouseServerActionManager;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;

/**
 * Prints the pick lists of the work order items selected in the by-vendor pick list window, one
 * after another, each on a new page.
 */
public class WorkOrderPickListByVendorPrintGenerator extends TemplateGenerator {
	private WorkOrderPicklistByVendorPrintSettingPane settingPane = null;

	public WorkOrderPickListByVendorPrintGenerator(WorkOrderPicklistByVendorPrintSettingPane settingPane) {
		this.settingPane = settingPane;
	}

	@Override
	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
		Collection rows = (Collection) settingPane.getData();
		boolean first = true;
		for (Iterator it = rows.iterator(); it.hasNext();) {
			Object row = it.next();
			WorkOrderItemPK pk = (WorkOrderItemPK) ReflectUtil.getObjectBeanValue(row, "woItemPk");
			WoItemPickListResult result = WarehouseServerActionManager.getInstance().getWoItemPickListResult(pk,
					BigDecimal.ZERO);
			// An item without a pick list prints nothing.
			if (result == null) {
				continue;
			}
			if (!first) {
				document.newPage();
			}
			first = false;
			WorkOrderPickListPrintGenerator.addPickList(document, result, settingPane.cbPrintComments.getValue());
		}
	}

	@Override
	protected String getFileName() {
		return settingPane.getPrintFileName();
	}
}
