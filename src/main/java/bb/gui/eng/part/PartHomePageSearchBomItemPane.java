/*
 * Home-page search pane with a bill-number browse field and a part-type box. Its button opens a
 * paged table of bill-of-material items that shows stock, cost and manufacturer columns.
 * getSearchResultUI returns an anonymous AbstractListUI that calls getValue again on every count
 * and page request, so the inputs are read fresh each time and not captured once. createTable maps
 * the properties of each row object to the table columns.
 */
package bb.gui.eng.part;

import bb.common.PartOnHandWithMfgInfoResult;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.swing.renderer.BOMRenderer;
import bb.gui.swing.renderer.DwgRenderer;
import bb.gui.swing.renderer.InWipRenderer;
import bb.gui.swing.renderer.MfrRenderer;
import bb.gui.swing.renderer.OnDemandRenderer;
import bb.gui.swing.renderer.OnHandRenderer;
import bb.gui.swing.renderer.OnOrderRenderer;
import bb.gui.swing.renderer.PartWithoutPARenderer;
import bb.gui.swing.renderer.RevRenderer;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JComponent;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class PartHomePageSearchBomItemPane extends HomePageMultiRowSearchPane {
	
	public PartHomePageSearchBomItemPane() {
		// Labels and input components are passed as two arrays in the same order, bill number
		// first and then part type. The getValue(0) and getValue(1) calls below follow that order.
		super(new String[] { EngineeringUtil.getString("PartHomePageSearchBomItemPane.BillNumber"), EngineeringUtil.getString("PartHomePageSearchBomItemPane.BillType") }, new JComponent[] { new PartNumberBrowsePane(true), new PartTypeWithAllComboBox() }, EngineeringUtil.getString("PartHomePageSearchBomItemPane.Search"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		return new AbstractListUI() {

			// bill numbers are entered comma-separated
			private String[] getBillNumbers() {
				String text = (String) getValue(0);
				// String.split keeps spaces and drops trailing empty entries, so "A, B," gives
				// ["A", " B"]. No trimming is done here.
				return text.split(",");
			}
			
			private String getPartType() {
				return (String) getValue(1);
			}
			
			// This is the total used for paging. It filters by the same bill numbers and part type
			// as queryFromServer, so the page count matches the rows that are fetched.
			public int getTotalCount() throws ServerActionException {
				return EngServerActionManager.getInstance().getAllBomItemsCount(getBillNumbers(), getPartType());
			}
			
			protected Class getVOClass() {
				return PartOnHandWithMfgInfoResult.class;
			}
			
			// Each page request splits the bill text again and reads the part type again. It then
			// asks the server for pageRowCount rows starting at startRow.
			public Collection queryFromServer(int startRow, int pageRowCount) throws ServerActionException {
				return EngServerActionManager.getInstance().findAllBomItems(getBillNumbers(), getPartType(), startRow, pageRowCount);
			}

			public String getHeaderTitle() {
				return EngineeringUtil.getString("PartHomePageSearchBomItemPane.Title");
			}

			// Registers one ElementAttribute per column, keyed by a property name of the row
			// object. Eleven of the fifteen columns get their own renderer; part type,
			// manufacturer name, manufacturer part number and description do not.
			protected TTable createTable() {
				HyperElementTable table = new HyperElementTable();
				java.util.List<ElementAttribute> columns = new ArrayList<ElementAttribute>();
				columns.add(HyperElementTable.createClientProperty("bb2.partPk", EngineeringUtil.getString("PartHomePageSearchBomItemPane.PartNumber"), false, new PartWithoutPARenderer()));
				columns.add(HyperElementTable.createClientProperty("bb2.partPk.partType", EngineeringUtil.getString("PartHomePageSearchBomItemPane.PartType")));
				columns.add(HyperElementTable.createClientProperty("bb2.revision", EngineeringUtil.getString("PartHomePageSearchBomItemPane.Rev"), false, new RevRenderer()));
				columns.add(HyperElementTable.createClientProperty("bb2.drawing", EngineeringUtil.getString("PartHomePageSearchBomItemPane.Dwg"), false, new DwgRenderer()));
				columns.add(HyperElementTable.createClientProperty("bb2.bill", EngineeringUtil.getString("PartHomePageSearchBomItemPane.Bill"), false, new BOMRenderer()));
				columns.add(HyperElementTable.createClientProperty("bb2.onhand", EngineeringUtil.getString("PartHomePageSearchBomItemPane.OnHand"), false, new OnHandRenderer()));
				columns.add(HyperElementTable.createClientProperty("bb2.onorder", EngineeringUtil.getString("PartHomePageSearchBomItemPane.OnOrder"), false, new OnOrderRenderer()));
				columns.add(HyperElementTable.createClientProperty("bb2.ondemand", EngineeringUtil.getString("PartHomePageSearchBomItemPane.OnDemand"), false, new OnDemandRenderer()));
				columns.add(HyperElementTable.createClientProperty("bb2.averageCost", EngineeringUtil.getString("PartHomePageSearchBomItemPane.AvgCost"), false, new CostControlledDecimalRenderer()));
				columns.add(HyperElementTable.createClientProperty("bb2.standardCost", EngineeringUtil.getString("PartHomePageSearchBomItemPane.StdCost"), false, new CostControlledDecimalRenderer()));
				columns.add(HyperElementTable.createClientProperty("bb2.inWip", EngineeringUtil.getString("PartHomePageSearchBomItemPane.InWIP"), false, new InWipRenderer()));
				columns.add(HyperElementTable.createClientProperty("bb2.manufacturerId", EngineeringUtil.getString("PartHomePageSearchBomItemPane.MfgID"), false, new MfrRenderer()));
				columns.add(HyperElementTable.createClientProperty("bb2.manufacturerName", EngineeringUtil.getString("PartHomePageSearchBomItemPane.MfgName")));
				columns.add(HyperElementTable.createClientProperty("bb2.manufacturerPartNumber", EngineeringUtil.getString("PartHomePageSearchBomItemPane.MfgPartNumber")));
				columns.add(HyperElementTable.createClientProperty("bb2.description", EngineeringUtil.getString("PartHomePageSearchBomItemPane.Description"), false, true));
				// All columns are registered in one call before initExtendColumn runs on the
				// table.
				table.registerElementClassAttributes(columns);
				table.initExtendColumn();
				return table;
			}

		};
	}
}
