/*
 * Builds the list view for disassemble work order items. Subclasses supply the rest of
 * AbstractListUI, while this class fixes the row value type, the action manager, the print fonts
 * and the table. The static initTable variants build one set of columns in two orders, and the
 * by-date form also adds two reference document columns. Each row's user object is read as a
 * DisassembleWorkOrderItemListResult, both for the description text taken from its comments and
 * notes and for striking through cancelled rows.
 */
package bb.gui.wo.disassembleworkorder;

import bb.common.DisassembleWorkOrderItemListResult;
import bb.gui.ClientUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.StrikethroughFilter;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.PrintConstant;
import bb.gui.swing.BB2RefDocEditor;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperElementWithDescriptionTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.BB2RefdocRenderer;
import bb.gui.swing.renderer.ChartOfAccountRenderer;
import bb.gui.swing.renderer.CompanyUnitRenderer;
import bb.gui.swing.renderer.CurrencyRenderer;
import bb.gui.swing.renderer.DWORenderer;
import bb.gui.swing.renderer.VendorRenderer;
import bb.gui.wo.WorkOrderUtil;
import bb.gui.wo.workorder.DisassembleWorkOrderItemActionManager;

import com.lowagie.text.Font;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class DisassembleWorkOrderItemListUI extends AbstractListUI {
	public DisassembleWorkOrderItemListUI() {
		super();
	}

	public DisassembleWorkOrderItemListUI(boolean needQuickSearch) {
		super(needQuickSearch);
	}

	/**
	 * The caller's text s is handed to the resource lookup as an argument to the header title
	 * entry.
	 */
	public String getQuickSearchTitle(String s) {
		return WorkOrderUtil.getString("DisassembleWorkOrderItemListUI.HeaderTitle", s);
	}

	@Override
	protected AbstractActionManager createActionManager() {
		return new DisassembleWorkOrderItemActionManager(this);
	}

	@Override
	protected TTable createTable() {
		// The list always uses the standard column order; initTableByDate is there for callers
		// that want the dates first.
		return DisassembleWorkOrderItemListUI.initTable();
	}

	@Override
	protected Class getVOClass() {
		return DisassembleWorkOrderItemListResult.class;
	}

	@Override
	public Font getValueFont() {
		return PrintConstant.VALUE_FONT_8;
	}

	@Override
	public Font getColunmFont() {
		return PrintConstant.TITLE_FONT_8;
	}

	public static HyperElementWithDescriptionTable initTable() {
		return initTable(false);
	}

	public static HyperElementWithDescriptionTable initTableByDate() {
		return initTable(true);
	}

	/**
	 * Each column is one createClientProperty call on a property of the row object, with its
	 * header taken from a resource key. Both layouts share the same middle columns. The flag only
	 * moves the start and due dates and adds the reference document columns at the end.
	 */
	private static HyperElementWithDescriptionTable initTable(boolean isByDate) {
		HyperElementWithDescriptionTable table = new HyperElementWithDescriptionTable() {
			// Keys come from the table's comments and notes names, and an entry is added only for
			// a value that ClientUtil.isNullObject does not reject. A row with neither gets an
			// empty map.
			public Map<String, String> getDescriptionForRow(BB2Node rowData) {
				DisassembleWorkOrderItemListResult itemVo = (DisassembleWorkOrderItemListResult) rowData.getUserObject();
				Map<String, String> result = new HashMap<String, String>();
				if (!ClientUtil.isNullObject(itemVo.getComments())) {
					result.put(comments, itemVo.getComments());
				}
				if (!ClientUtil.isNullObject(itemVo.getNotes())) {
					result.put(notes, itemVo.getNotes());
				}
				return result;
			}
		};
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		// In the by-date layout the dates lead the row, and the due date uses the DueDate header.
		// The standard layout adds them after company unit under the DateRequired header instead.
		if (isByDate) {
			attributes.add(HyperElementTable.createClientProperty("bb2.startDate", WorkOrderUtil.getString("WorkOrderItemListResult.StartDate"), false, new DateRenderer(), 9));
			attributes.add(HyperElementTable.createClientProperty("bb2.dueDate", WorkOrderUtil.getString("WorkOrderItemListResult.DueDate"), false, new DateRenderer(), 9));
		}
		// The property expression combines the disassemble work order number and the status into
		// one OrderAndStatus value, so that DWORenderer can draw both in a single cell.
		attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.base.OrderAndStatus(java.lang.String,java.lang.String):dwoItemPk.disassembleWorkOrderNumber+status", WorkOrderUtil.getString("DisassembleWorkOrderItemListUI.DWO"), false,
				new DWORenderer(), 8));
		attributes.add(HyperElementTable.createClientProperty("bb2.dwoItemPk.disassembleWorkOrderItemNumber", WorkOrderUtil.getString("WorkOrderItemListResult.WOItem"), false, new CenteredRenderer(), 5));
		attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.BB2Part(bb.common.PartPK,java.lang.String):partPk+partFrom", WorkOrderUtil.getString("WorkOrderItemListResult.PartNumber"), false, new BB2PartRenderer(), 12));
		attributes.add(HyperElementTable.createClientProperty("bb2.partDesc", WorkOrderUtil.getString("WorkOrderItemListResult.Description"), false, true, 30));
		attributes.add(HyperElementTable.createClientProperty("bb2.qty", WorkOrderUtil.getString("WorkOrderItemListResult.Qty"), false, new RightRenderer(), 8));
		attributes.add(HyperElementTable.createClientProperty("bb2.quantityShipped", WorkOrderUtil.getString("DisassembleWorkOrderItemsTable.QtyShipped"), false, new RightRenderer(), 8));
		attributes.add(HyperElementTable.createClientProperty("bb2.vendorId", ClientUtil.getAddressDescriptionID(false), false, new VendorRenderer(), 7));
		attributes.add(HyperElementTable.createClientProperty("bb2.project", WorkOrderUtil.getString("WorkOrderItemListResult.Project"), false, 10));
		// Held in a variable because it is reassigned below for the reference document columns.
		ElementAttribute attribute = HyperElementTable.createClientProperty("bb2.originator", WorkOrderUtil.getString("WorkOrderItemListResult.Originator"), false, 10);
		attributes.add(attribute);
		attributes.add(HyperElementTable.createClientProperty("bb2.orderRelatedDoc", WorkOrderUtil.getString("WorkOrderItemsTable.OrderRelateDoc"), false, 10));
		attributes.add(HyperElementTable.createClientProperty("bb2.relatedDoc", WorkOrderUtil.getString("WorkOrderItemsTable.RelateDoc"), false, 10));
		attributes.add(HyperElementTable.createClientProperty("bb2.costPerUnit", WorkOrderUtil.getString("WorkOrderItemListResult.costPerUnit"), false, new CostControlledDecimalRenderer(), 10));
		attributes.add(HyperElementTable.createClientProperty("bb2.extendPrice", WorkOrderUtil.getString("WorkOrderItemListResult.extendPrice"), false, new CostControlledDecimalRenderer(), 10));
		attributes.add(HyperElementTable.createClientProperty("bb2.currency", WorkOrderUtil.getString("WorkOrderItemListResult.currency"), false, new CurrencyRenderer(), 10));
		attributes.add(HyperElementTable.createClientProperty("bb2.accountNumber", WorkOrderUtil.getString("WorkOrderItemListResult.AccountNumber"), false, new ChartOfAccountRenderer(), 5));
		attributes.add(HyperElementTable.createClientProperty("bb2.companyUnitId", WorkOrderUtil.getString("WorkOrderItemListResult.CompanyUnit"), false, new CompanyUnitRenderer(), 5));
		if (!isByDate) {
			attributes.add(HyperElementTable.createClientProperty("bb2.startDate", WorkOrderUtil.getString("WorkOrderItemListResult.StartDate"), false, new DateRenderer(), 9));
			attributes.add(HyperElementTable.createClientProperty("bb2.dueDate", WorkOrderUtil.getString("DisassembleWorkOrderItemListResult.DateRequired"), false, new DateRenderer(), 9));
		}
		attributes.add(HyperElementTable.createClientProperty("bb2.status", WorkOrderUtil.getString("DisassembleWorkOrderItemListUI.Status"), false, new StatusRenderer(), 9));
		attributes.add(HyperElementTable.createClientProperty("bb2.mfgStatus", WorkOrderUtil.getString("WorkOrderItemListResult.ManStatus"), false, new StatusRenderer(), 9));
		if (isByDate) {
			// These two columns pass true where every other column passes false, and they set
			// renderer and editor class names instead of renderer instances. RefDoc1 appends
			// "@false" to both class names, while RefDoc2 uses the bare names.
			attribute = HyperElementTable.createClientProperty("bb2.refDocOnes", ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.RefDoc1"), true);
			attribute.setRendererClass(BB2RefdocRenderer.class.getName() + "@" + false);
			attribute.setEditorClass(BB2RefDocEditor.class.getName() + "@" + false);
			// One map instance is shared by both reference document attributes, so a change to it
			// affects both columns.
			HashMap map = new HashMap();
			map.put("printWidth", 10);
			attribute.setParams(map);
			attributes.add(attribute);
			attribute = HyperElementTable.createClientProperty("bb2.refDocTwoes", ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.RefDoc2"), true);
			attribute.setRendererClass(BB2RefdocRenderer.class.getName());
			attribute.setEditorClass(BB2RefDocEditor.class.getName());
			attribute.setParams(map);
			attributes.add(attribute);
		}
		// Registration happens after every conditional column has been added, so both layouts end
		// up registered for BB2Node rows.
		table.registerElementClassAttributes(BB2Node.class, attributes);
		table.initExtendColumn();
		table.setEditable(true);

		// Only DisassembleWorkOrderItemListResult rows whose status is exactly the string
		// "CANCELLED" are struck through. The match is case-sensitive, and any other object or
		// status is drawn normally.
		StrikethroughFilter filter = new StrikethroughFilter() {
			public boolean needStrikethrough(Object obj) {
				if (obj instanceof DisassembleWorkOrderItemListResult) {
					DisassembleWorkOrderItemListResult result = (DisassembleWorkOrderItemListResult) obj;
					if (result.getStatus().equals("CANCELLED")) {
						return true;
					}
				}
				return false;
			}
		};
		table.setStrikethroughFilter(filter);
		return table;
	}
}
