/*
 * A panel that shows a vendor's ID with a browse button on the left, its name in the centre and
 * its currency on the right. setVO shows an ID and fills the name and currency from the address
 * lookup.
 */
package bb.gui.acc.ap;

import bb.common.CustomerVendorAddressInfoVO;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.DisplayTextField;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * 
 *APVendorStatementUIInfoPane上
 *
 */
public class APVendorStatementUIInfoPane extends JPanel{
	BorderLayout borderLayout1 = new BorderLayout();
	JLabel jLabel2 = new JLabel();
	JTextField txtID = new DisplayTextField();
	BorderLayout borderLayout4 = new BorderLayout();
	JButton btnID = new BrowserButton();
	BorderLayout borderLayout5 = new BorderLayout();
	JPanel jPanel4 = new JPanel();
	JLabel jLabel1 = new JLabel();
	 JTextField txtName = new DisplayTextField();
	JPanel jPanel2 = new JPanel();
	JTextField txtCurrency = new DisplayTextField();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel1 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	JLabel jLabel3 = new JLabel();
	BorderLayout borderLayout3 = new BorderLayout();
	
	/**
	 * Any exception from building the layout is shown to the user here instead of leaving the
	 * constructor.
	 */
	public APVendorStatementUIInfoPane(){

			try {
				init();
			}
			catch (Exception ex) {
				ClientUtil.showException(ex);
			}	
	}
	
	private void init()  {
		jPanel4.setLayout(borderLayout5);
		jLabel2.setText(AccountingUtil.getString("APvendorStatementUINumberpane.Currency"));
		this.setLayout(borderLayout1);
		jLabel1.setText(AccountingUtil.getString("APvendorStatementUINumberpane.VendorID"));
		jPanel2.setLayout(borderLayout4);
		jPanel3.setLayout(borderLayout3);
		jPanel1.setLayout(borderLayout2);
		jLabel3.setText(AccountingUtil.getString("APvendorStatementUINumberpane.Name"));
		// All five layouts use the same 5-pixel horizontal gap between label and field.
		borderLayout1.setHgap(5);
		borderLayout2.setHgap(5);
		borderLayout3.setHgap(5);
		borderLayout4.setHgap(5);
		borderLayout5.setHgap(5);
		jPanel2.add(jLabel1, BorderLayout.WEST);
		jPanel2.add(jPanel4, BorderLayout.CENTER);
		jPanel4.add(txtID, BorderLayout.CENTER);
		jPanel4.add(btnID, BorderLayout.EAST);

		this.add(jPanel1, BorderLayout.CENTER);
		jPanel1.add(txtName, BorderLayout.CENTER);
		jPanel1.add(jLabel3, BorderLayout.WEST);
		this.add(jPanel3, BorderLayout.EAST);
		jPanel3.add(jLabel2, BorderLayout.WEST);
		jPanel3.add(txtCurrency, BorderLayout.CENTER);
		this.add(jPanel2, BorderLayout.WEST);
	}
	
	/**
	 * The ID is shown as given. Name and currency change only when the lookup returns an object,
	 * so otherwise the previous values stay on screen.
	 */
	public void setVO(String id){
		txtID.setText(id);
		CustomerVendorAddressInfoVO cv = CVAddressActionManager.getCustomerVendorAddressInfoVO(id);
		if(cv != null){
			txtName.setText(cv.getName());
			txtCurrency.setText(cv.getCurrency());
		}	
	}
}
