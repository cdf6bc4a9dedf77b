/*
 * Builds a table of audit result rows in which rows can be checked. For each part it shows the
 * system and audited figures side by side and marks audited cells that disagree with the system
 * value. The constructor registers the columns for BB2Node elements. prepareRenderer reads each
 * row's AuditOnDemandResult user object to decide the highlight. The same class backs both the
 * screen list and the printed report.
 */
package bb.gui.pur.mrp;

import bb.common.AuditOnDemandResult;
import bb.gui.base.BB2Node;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.renderer.PartRenderer;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;

import javax.swing.table.TableCellRenderer;

import twaver.ElementAttribute;

/**
 * Compares system and audited wip, onorder, ondemand and usage values;
 * audited cells that differ from the system value are shown in red.
 */
public class AuditOnDemandItemsTable extends HyperElementTable
{
	public AuditOnDemandItemsTable()
	{
		// The check column comes first, then part and description. The numeric columns follow as
		// system, audited pairs for wip, on order, on demand, yearly usage and quarterly usage.
		ArrayList<ElementAttribute> attributes = getSelectableAttributes("Check", true, true);
		attributes.add(HyperElementTable.createClientProperty("bb2.partPk", PurchasingUtil.getString("AuditOnDemandItemsTable.Part"), false, new PartRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.description", PurchasingUtil.getString("AuditOnDemandItemsTable.Description"), false, true));
		attributes.add(HyperElementTable.createClientProperty("bb2.systemWip", PurchasingUtil.getString("AuditOnDemandItemsTable.SystemWIP"), false, new NumberRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.auditWip", PurchasingUtil.getString("AuditOnDemandItemsTable.AuditedWIP"), false, new NumberRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.systemOnorder", PurchasingUtil.getString("AuditOnDemandItemsTable.SystemOnOrder"), false, new NumberRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.auditOnorder", PurchasingUtil.getString("AuditOnDemandItemsTable.AuditedOnOrder"), false, new NumberRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.systemOndemand", PurchasingUtil.getString("AuditOnDemandItemsTable.SystemOnDemand"), false, new NumberRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.auditOndemand", PurchasingUtil.getString("AuditOnDemandItemsTable.AuditedOnDemand"), false, new NumberRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.systemYrUsage", PurchasingUtil.getString("AuditOnDemandItemsTable.SystemYrUsage"), false, new NumberRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.auditYrUsage", PurchasingUtil.getString("AuditOnDemandItemsTable.AuditedYrUsage"), false, new NumberRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.systemQtrUsage", PurchasingUtil.getString("AuditOnDemandItemsTable.SystemQtrUsage"), false, new NumberRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.auditQtrUsage", PurchasingUtil.getString("AuditOnDemandItemsTable.AuditedQtrUsage"), false, new NumberRenderer()));
		// The attributes apply to BB2Node elements. prepareRenderer casts every row to BB2Node and
		// its user object to AuditOnDemandResult, so installed data must have that shape.
		this.registerElementClassAttributes(BB2Node.class, attributes);
		initExtendColumn();
		setEditable(true);
	}

	public Component prepareRenderer(TableCellRenderer renderer, int row, int col)
	{
		Component component = super.prepareRenderer(renderer, row, col);
		BB2Node node = (BB2Node) getElementByRowIndex(row);
		AuditOnDemandResult result = (AuditOnDemandResult) node.getUserObject();
		// Columns are matched by view index. With the check column at 0, part at 1 and description
		// at 2, the audited columns sit at 4, 6, 8, 10 and 12, and each is compared with the
		// system value in the column before it. For example, a system wip of 5 against an audited
		// wip of 7 compares unequal and column 4 turns red. Adding or moving columns shifts these
		// indexes.
		if (col == 4 && result.getSystemWip().compareTo(result.getAuditWip()) != 0)
		{
			component.setBackground(Color.red);
		} else if (col == 6 && result.getSystemOnorder().compareTo(result.getAuditOnorder()) != 0)
		{
			component.setBackground(Color.red);
		} else if (col == 8 && result.getSystemOndemand().compareTo(result.getAuditOndemand()) != 0)
		{
			component.setBackground(Color.red);
		} else if (col == 10 && result.getSystemYrUsage().compareTo(result.getAuditYrUsage()) != 0)
		{
			component.setBackground(Color.red);
		} else if (col == 12 && result.getSystemQtrUsage().compareTo(result.getAuditQtrUsage()) != 0)
		{
			component.setBackground(Color.red);
		}
		// Matching cells, and all columns not listed above, keep whatever background
		// super.prepareRenderer gave them.
		return component;
	}

}
