/*
 * Shows a work order item's part-issue detail rows as table columns and colors cells that need
 * attention. The constructor registers one column attribute per row property for BB2Node rows.
 * Each attribute key is the "bb2." prefix plus a property path, and each label comes from the work
 * order resource bundle. While drawing, prepareRenderer reads each row node's
 * WorkOrderItemPartDetailItemResult and compares its quantities and costs to pick highlight or
 * warning backgrounds. Column lookups go through the same prefix, so getColIndexByName and showMfg
 * only find columns whose keys were registered with it.
 */
package bb.gui.wo.workorder;

import bb.common.WorkOrderItemPartDetailItemResult;
import bb.gui.ColorStore;
import bb.gui.base.BB2Node;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.bom.BomTTreeTable;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.TimeWithoutTimeZoneRenderer;
import bb.gui.swing.renderer.BB2PartWithoutPARenderer;
import bb.gui.swing.renderer.OnDemandRenderer;
import bb.gui.swing.renderer.OnHandRenderer;
import bb.gui.swing.renderer.OnOrderRenderer;
import bb.gui.swing.renderer.SingleRefDocRenderer;
import bb.gui.swing.renderer.WorkOrderPartIssueDetailRenderer;
import bb.gui.wo.WorkOrderUtil;

import java.awt.Component;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.table.TableCellRenderer;

import twaver.ElementAttribute;
import twaver.table.TTableColumn;

public class WorkOrderItemPartDetailTable extends HyperElementTable{
	/**
	 * Prepended to every attribute key and to every column name looked up later; renaming it on
	 * one side alone breaks the column lookups.
	 */
	private String prefix = "bb2.";
	public WorkOrderItemPartDetailTable() {
        registerElementClassAttributes(BB2Node.class, getAttributes());
        initExtendColumn();
	}
	private ArrayList<ElementAttribute> getAttributes(){
		ArrayList<ElementAttribute> attrs = new ArrayList<ElementAttribute>();
		attrs.add(getElementAttribute("issueVo.pk.itemNumber","itemNumber",new CenteredRenderer()));
		attrs.add(getElementAttribute("Object:bb.common.BB2Part:partPk+partFrom","partNum",new BB2PartWithoutPARenderer()));
		attrs.add(getElementAttribute("issueVo.partType","Type",new CenteredRenderer()));
		// Built directly rather than through getElementAttribute, so its label comes from the
		// "WorkOrderItemsTable.Rev" key instead of a "WOPartDetail." key.
		attrs.add(HyperElementTable.createClientProperty(prefix + "issueVo.revision", WorkOrderUtil.getString("WorkOrderItemsTable.Rev"), false));
		attrs.add(getElementAttribute("Unit","UOM",new CenteredRenderer()));
		attrs.add(getElementAttribute("description","Description",null,true));
		attrs.add(getElementAttribute("issueVo.comments","Comments",null,true));
		attrs.add(getElementAttribute("quantity","Qty",new RightRenderer()));
		// The scrap column exists only if the company setting is on when the table is built, so
		// the column set can differ between instances.
		if(CompanySettingsUtil.isUseOperationScrap())
			attrs.add(getElementAttribute("issueVo.scrapQty","ScrapQty",new RightRenderer()));
		attrs.add(getElementAttribute("quantityIssued","Issued",new RightRenderer()));
		attrs.add(getElementAttribute("onhand","OnHand",new OnHandRenderer()));
		attrs.add(getElementAttribute("onorder","OnOrder",new OnOrderRenderer()));
		attrs.add(getElementAttribute("ondemand","OnDemand",new OnDemandRenderer()));
		attrs.add(getElementAttribute("dateIssued","DateIssued",new DateRenderer()));
		attrs.add(getElementAttribute("issueVo.lastDate","LastDate",new TimeWithoutTimeZoneRenderer()));
		attrs.add(getElementAttribute("serial","Serial",null));
		attrs.add(getElementAttribute("lot","Lot",null));
		attrs.add(getElementAttribute("ref","Ref",new SingleRefDocRenderer()));
		attrs.add(getElementAttribute("avgCost","Cost",new CostControlledDecimalRenderer()));
		attrs.add(getElementAttribute("cost","IssuedAvgCostPerUnit",new CostControlledDecimalRenderer()));
		attrs.add(getElementAttribute("totalIssuedCost","TotalIssuedCost",new CostControlledDecimalRenderer()));
		attrs.add(getElementAttribute("stdCost","StdCost",new CostControlledDecimalRenderer()));
		// The manufacturer column is created with Collection values and the BOM tree table's
		// renderer and editor classes; showMfg hides or shows it later.
		attrs.add(HyperElementTable.createClientProperty(prefix + "partManufacturer", EngineeringUtil.getString("BomTreeTableModel.Column.MfgID"), true, 
                Collection.class, BomTTreeTable.ManufactureCollectionRenderer.class.getName(), BomTTreeTable.ManufactureCollectionEditor.class.getName()));
		attrs.add(getElementAttribute("I18n:workorder:WOPartDetail.Detail","Detail",new WorkOrderPartIssueDetailRenderer()));
		return attrs;
	}
	
	/**
	 * Convenience overload that passes false for max; only the description and comments columns
	 * pass true.
	 */
	private ElementAttribute getElementAttribute(String key,String displayKey,TableCellRenderer rendere){
		return this.getElementAttribute(key, displayKey, rendere, false);
	}
	private ElementAttribute getElementAttribute(String key,String displayKey,TableCellRenderer rendere,boolean max){
		return HyperElementTable.createClientProperty(prefix + key, this.getI18nString(displayKey), false, rendere, max);
	}
	
	private String getI18nString(String key){
		// Display keys are namespaced, e.g. "Qty" is looked up as "WOPartDetail.Qty".
		return WorkOrderUtil.getString("WOPartDetail." + key);
	}
	@Override
	public Component prepareRenderer(TableCellRenderer renderer, int row,int col) {
		Component component = super.prepareRenderer(renderer, row, col);
		
        // Assumes every row element is a BB2Node whose user object is a
        // WorkOrderItemPartDetailItemResult; any other row type fails the casts.
        BB2Node node = (BB2Node) getElementByRowIndex(row);
        WorkOrderItemPartDetailItemResult result = (WorkOrderItemPartDetailItemResult) node.getUserObject();
		// When the check column is visible it takes the first view slot, so a model index is
		// shifted by one. For example, quantity at model index 7 is matched against view column 8.
		int tempIndex = 0;
		if(this.getCheckColumn().isVisible())
			tempIndex++;
		
		if(col == getColIndexByName("quantity") + tempIndex){
			// Highlights the Qty cell while less has been issued than required and the row is not
			// selected. For example, quantity 10 against issued 6 gives compareTo 1, so the cell
			// is colored.
			if(result.getQuantity().compareTo(result.getQuantityIssued())>0 && !node.isSelected())
				component.setBackground(ColorStore.BACKGROUND_HIGHLIGHT_FIELD);
		}
		
		if(col == getColIndexByName("quantityIssued") + tempIndex){
			// Warns when stock on hand cannot cover what is still to issue. For example, quantity
			// 10, issued 4 and on hand 5 gives 5 < 6, so a warning is shown; a null on-hand value
			// skips the check.
			if(result.getOnhand() != null && result.getOnhand().compareTo(result.getQuantity().subtract(result.getQuantityIssued())) < 0)
				component.setBackground(ColorStore.BACKGROUND_WARNING_FIELD);
		}
		
		if(col == getColIndexByName("onhand") + tempIndex){
			// Warns when on hand plus on order falls short of demand. For example, 3 + 2 < 8
			// triggers the warning; if any of the three values is null, no color is set.
			if(result.getOnhand() != null && result.getOnorder() != null && result.getOndemand() != null &&
					(result.getOnhand().add(result.getOnorder())).compareTo(result.getOndemand()) < 0)
				component.setBackground(ColorStore.BACKGROUND_WARNING_FIELD);
		}
		
		if(col == getColIndexByName("avgCost") + tempIndex){
			// The Cost column is judged by getCost. compareTo is used so that a zero with any
			// scale, such as 0.00, still counts as zero.
			if(result.getCost()!= null && result.getCost().compareTo(BigDecimal.ZERO) == 0)
				component.setBackground(ColorStore.BACKGROUND_WARNING_FIELD);
		}
	    return component;
	}
	
	private int getColIndexByName(String name){
		// Returns the column's model index, which prepareRenderer offsets for the check column
		// before comparing with the view column.
		return this.getColumnByName(prefix + name).getModelIndex();
	}
	
	public void showMfg(boolean b){
		TTableColumn colum = getColumnByName(prefix + "partManufacturer");
		// The column is looked up by name and may be absent, so the null check keeps this from
		// throwing.
		if(colum != null)
			colum.setVisible(b);
	}
}
