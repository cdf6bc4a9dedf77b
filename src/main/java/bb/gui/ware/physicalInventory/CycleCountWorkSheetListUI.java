/*
 * Defines the shared base for list screens of cycle count work sheets that hold CycleCountStatusVO
 * rows. Quick search takes a work sheet number and hands it to the warehouse server for both the
 * paged rows and the total count. The table maps BB2Node properties to columns. Its work sheet
 * number column is a hyperlink that opens the sheet's detail screen.
 */
package bb.gui.ware.physicalInventory;

import bb.common.CycleCountStatusVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.TimeWithoutTimeZoneRenderer;
import bb.gui.swing.renderer.PartClassRenderer;
import bb.gui.ware.WareHouseUtil;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JTable;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class CycleCountWorkSheetListUI
    extends AbstractListUI
{
	protected Class getVOClass() {
		return CycleCountStatusVO.class;
	}

	public String getQuickSearchTitle(String text) {
		return WareHouseUtil.getString("CycleCountHomePageSearchWorkSheet.CycleCountWorkSheet");
	}

	/**
	 * Text that is not an integer returns null without a server call; otherwise the number is
	 * looked up with the given paging window.
	 */
	public Collection getDataOnQuickSearch(String text, int firstIndex, int maxLength) throws ServerActionException {
		if (!ClientUtil.isInteger(text,false)) {
			return null;
		}
		return WarehouseServerActionManager.getInstance().findCycleWorkSheetListResults(Integer.valueOf(text).intValue(), firstIndex, maxLength);
	}

	/**
	 * Uses the same integer test as getDataOnQuickSearch, so non-numeric text counts as 0 rows and
	 * the count matches the data call.
	 */
	public int getCountOnQuickSearch(String text) throws ServerActionException {
		if (!ClientUtil.isInteger(text,false)) {
			return 0;
		}
		return WarehouseServerActionManager.getInstance().getCycleWorkSheetListResultsCount(Integer.valueOf(text).intValue());
	}

  /**
   * Each column is bound by a "bb2." property path on BB2Node; the description column passes a
   * boolean instead of a renderer. All columns pass false as their third argument.
   */
  public TTable createTable(){
      HyperElementTable table = new HyperElementTable();
      ArrayList<ElementAttribute> attributes =new ArrayList<ElementAttribute>();

      attributes.add(HyperElementTable.createClientProperty( "bb2.workSheetNumber",  WareHouseUtil.getString("PhysicalInventoryWorkSheetListUI.WorkSheetNumber"),  false, new CycleWorkSheetRenderer(), Integer.valueOf(20) ));
      attributes.add(HyperElementTable.createClientProperty( "bb2.partClass", WareHouseUtil.getString("PartClassDetailUI.PartClass"),  false, new PartClassRenderer()) );
      attributes.add(HyperElementTable.createClientProperty( "bb2.createDate",    WareHouseUtil.getString("PhysicalInventoryWorkSheetListUI.StartDate"),  false, new TimeWithoutTimeZoneRenderer(),Integer.valueOf(30)) );
      attributes.add(HyperElementTable.createClientProperty( "bb2.creator",    WareHouseUtil.getString("PhysicalInventoryWorkSheetListUI.Creator"), false, new CenteredRenderer(),Integer.valueOf(20)) );
      attributes.add(HyperElementTable.createClientProperty( "bb2.totalPages", WareHouseUtil.getString("PhysicalInventoryWorkSheetListUI.TotalPageCount"),  false, new CenteredRenderer(),Integer.valueOf(20) ));
      attributes.add(HyperElementTable.createClientProperty( "bb2.description",  WareHouseUtil.getString("PhysicalInventoryWorkSheetListUI.Description"),  false, true,Integer.valueOf(70) ));
      attributes.add(HyperElementTable.createClientProperty( "bb2.status",    WareHouseUtil.getString("PhysicalInventoryWorkSheetListUI.Status"),  false, new CenteredRenderer(),Integer.valueOf(20)) );

      table.registerElementClassAttributes(BB2Node.class, attributes);
      table.initExtendColumn();
      return table;
  }

  /**
   * Renders the work sheet number as hyperlink text and, as an ActionRenderer, opens that work
   * sheet when activated.
   */
  public static class CycleWorkSheetRenderer extends CenteredHyperRenderer implements ActionRenderer{
  	public CycleWorkSheetRenderer(){
  		super(false);
  	}

	public void actionPerformed(java.awt.Component parent,Object value){
		// The cell value is parsed as the work sheet number, and the detail screen opens on page
		// 1.
		CycleCountActionManager.showCycleCountDetailUI(parent, new Integer(value.toString()), 1, false);
    }

    public Component getTableCellRendererComponent(JTable table,Object value,boolean isSelected,boolean hasFocus,int row,int column){
		super.getTableCellRendererComponent(table,value,isSelected,hasFocus,row,column);
		// Once the superclass has set the text, it is replaced with hyperlink HTML, or with ""
		// when the value is null.
		if (getText() != null) {
		    if (value == null) {
		        setText("");
		    }
		    else{
		        setText(getRendererHtmlText(value.toString(),isSelected));
		    }
		}

		// Unselected cells are forced to a white background, so the selection highlight shows only
		// on the selected row.
		if(!isSelected){
            setBackground(Color.white);
        }

		// The tooltip repeats the rendered text, but is skipped for a null value and for the exact
		// value "<html><br></html>".
		if(value!=null && !value.toString().equals("<html><br></html>")){
            setToolTipText(this.getText());
        }

	 	return this;
    }
  }
}
