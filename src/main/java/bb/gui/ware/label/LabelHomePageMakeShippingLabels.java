/*
 * Search pane that prints shipping labels from an address. The address comes from a typed
 * customer/vendor ID or, when that is empty, from the ship-to address of a typed sales order. The
 * customer PO is printed only in the sales-order case. Once an address is found, the label count
 * is parsed and MakeShippingLabelsPrintGenarator prints directly, so no result window is returned.
 */
package bb.gui.ware.label;

import bb.common.Constant;
import bb.common.CustomerVendorAddressInfoVO;
import bb.common.SalesOrderVO;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.ClientUI;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.homepage.HomePageSingleRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * @did login homepage make shipping labels
 */
public class LabelHomePageMakeShippingLabels extends HomePageSingleRowSearchPane {

	public LabelHomePageMakeShippingLabels() {
		super(new MakeShippingLabelsPane(),WareHouseUtil.getString("LabelHomePageMakeShippingLabels.2MakeShippingLabel"));
	}
	
	public ClientUI getSearchResultUI() throws ServerActionException {
		CustomerVendorAddressInfoVO cvAddress = null;
		boolean printCustomerPO = false;
		String customerPO = "";
		int qty = 0;
		MakeShippingLabelsPane pane = (MakeShippingLabelsPane) this.getComponent();
		// When both fields are empty, only a message is shown and nothing is printed.
		if("".equalsIgnoreCase(pane.txtId.getText())&&"".equalsIgnoreCase(pane.txtSONumber.getText())){
			CommonUI.showMessage(this,WareHouseUtil.getString("LabelHomePageMakeShippingLabels.CustomerVendorIDorSONumberrequired"));
		}else if(!"".equalsIgnoreCase(pane.txtId.getText())){
			cvAddress = CVAddressActionManager.getCustomerVendorAddressInfoVO(pane.txtId.getText());
			// A lookup with no ID counts as not found. cvAddress is cleared so the printing step
			// below is skipped.
			if(cvAddress==null||cvAddress.getId()==null||cvAddress.getId().equalsIgnoreCase("")) {
				CommonUI.showMessage(this,WareHouseUtil.getString("LabelHomePageMakeShippingLabels.CustomerVendorID")
						+ pane.txtId.getText() + WareHouseUtil.getString("LabelHomePageMakeShippingLabels.doesnotexist"));
				cvAddress = null;
			}
		}else{
			SalesOrderVO soVo = SalesServerActionManager.getInstance().getSalesOrderByIdForPrintSOLabel(
				pane.txtSONumber.getText());
			if(soVo ==null) {
				CommonUI.showMessage(this,WareHouseUtil.getString("LabelHomePageMakeShippingLabels.SO") 
						+ pane.txtSONumber.getText() + WareHouseUtil.getString("LabelHomePageMakeShippingLabels.doesnotexist"));
			} else {
				cvAddress = soVo.getShipToAddressInfo();
				if(cvAddress == null){
					CommonUI.showMessage(this,WareHouseUtil.getString("LabelHomePageMakeShippingLabels.SONumber") 
							+ pane.txtSONumber.getText() 
							+ WareHouseUtil.getString("LabelHomePageMakeShippingLabels.hasnoShipToinfo"));
				} else {
					// The customer PO checkbox takes effect only here, when the sales order has a
					// ship-to address.
					printCustomerPO = pane.txtCustermerPO.isSelected();
					customerPO = soVo.getCustomerPo();
				}
			}
		}
		
		if(cvAddress!=null){
			try {
				// The label count comes from the trimmed field, and anything unparsable or not
				// positive becomes 1. For example " 4 " gives 4, "abc" gives 1 and "-2" gives 1.
				qty = new Integer(pane.txtQty.getText().trim()).intValue();
			} catch (NumberFormatException e) {
				qty = 1;
			}
			if(qty<=0) {
				qty = 1;
			}
			
			try {
				// Print failures are reported in a dialog rather than passed to the caller.
				new MakeShippingLabelsPrintGenarator(cvAddress,printCustomerPO,customerPO,qty).generate(null);
			} catch (Exception e) {
				ClientUtil.showException(this, e);
			}
		}
		return null;
	}
	
	/**
	 * Input panel that getSearchResultUI reads directly through its package-visible fields. It has
	 * the ID and sales order at the top, a centered label between separators in the middle, and
	 * the PO checkbox and label count (starting at 1) at the bottom.
	 */
	static class MakeShippingLabelsPane extends JPanel {
		JPanel printPane = new JPanel(new TableLayout(5,5));
		JPanel showPane = new JPanel(new BorderLayout());
		JPanel optionPane = new JPanel(new TableLayout(5,5));
		
		JLabel lbId = new JLabel(WareHouseUtil.getString("LabelHomePageMakeShippingLabels.CustomerVendorIDo"));
		AddressBrowserPickPane txtId = new AddressBrowserPickPane(Constant.CVAddressType.CUSTOMER);
		
		JLabel lbSONumber = new JLabel(WareHouseUtil.getString("LabelHomePageMakeShippingLabels.SalesOrder"));
		JTextField txtSONumber = new JTextField();
		
		JLabel lbShow = new JLabel(WareHouseUtil.getString("LabelHomePageMakeShippingLabels.Show"));
		
		JLabel lbCustermerPO = new JLabel(WareHouseUtil.getString("LabelHomePageMakeShippingLabels.CustomerPO"));
		JCheckBox txtCustermerPO = new JCheckBox();
		
		JLabel lbQty = new JLabel(WareHouseUtil.getString("LabelHomePageMakeShippingLabels.LabelQty"));
		JTextField txtQty = new JTextField("1");
		
		public MakeShippingLabelsPane(){
			// Every sub-panel and the checkbox take the home-page background colour.
			this.setBackground(ColorStore.BACKGROUND_HOMEPAGE);
			printPane.setBackground(ColorStore.BACKGROUND_HOMEPAGE);
			showPane.setBackground(ColorStore.BACKGROUND_HOMEPAGE);
			optionPane.setBackground(ColorStore.BACKGROUND_HOMEPAGE);
			txtCustermerPO.setBackground(ColorStore.BACKGROUND_HOMEPAGE);
			
			lbShow.setHorizontalAlignment(SwingConstants.CENTER);

			this.setLayout(new BorderLayout(5,5));
			this.add(printPane,BorderLayout.NORTH);
			this.add(showPane,BorderLayout.CENTER);
			this.add(optionPane,BorderLayout.SOUTH);
			
			printPane.add(lbId);printPane.add(txtId);
			printPane.add(lbSONumber);printPane.add(txtSONumber);
			
			showPane.add(new JSeparator(JSeparator.HORIZONTAL),BorderLayout.NORTH);
			showPane.add(lbShow);
			showPane.add(new JSeparator(JSeparator.HORIZONTAL),BorderLayout.SOUTH);
			
			optionPane.add(lbCustermerPO);optionPane.add(txtCustermerPO);
			optionPane.add(lbQty);optionPane.add(txtQty);
		}
	}
}
