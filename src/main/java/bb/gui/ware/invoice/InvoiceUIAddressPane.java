/*
 * Shows customer, bill-to and ship-to address panes side by side, each titled from resources,
 * inside a grid panel that fills the center of a BorderLayout.
 */
package bb.gui.ware.invoice;

import bb.gui.base.OrderAddressPane;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JPanel;

public class InvoiceUIAddressPane extends JPanel
{

	OrderAddressPane customerPane = new OrderAddressPane();
	OrderAddressPane billToPane = new OrderAddressPane();
	OrderAddressPane shipToPane = new OrderAddressPane();

	BorderLayout layout = new BorderLayout();
	GridLayout addrPaneLayout = new GridLayout();
	JPanel addrPane = new JPanel();
	
	
	public InvoiceUIAddressPane()
	{
		
		init();
	}
	
	private void init()
	{
		setLayout(layout);
		customerPane.setTitle(WareHouseUtil.getString("InvoiceUIAddressPane.TitleCustomer")); //$NON-NLS-1$
		billToPane.setTitle(WareHouseUtil.getString("InvoiceUIAddressPane.TitleBillTO")); //$NON-NLS-1$
		shipToPane.setTitle(WareHouseUtil.getString("InvoiceUIAddressPane.TitleShipTO")); //$NON-NLS-1$
		
		addrPane.setLayout(addrPaneLayout);
	
		// The GridLayout keeps its default of one row, which takes precedence over the column
		// count, so the three panes lie in a single row. Gaps are 3 pixels each way.
		addrPaneLayout.setColumns(3);
		addrPaneLayout.setHgap(3);
		addrPaneLayout.setVgap(3);

	
	
		// Add order fixes left-to-right position: customer, then bill-to, then ship-to.
		addrPane.add(customerPane);
		addrPane.add(billToPane);
		addrPane.add(shipToPane);
        
		add(addrPane, BorderLayout.CENTER);
	}
}
