/*
 * Builds a three-field customer search form, with an address ID picker, a name text field and a
 * customer-type combo box, and on request a paged customer list driven by those fields.
 * getSearchResultUI returns an anonymous CVAddressListUI whose count and page queries both send
 * the three filter values to AddressServerActionManager, so the total and each page use the same
 * criteria. The result table's first column gets a quality renderer bound back to this pane.
 */
package bb.gui.addr.cv;

import bb.common.Constant;
import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.base.CVAddressCustomerTypeComboBox;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.swing.renderer.CVAddressQualityEditableRenderer;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

import twaver.table.TTable;

public class CustomerPageSearchPane extends HomePageMultiRowSearchPane implements QualityEditable {
	/**
	 * Set once by the constructor and handed to the result list UI built in getSearchResultUI.
	 */
	private boolean qualityEditable = false;

    public CustomerPageSearchPane() {
		this(false);
	}

	public CustomerPageSearchPane(boolean qualityEditable) {
        // The label array and the component array are parallel, so entry i of one labels entry i
        // of the other. The getValue positions 0, 1 and 2 used below follow this same order: ID,
        // name, customer type.
        super(new String[]{
            AddressUtil.getString("CVAddressHomePageSearchPane.AddressID"),	
			AddressUtil.getString("CVAddressHomePageSearchPane.Name"),
			AddressUtil.getString("CVAddressHomePageSearchPane.CustomerType")
			},
            new JComponent[]{
                new AddressBrowserPickPane(true, false, Constant.CVAddressType.CUSTOMER),
				new JTextField(),
				new CVAddressCustomerTypeComboBox()
        	}
            , AddressUtil.getString("CVAddressHomePageSearchPane.SearchCustomerAdress"));
    	this.qualityEditable = qualityEditable;        
	}

    public ClientUI getSearchResultUI() throws ServerActionException {
    	// Each call builds a new list UI. The filter getters run when the list queries, not when
    	// it is created, so the values sent are those in the fields at query time.
    	ClientUI ui = new CVAddressListUI(qualityEditable) {
    	    {
    	        // This instance initializer runs after the CVAddressListUI constructor, so the
    	        // operation pane already exists when its quick search is removed.
    	        getOperationPane().deleteQuickSearchPane();
            }

            private String getAddressID() {
                return (String) getValue(0);
            }

            private String getCVName() {
                return (String) getValue(1);
            }

            private String getCustomerType() {
                return (String) getValue(2);
            }

            // firstIndex and length go to the server unchanged, together with the same three
            // filters that getTotalCount sends.
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
            	return AddressServerActionManager.getInstance().findCustomersList(getAddressID(), getCVName(),
                    getCustomerType(), firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException {
            	return AddressServerActionManager.getInstance().getCustomersListCount(getAddressID(),
                    getCVName(), getCustomerType());
            }

    	    public String getQuickSearchTitle(String searchText) {
    	    	return AddressUtil.getString("CVAddressHomePageSearchPane.SearchCustomerAdress");
    	    }

            public String getHeaderTitle() {
                return AddressUtil.getString("CVAddressHomePageSearchPane.SearchCustomerAdress");
            }
            
            protected TTable createTable() {
            	TTable table = null;
                // With separate CV addresses on, a HyperElementTable is set up with the customer
                // attributes; otherwise the inherited table is used. Either way column 0 is then
                // given the renderer below.
                if (CompanySettingsUtil.isSeparateCVAddress(this)) {
                    table = new HyperElementTable();
                    
                    ((HyperElementTable) table).registerElementClassAttributes(
                            createCustomerVendorAttribute(Constant.CVAddressType.CUSTOMER));
                    ((HyperElementTable) table).initExtendColumn();        
                } else {
                    table = super.createTable();
                }
                // Column 0 must exist in both table variants. Its renderer gets this search pane
                // as the QualityEditable source, not the list UI.
                table.getColumnByIndex(0).setCellRenderer(
                		new  CVAddressQualityEditableRenderer(CustomerPageSearchPane.this, Constant.CVAddressType.CUSTOMER));
                return table;
            
    	    }
        };
        return ui;
    }
    
    public boolean isQualityEditable() {
    	return false;
    }
}
