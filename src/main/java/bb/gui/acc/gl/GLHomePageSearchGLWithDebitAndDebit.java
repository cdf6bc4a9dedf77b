/*
 * Provides a ten-row home-page search over GL transactions by address ID, AP, AR, SO/WO, shipper,
 * receiver, our PO/WO, amount and a transaction date range. getSearchResultUI returns a GLListUI
 * subclass whose private getters read each criterion by its index in the constructor arrays, so
 * labels, components and indices must stay aligned. checkInput guards the amount text, getAmount
 * converts it for the server, and the same ten criteria go to both the count and the page query.
 * getHeaderTitle echoes every filled criterion so the list shows what was searched.
 */
package bb.gui.acc.gl;

import bb.common.BB2Util;
import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AddressAndEmployeeBrowserPickPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class GLHomePageSearchGLWithDebitAndDebit extends HomePageMultiRowSearchPane {
	 public GLHomePageSearchGLWithDebitAndDebit(){
        // Indices 0 to 9 follow this order. Slot 7 is the amount text field, and slots 8 and 9 are
        // the date pickers, the first defaulting to the first day of the current month.
        super(new String[]{
 			AccountingUtil.getString("GLHomePageSearchGLByConditions.AddressID"),
 			AccountingUtil.getString("GLHomePageSearchGLByConditions.AP"),
 			AccountingUtil.getString("GLHomePageSearchGLByConditions.AR"),
 			AccountingUtil.getString("GLHomePageSearchGLByConditions.SoorWO"),
 			AccountingUtil.getString("GLHomePageSearchGLByConditions.Shipper"),
 			AccountingUtil.getString("GLHomePageSearchGLByConditions.Receiver"),
 			AccountingUtil.getString("GLHomePageSearchGLByConditions.OurPOorWO"),
 			AccountingUtil.getString("GLHomePageSearchGLByConditions.Amount"),
 			AccountingUtil.getString("GLHomePageSearchGLByConditions.DateofTransactionFrom"),
 			AccountingUtil.getString("GLHomePageSearchGLByConditions.To")
             },
             new JComponent [] {
                 new AddressAndEmployeeBrowserPickPane(false, new String[]{Constant.CVAddressType.CUSTOMER,Constant.CVAddressType.VENDOR,Constant.CVAddressType.DEPARTMENT}),
                 new JTextField(),//get AP
                 new JTextField(),//get AR
                 new JTextField(),//get SO
                 new JTextField(),//get Shipper
                 new JTextField(),//get Receiver
                 new JTextField(),//get our PO/WO
                 new JTextField(),//get amount
                 new JDatePicker(ClientUtil.getMonthFirstDay()),
                 new JDatePicker(),
             },
             AccountingUtil.getString("GLHomePageSearchGLByConditions.2Search")); 
	 }


    public ClientUI getSearchResultUI() throws ServerActionException {
    	// The instance initializer runs when the list is built and removes the quick-search pane
    	// from the list's operation pane.
    	GLListUI ui=new GLListUI (){{getOperationPane().deleteQuickSearchPane();}

            private Date getFromDate() {
                return (Date)getValue(8);
            }
            private Date getToDate() {
                return (Date)getValue(9);
            }	
            private String getAddressID() {
                return (String) getValue(0);
            }
            
            private String getAP() {
                return (String) getValue(1);
            }
            
            private String getAR() {
                return (String) getValue(2);
            }
            
            private String getSOWO() {
                return (String) getValue(3);
            }
            
            private String getShipper() {
                return (String) getValue(4);
            }
            
            private String getReceiver() {
                return (String) getValue(5);
            }

            private String getOurPOWO() {
                return (String) getValue(6);
            }

            // Returns null for empty text and otherwise the text converted by getStringBigDeciaml.
            // The value is converted again on every call rather than cached.
            private BigDecimal getAmount() {
            	String text=(String)getValue(7);
            	
            	if(BB2Util.isNotEmptyString(text)){
                    return ClientUtil.getStringBigDeciaml((String)getValue(7));
            		
            	}
            	return null;

            }
            // Returns the raw text, used for validation and for the header so the amount appears
            // exactly as typed.
            private String getAmountString() {
            	String text=(String)getValue(7);
                 
                 return text;
 
             }

            // An empty amount passes, and a non-empty amount that isDoubleDigit rejects returns
            // false. Only the amount is checked here; the other text fields are sent as typed.
            public boolean checkInput() throws ServerActionException {
            	 String text=getAmountString();  
            	 if (!text.isEmpty() && !ClientUtil.isDoubleDigit(AccountingUtil.getString("GLHomePageSearchGLByConditions.Amount"), text, this, true))
                  		return false;
                 return true;
            	       

            }

            // The count and the page query send the same ten criteria in the same argument order,
            // so the total matches the pages fetched by firstIndex and length.
            public  int getTotalCount() throws ServerActionException {
                return AccountingServerActionManager.getInstance().getGLCountByConditions(getAddressID(),getAP(), getAR(), getSOWO(),  getShipper(), getReceiver(),getOurPOWO(), getFromDate(), getToDate(),getAmount());
            }

			public Collection queryFromServer(int firstIndex, int length)
					throws ServerActionException {
                return AccountingServerActionManager.getInstance().findGLByConditions(getAddressID(),getAP(), getAR(), getSOWO(),  getShipper(), getReceiver(),getOurPOWO(), getFromDate(), getToDate(),getAmount(),firstIndex, length);
			}

            // Each non-empty criterion appends its label and value in form order, with dates in
            // local format. For example, with only AP set to 100 and amount 12.5, the title is the
            // GL transaction label, then the AP label and 100, then the amount label and 12.5. The
            // amount test uses getAmount, so it is skipped when the text is empty.
            public String getHeaderTitle() {
                String title = AccountingUtil.getString("GLHomePageSearchGLByConditions.GLTransaction");
                if(!ClientUtil.isNullObject(getAddressID()))
                    title = title + " "+AccountingUtil.getString("GLHomePageSearchGLByConditions.AddressID")+" " + getAddressID();
                if(!ClientUtil.isNullObject(getAP()))
                    title = title + " "+AccountingUtil.getString("GLHomePageSearchGLByConditions.AP")+" " + getAP();
                if(!ClientUtil.isNullObject(getAR()))
                    title = title + " "+AccountingUtil.getString("GLHomePageSearchGLByConditions.AR")+" " + getAR();
                if(!ClientUtil.isNullObject(getSOWO()))
                    title = title + " "+AccountingUtil.getString("GLHomePageSearchGLByConditions.SoorWO")+" " + getSOWO();
                if(!ClientUtil.isNullObject(getShipper()))
                    title = title + " "+AccountingUtil.getString("GLHomePageSearchGLByConditions.Shipper")+" " + getShipper();
                if(!ClientUtil.isNullObject(getReceiver()))
                    title = title + " "+AccountingUtil.getString("GLHomePageSearchGLByConditions.Receiver")+" " + getReceiver();
                if(!ClientUtil.isNullObject(getOurPOWO()))
                    title = title + " "+AccountingUtil.getString("GLHomePageSearchGLByConditions.OurPOorWO")+" " + getOurPOWO();
                if(getAmount()!=null)
                    title = title + " "+AccountingUtil.getString("GLHomePageSearchGLByConditions.Amount")+" " + getAmountString();
                if(!ClientUtil.isNullObject(getFromDate()))
                    title = title + " "+AccountingUtil.getString("GLHomePageSearchGLByConditions.DateofTransactionFrom")+" " + ClientUtil.getDateLocalString(getFromDate());
                if(!ClientUtil.isNullObject(getToDate()))
                    title = title + " "+AccountingUtil.getString("GLHomePageSearchGLByConditions.To")+" " + ClientUtil.getDateLocalString(getToDate());
                return title;
            }
        };
        return ui;

    }
}
