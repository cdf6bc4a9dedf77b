/*
 * Lays out a seven-row home-page form (GL category, sequence range, address ID, account and
 * transaction date range) and turns it into a GLWithCreditDebitListUI. The label and component
 * arrays are parallel, and each private getter in the result list reads one slot by index, so the
 * two arrays and those indices must keep the same order. The count and the page query pass
 * identical criteria, and each call reads them again through getValue.
 */
package bb.gui.acc.gl;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AddressAndEmployeeBrowserPickPane;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class GLHomePageSearchGLByConditions extends HomePageMultiRowSearchPane {
	 public GLHomePageSearchGLByConditions(){
        // The from-date picker starts at the first day of the current month, while the to-date
        // picker is built with no argument. The ID picker offers the customer, vendor and
        // department address types.
        super(new String[]{
 			AccountingUtil.getString("GLHomePageSearchGLByConditions.GLCategory"),
 			AccountingUtil.getString("GLHomePageSearchGLByConditions.SequenceFrom"),
 			AccountingUtil.getString("GLHomePageSearchGLByConditions.SequenceTO"),
 			AccountingUtil.getString("GLHomePageSearchGLByConditions.ID"),
 			AccountingUtil.getString("GLHomePageSearchGLByConditions.Accounts"),
 		
 			AccountingUtil.getString("GLHomePageSearchGLByConditions.DateofTransactionFrom"),
 			AccountingUtil.getString("GLHomePageSearchGLByConditions.To")
 			
 	
 	         },
 	            
                  new JComponent [] {
                     new GLCategoryComboBox(true),
                     new JTextField(),//get from
                     new JTextField(),//get to
                     new AddressAndEmployeeBrowserPickPane(false,new String[]{Constant.CVAddressType.CUSTOMER,Constant.CVAddressType.VENDOR,Constant.CVAddressType.DEPARTMENT}),// get ID
                     new CompanyUnitAccountPickPane(),
                     
                     new JDatePicker(ClientUtil.getMonthFirstDay()),
                     new JDatePicker(),
                  },
 	            
        	 		AccountingUtil.getString("GLHomePageSearchGLByConditions.2SearchGLWithDebitsAndCredits")); 
	 }
	 

	 
	public ClientUI getSearchResultUI() throws ServerActionException {
		GLWithCreditDebitListUI ui=new GLWithCreditDebitListUI (){
			private String getGLCategory() {
				return (String) getValue(0);
			}
			
			private String getSequenceFrom() {
				return (String) getValue(1);
			}
			
			private String getSequenceTo() {
				return (String) getValue(2);
			}	
	
			private String getID() {
				return (String) getValue(3);
			}
			
			private String getAccounts() {
				// Slot 4 holds a String array from the account picker, and only its second element
				// is sent to the server as the account.
				String[] account=(String[]) getValue(4);
				return account[1];
			}
			
	
			private Date getFromDate() {
		    	return (Date)getValue(5);
		     }
		     private Date getToDate() {
		    	return (Date)getValue(6);
		     }
	
			// The count and the page query build the same seven criteria in the same order, so the
			// total stays consistent with the rows fetched by firstIndex and maxLength.
			public  int getTotalCount() throws ServerActionException {
				return AccountingServerActionManager.getInstance().getAllGeneralLedgersCount(getGLCategory(), getSequenceFrom(), getSequenceTo(),getID(),getAccounts(), getFromDate(), getToDate());
			}



			@Override
			public Collection queryFromServer(int firstIndex, int maxLength)
					throws ServerActionException {
				return AccountingServerActionManager.getInstance().findAllGeneralLedgers(getGLCategory(), getSequenceFrom(), getSequenceTo(),getID(),getAccounts(), getFromDate(), getToDate(), firstIndex, maxLength);
			}
	     };
	return ui;

	}
}
