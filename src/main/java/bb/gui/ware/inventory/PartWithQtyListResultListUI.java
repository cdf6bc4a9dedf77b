/*
 * Shows a paged list of part quantities that are either on order or on demand, with cost totals in
 * a pane below the table. The onOrder flag, set at construction, chooses which
 * WarehouseServerActionManager calls back getTotalCount, queryFromServer and getInfoPaneData, and
 * it also chooses the header title. hasInfoPane returns true, getInfoPane creates a
 * BB2DoubleCostListUIInfoPane placed at BorderLayout.SOUTH, and that pane's setData shows the
 * object getInfoPaneData fetches. Texts come from getI18NString, which adds the class's key
 * prefix.
 */
package bb.gui.ware.inventory;

import bb.common.BB2DoubleCost;
import bb.common.PartWithQtyListResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ListUIInfoPane;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BB2RefDocEditor;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.renderer.BB2RefdocRenderer;
import bb.gui.swing.renderer.OnHandRenderer;
import bb.gui.swing.renderer.PartRenderer;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class PartWithQtyListResultListUI extends AbstractListUI{
	/**
	 * True selects the on-order server calls and title, false the on-demand ones; it is assigned
	 * only in the constructor.
	 */
	private boolean onOrder = true;
	
	public PartWithQtyListResultListUI(boolean onOrder){
		super(false);
		this.onOrder = onOrder;
	}
	
	/**
	 * The row count for paging comes from the count call for the same flag that queryFromServer
	 * uses for its find call.
	 */
	public int getTotalCount() throws ServerActionException {
		if(onOrder)
			return WarehouseServerActionManager.getInstance().getPartOnOrderQtyListResultsCount();
		else
			return WarehouseServerActionManager.getInstance().getPartOnDemandQtyListResultsCount();
	}
	
	protected Class getVOClass() {
		return PartWithQtyListResult.class;
	}

	@Override
	public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
		if(onOrder){
			return WarehouseServerActionManager.getInstance().findPartOnOrderQtyListResults(firstIndex, maxLength);
		}
		else{
			return WarehouseServerActionManager.getInstance().findPartOnDemandQtyListResults(firstIndex, maxLength);
		}
	}
	
	@Override
	protected boolean hasInfoPane() {
		return true;
	}

	@Override
	public Object getInfoPaneData() throws ServerActionException {
		if(onOrder)
			return WarehouseServerActionManager.getInstance().getPartOnOrderTotalAmount();
		else
			return WarehouseServerActionManager.getInstance().getPartOnDemandTotalAmount();
	}

	/**
	 * Holds two text fields for the average and standard cost totals, each after its label,
	 * right-aligned by FlowLayout.
	 */
	public static class BB2DoubleCostListUIInfoPane extends JPanel implements ListUIInfoPane{
		private JTextField txtAvgTotalCost;
		private JTextField txtStdTotalCost;
		
		public BB2DoubleCostListUIInfoPane() {
			txtAvgTotalCost = new DisplayTextField();
			txtStdTotalCost = new DisplayTextField();

			setLayout(new FlowLayout(FlowLayout.RIGHT));

			add(new JLabel(getI18NString("AvgTotal")));
			add(txtAvgTotalCost);

			add(new JLabel(getI18NString("StdTotal")));
			add(txtStdTotalCost);
		}
		@Override
		public String getLayoutLocation() {
			return BorderLayout.SOUTH;
		}

		@Override
		public void setData(Object data) throws Exception {
			if (data instanceof BB2DoubleCost) {
				BB2DoubleCost total = (BB2DoubleCost)data;
				txtAvgTotalCost.setText(ClientUtil.getNumberStringWithTwoDigits(total.getAvgAmount()));
				txtStdTotalCost.setText(ClientUtil.getNumberStringWithTwoDigits(total.getStdAmount()));
			}
		}		
	}
	
	@Override
	public String getHeaderTitle() {
		if(onOrder)
			return getI18NString("OnOrdeTotal");
		else
			return getI18NString("OnDemandTotal");
	}
	
	@Override
	public ListUIInfoPane getInfoPane() {
		return new BB2DoubleCostListUIInfoPane();
	}
	
	@Override
	protected TTable createTable() {
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
		String prefix = "bb2.";
		att.add(HyperElementTable.createClientProperty(prefix + "partPk", getI18NString("PartNumber"), false, new PartRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "description", getI18NString("Description"), false, true));
		att.add(HyperElementTable.createClientProperty(prefix + "onHand", getI18NString("OnHand"), false, new OnHandRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "qty", getI18NString("Qty"), false, new NumberRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "avgCost", getI18NString("AvgCost"), false, new NumberRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "stdCost", getI18NString("StdCost"), false, new NumberRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "listPrice", getI18NString("Price"), false, new NumberRenderer()));
		// The reference-document column is the only one given true as the third argument, with
		// Collection as its value type, BB2RefdocRenderer for display and the BB2RefDocEditor
		// class name as its editor.
		att.add(HyperElementTable.createClientProperty(prefix + "refDocDetails", getI18NString("RefDoc"), true, Collection.class, new BB2RefdocRenderer(), BB2RefDocEditor.class.getName()));
		table.registerElementClassAttributes(BB2Node.class, att);
		table.initExtendColumn();
		table.setEditable(true);
		return table;
	}
	
	/**
	 * Prefixes the key, so "AvgCost" is looked up as "PartWithQtyListResultListUI.AvgCost". It is
	 * static so the static nested pane, which has no outer instance, can call it.
	 */
	public static String getI18NString(String key){
		return WareHouseUtil.getString("PartWithQtyListResultListUI." + key);
	}

}
