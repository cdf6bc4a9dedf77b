/*
 * A home-page search pane with four filter rows: AR number, address ID, currency and start date.
 * It finds AR records to audit. getSearchResultUI reads the inputs and copies them into an
 * AccountAuditAgent that queryFromServer sends to the accounting server. The returned list goes to
 * ARToAuditUI together with the chosen currency, and that window is made visible from
 * actionPerformed. The method itself always returns null.
 */
package bb.gui.acc.ar;

import bb.common.AccountAuditAgent;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.CurrencyComboBox;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.ArrayList;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class ARHomePageAuditSearchPane extends HomePageMultiRowSearchPane {
	
	public ARHomePageAuditSearchPane(){
		super(new String[] {
				AccountingUtil.getString("ARHomePageAuditSearchPane.AR"),
				AccountingUtil.getString("ARHomePageAuditSearchPane.AddressID"), //$NON-NLS-1$
				AccountingUtil.getString("ARHomePageAuditSearchPane.Currency"), //$NON-NLS-1$
				AccountingUtil.getString("ARHomePageAuditSearchPane.StartDate") //$NON-NLS-1$
			}, new JComponent[] { 
				new JTextField(),
		        new AddressBrowserPickPane(),
		        new CurrencyComboBox(false),
		        new JDatePicker()
			}, AccountingUtil.getString("ARHomePageAuditSearchPane.2SearchARtoAudit") //$NON-NLS-1$
	      );
	}
	
	public ClientUI getSearchResultUI() throws ServerActionException {
	    // Indexes 0 to 3 match the order of the labels and components given to the constructor, so
	    // the two arrays must change together.
	    final String arNumber = ((JTextField) getInputComponent(0)).getText();
	    final String id=((AddressBrowserPickPane) getInputComponent(1)).getText();
	    // The combo box must have a selection; a null item throws NullPointerException here.
	    final String currency=((CurrencyComboBox) getInputComponent(2)).getSelectedItem().toString();
	    final Date startDate= ((JDatePicker) getInputComponent(3)).getSelectedDate();
	    // The inputs are read into final locals before this point, so the anonymous class can
	    // capture them.
	    new AbstractDetailThread(ARHomePageAuditSearchPane.this) {
	        public void actionPerformed(Object vo) throws Exception {
	          ARToAuditUI ui=new ARToAuditUI();
	          // The currency is passed on with the rows, so the audit window knows which currency
	          // the results were filtered by.
	          ui.setVO((ArrayList)vo, currency);
	          ui.setVisible();
	        }
	        public Object queryFromServer() throws ServerActionException {
	          AccountAuditAgent agent=new AccountAuditAgent();
	          agent.setOrderNumLike(arNumber);
	          agent.setAddressIDLike(id);
	          agent.setCurrency(currency);
	          agent.setStartDate(startDate);
	          return AccountingServerActionManager.getInstance().getARNumbers(agent);
	        }
	      }.execute();
	      // No result UI is returned, because actionPerformed opens ARToAuditUI itself.
	      return null;
	}

}
