/*
 * Builds a home-page search for parts whose cost variance meets a percentage, filtered also by
 * part number, part type and make-or-buy. The variance text is checked once before the list view
 * is created and again by the list's own checkInput. The list passes the same four criteria to the
 * server for the count and for each page.
 */
package bb.gui.ware.inventory;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.MakeBuyComboBox;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.awt.Component;
import java.math.BigDecimal;
import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class InventoryHomePagePartCostVariancePane extends
		HomePageMultiRowSearchPane {

	public InventoryHomePagePartCostVariancePane() {
		super(new String[] {
				WareHouseUtil
						.getString("InventoryHomePagePartCostVariancePane.PartNumber"),
				WareHouseUtil
						.getString("InventoryHomePagePartCostVariancePane.PartType"),
				WareHouseUtil
						.getString("InventoryHomePagePartCostVariancePane.MakeBuy"),
				WareHouseUtil
						.getString("InventoryHomePagePartCostVariancePane.VariancePercent") },
				new JComponent[] { new PartNumberBrowsePane(),
						new PartTypeWithAllComboBox(), new MakeBuyComboBox(true),
						new JTextField()},
				WareHouseUtil
						.getString("InventoryHomePagePartCostVariancePane.Search"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		JTextField txtVariance = (JTextField) getInputComponent(3);
        // Invalid variance text stops the search here, and no result UI is returned.
        if(!checkVariance(txtVariance, this)){
        	return null;
        }
		 
		PartCostVarianceListUI ui = new PartCostVarianceListUI() {

			private String getPartNumber() {
				return (String) getValue(0);
			}

			private String getPartType() {
				return (String) getValue(1);
			}

			private String getMakeBuy() {
				return (String) getValue(2);
			}

			// An empty field means a zero threshold; other text is passed through
			// ClientUtil.getStringNumber before it becomes a BigDecimal.
			private BigDecimal getVariancePercent() {
				String variance = (String) getValue(3);
				if ("".equalsIgnoreCase(variance)) 
					return BigDecimal.ZERO;
				else
					return new BigDecimal(ClientUtil.getStringNumber(variance));
			}

			public boolean checkInput() throws ServerActionException {
				// Checks the list's cached copy of the variance field again, using the list as the
				// parent for any message.
				return InventoryHomePagePartCostVariancePane.this.checkVariance((JTextField) getCacheComponent(3), this);
			}
			
			public int getTotalCount() throws ServerActionException {
				return WarehouseServerActionManager.getInstance()
						.getInventoryCostVarianceCount(getPartNumber(),
								getPartType(), getMakeBuy(), getVariancePercent());
			}
			
			public Collection queryFromServer(int firstIndex, int maxLength)
					throws ServerActionException {
				// Passes the same four criteria as getTotalCount, plus the paging window.
				return WarehouseServerActionManager.getInstance()
						.findInventoryCostVarianceCount(getPartNumber(),
								getPartType(), getMakeBuy(), getVariancePercent(), 
								firstIndex, maxLength);
			}

			public String getHeaderTitle() {
				return WareHouseUtil.getString("InventoryHomePagePartCostVariancePane.Title");
			}
		};
		return ui;
	}
	
	/**
	 * Blank text is accepted so the variance filter can be left empty. Any other text must pass
	 * ClientUtil.isDoubleDigit, which receives the field label, the field and the parent
	 * component.
	 */
	private boolean checkVariance(JTextField txtVariance, Component parent) {
		if ("".equalsIgnoreCase(txtVariance.getText()))
			return true;
		return ClientUtil.isDoubleDigit(WareHouseUtil.getString("InventoryHomePagePartCostVariancePane.VariancePercent"),
				txtVariance,
				parent);
	}
}
