/*
 * Shows cost totals for a set of sales order items in two titled groups stacked vertically: list
 * price, standard cost and average cost by total items, then missing item count and lowest,
 * average and highest cost by vendor pricing. init() builds the fixed layout once; setData() fills
 * every field from a SalesOrderItemCostResult and ignores any other input. getLayoutLocation()
 * reports the BorderLayout position this panel is to take.
 */
package bb.gui.sales.so;

import bb.common.SalesOrderItemCostResult;
import bb.gui.ClientUtil;
import bb.gui.base.ListUIInfoPane;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class SalesOrderByCostInfoPane extends JPanel implements ListUIInfoPane {

			/**
			 * Two rows and one column: the totals group above, the vendor pricing group below.
			 */
			GridLayout layout=new GridLayout(2,1);
			JPanel totalItemsPane=new JPanel(new GridLayout());
			JPanel vendorpricingPane=new JPanel(new GridLayout());
			/**
			 * Each of these row panes holds one label and its value field.
			 */
			JPanel listPricePane=new JPanel(new TableLayout());
			JPanel stdCostPane=new JPanel(new TableLayout());
			JPanel avgCostPane=new JPanel(new TableLayout());
			JPanel missingItemsPane=new JPanel(new TableLayout());
			JPanel lowestCostPane=new JPanel(new TableLayout());
			JPanel averageCostPane=new JPanel(new TableLayout());
			JPanel highestCostPane=new JPanel(new TableLayout());

			JLabel lbListPrice=new JLabel();
			DisplayTextField txtListPrice=new DisplayTextField();
			JLabel lbStdCost=new JLabel();
			DisplayTextField txtStdCost=new DisplayTextField();
			JLabel lbAvgCost=new JLabel();
			DisplayTextField txtAvgCost=new DisplayTextField();
			JLabel lbMissingItems=new JLabel();
			DisplayTextField txtMissingItems=new DisplayTextField();

			JLabel lbLowestCost=new JLabel();
			DisplayTextField txtLowestCost=new DisplayTextField();
			JLabel lbAverageCost= new JLabel();
			DisplayTextField txtAverageCost=new DisplayTextField();
			JLabel lbHighestCost=new JLabel();
			DisplayTextField txtHighestCost=new DisplayTextField();


  public SalesOrderByCostInfoPane() {
		init();
  }

  /**
   * Every money field is wrapped through PermissionPanel, list price with getPricePanel and the
   * costs with getCostPanel; only the missing-item count is added as a bare field.
   */
  private void init() {
		this.lbListPrice.setText(SalesUtil.getString("SalesOrderByCostInfoPane.ListPrice"));
		this.lbStdCost.setText(SalesUtil.getString("SalesOrderByCostInfoPane.StdCost"));
		this.lbAvgCost.setText(SalesUtil.getString("SalesOrderByCostInfoPane.AvgCost"));
		this.lbMissingItems.setText(SalesUtil.getString("SalesOrderByCostInfoPane.MissingItems"));

		this.lbLowestCost.setText(SalesUtil.getString("SalesOrderByCostInfoPane.LowestCost"));
		this.lbAverageCost.setText(SalesUtil.getString("SalesOrderByCostInfoPane.AverageCost"));
		this.lbHighestCost.setText(SalesUtil.getString("SalesOrderByCostInfoPane.HighestCost"));


		this.totalItemsPane.setBorder(ClientUtil.createTitleBorder(SalesUtil.getString("SalesOrderByCostInfoPane.CostbyTotalItems")));
		this.vendorpricingPane.setBorder(ClientUtil.createTitleBorder(SalesUtil.getString("SalesOrderByCostInfoPane.CostbyVendorPricing")));

		this.setLayout(layout);
		this.add(totalItemsPane);
		this.add(vendorpricingPane);

		// Totals group, in order: list price, standard cost, average cost.
		this.totalItemsPane.add(listPricePane);
		this.listPricePane.add(this.lbListPrice);
		this.listPricePane.add(PermissionPanel.getPricePanel(txtListPrice));

		this.totalItemsPane.add(stdCostPane);
		stdCostPane.add(this.lbStdCost);
		stdCostPane.add(PermissionPanel.getCostPanel(txtStdCost));

		this.totalItemsPane.add(avgCostPane);
		avgCostPane.add(this.lbAvgCost);
		avgCostPane.add(PermissionPanel.getCostPanel(txtAvgCost));

		// Vendor pricing group, in order: missing items, lowest, average, highest cost.
		this.vendorpricingPane.add(missingItemsPane);
		this.missingItemsPane.add(this.lbMissingItems);
		this.missingItemsPane.add(this.txtMissingItems);

		this.vendorpricingPane.add(this.lowestCostPane);
		this.lowestCostPane.add(this.lbLowestCost);
		this.lowestCostPane.add(PermissionPanel.getCostPanel(this.txtLowestCost));
		this.vendorpricingPane.add(this.averageCostPane);
		this.averageCostPane.add(this.lbAverageCost);
		this.averageCostPane.add(PermissionPanel.getCostPanel(this.txtAverageCost));
		this.vendorpricingPane.add(this.highestCostPane);
		this.highestCostPane.add(this.lbHighestCost);
		this.highestCostPane.add(PermissionPanel.getCostPanel(this.txtHighestCost));

  }

	/**
	 * Returns without change for null or for any object that isn't a SalesOrderItemCostResult, so
	 * the fields keep their previous text.
	 */
	public void setData(Object data) {
		if (!(data instanceof SalesOrderItemCostResult)) {
			return;
		}
		//update ui
		SalesOrderItemCostResult vo=(SalesOrderItemCostResult)data;

		// Amounts go through getNumberStringWithTwoDigits; the count is turned to text by string
		// concatenation, so a count of 3 shows as 3.
		this.txtListPrice.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getListPrice()));
		this.txtStdCost.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getStdCost()));
		this.txtAvgCost.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getAvgCost()));
		this.txtMissingItems.setText(""+vo.getNumOfMissingItems());

		this.txtLowestCost.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getLowestCost()));
		this.txtAverageCost.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getAverageCost()));
		this.txtHighestCost.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getHighestCost()));
	}

	/**
	 * Asks for the south position of a BorderLayout.
	 */
	public String getLayoutLocation() {
		return BorderLayout.SOUTH;
	}

}
