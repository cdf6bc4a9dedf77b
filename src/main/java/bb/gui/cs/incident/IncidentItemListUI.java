/*
 * Provides an abstract list view over incident item results. It names
 * CustomerServiceIncidentItemListResult as its value class, hands its actions to an
 * IncidentActionManager, and builds a HyperElementTable in which each column reads one
 * "bb2."-prefixed client property of a BB2Node row. Subclasses such as the search-by-date pane's
 * anonymous list supply the server query and count. Each column gets its own renderer for its kind
 * of data: incident, customer, invoice, shipper, work order and sales order numbers, dates, and
 * statuses.
 */
package bb.gui.cs.incident;

import bb.common.CustomerServiceIncidentItemListResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.CSIRenderer;
import bb.gui.swing.renderer.CVAddressRenderer;
import bb.gui.swing.renderer.InvoiceRenderer;
import bb.gui.swing.renderer.SORenderer;
import bb.gui.swing.renderer.ShipperRenderer;
import bb.gui.swing.renderer.WORenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class IncidentItemListUI extends AbstractListUI {

	public IncidentItemListUI() {
	}

	/**
	 * Each list creates its own IncidentActionManager and passes itself in, so the manager is
	 * bound to this UI instance.
	 */
	public AbstractActionManager createActionManager() {
		return new IncidentActionManager(this);
	}

	public Class getVOClass() {
		return CustomerServiceIncidentItemListResult.class;
	}

	public String getHeaderTitle() {
		return CustomerServiceUtil.getString("IncidentListUI.HeaderTitle");
	}

	/**
	 * Every attribute key is "bb2." plus a field name, and each row's client properties must use
	 * the same full key for a cell to show a value. The third argument is false for every column,
	 * and attributes are added to att in the order listed here.
	 */
	public TTable createTable() {
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
        String prefix = "bb2.";
        att.add(HyperElementTable.createClientProperty(prefix + "csiNumber",
				CustomerServiceUtil.getString("CustomerServiceIncidentInfoVO.Incident"), false, new CSIRenderer()));

        att.add(HyperElementTable.createClientProperty(prefix + "incidentType",
                CustomerServiceUtil.getString("IncidentItemListUI.IncidentType"), false, new CenteredRenderer()));

        att.add(HyperElementTable.createClientProperty(prefix + "description",
                CustomerServiceUtil.getString("CustomerServiceIncidentInfoVO.Description"), false));

        // Part column bound to the part's composite key
				att.add(HyperElementTable.createClientProperty(prefix
						+ "Object:bb.common.BB2Part:partNumber+partType+partFrom",
						CustomerServiceUtil.getString("CustomerServiceIncidentInfoVO.PartNumber"), false,
						new BB2PartRenderer()));
        
				// Plain text column with no renderer given, like the description and ReportBy
				// columns.
				att.add(HyperElementTable.createClientProperty(prefix + "partDescription",
                CustomerServiceUtil.getString("CustomerServiceIncidentInfoVO.PartDescription"), false));

        // The open, due and closed dates all share DateRenderer, so their cells are formatted the
        // same way.
        att.add(HyperElementTable.createClientProperty(prefix + "openDate",
                CustomerServiceUtil.getString("CustomerServiceIncidentInfoVO.OpenDate"), false, new DateRenderer()));

        att.add(HyperElementTable.createClientProperty(prefix + "dueDate",
                CustomerServiceUtil.getString("CustomerServiceIncidentInfoVO.DueDate"), false, new DateRenderer()));

        att.add(HyperElementTable.createClientProperty(prefix + "closedDate",
                CustomerServiceUtil.getString("CustomerServiceIncidentInfoVO.ClosedDate"), false, new DateRenderer()));

        // Priority and status both use StatusRenderer.
        att.add(HyperElementTable.createClientProperty(prefix + "priority",
                CustomerServiceUtil.getString("CustomerServiceIncidentInfoVO.Priority"), false, new StatusRenderer()));

        att.add(HyperElementTable.createClientProperty(prefix + "status",
                CustomerServiceUtil.getString("CustomerServiceIncidentInfoVO.Status"), false, new StatusRenderer()));

        // From the customer onward, each reference column has a renderer matched to its document
        // type: address, invoice, shipper, work order and sales order.
        att.add(HyperElementTable.createClientProperty(prefix + "customerId",
                CustomerServiceUtil.getString("CustomerServiceIncidentInfoVO.Customer"), false, new CVAddressRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "originalInvoice",
                CustomerServiceUtil.getString("CustomerServiceIncidentInfoVO.OriginalInvoice"), false, new InvoiceRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "originalShipperNumber",
                CustomerServiceUtil.getString("CustomerServiceIncidentInfoVO.OriginalShipperNumber"), false, new ShipperRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "originalWorkOrderNumber",
                CustomerServiceUtil.getString("CustomerServiceIncidentInfoVO.OriginalWO"), false, new WORenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "originalSalesOrderNumber",
                CustomerServiceUtil.getString("CustomerServiceIncidentInfoVO.OriginalSO"), false, new SORenderer()));


        // The key is spelled "ReportBy" with a capital R. Row properties must use exactly this
        // spelling for the column to fill.
        att.add(HyperElementTable.createClientProperty(prefix + "ReportBy",
                CustomerServiceUtil.getString("CustomerServiceIncidentInfoVO.ReportBy"), false));

        // The attributes are registered for BB2Node, the element class that rows of these tables
        // are built from. initExtendColumn is called only after the full list has been registered.
        table.registerElementClassAttributes(BB2Node.class, att);
        table.initExtendColumn();
        return table;
    }

	/**
	 * For example, searchText "CSI100" yields the resource text followed by " CSI100.".
	 */
	public String getQuickSearchTitle(String searchText) {
		return CustomerServiceUtil.getString("IncidentListUI.getQuickSearchTitle")
				+ " " + searchText + ".";
	}

}
