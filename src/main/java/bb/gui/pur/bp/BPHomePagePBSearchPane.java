/*
 * Home-page search box that lists boilerplates whose id matches the typed text. It returns a
 * BPListUI subclass whose queries use the id search on the purchasing server, both for the first
 * listing and for later quick searches typed into the list.
 */
package bb.gui.pur.bp;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class BPHomePagePBSearchPane extends HomePageSingleTextFieldSearchPane {
  public BPHomePagePBSearchPane() {
     super(PurchasingUtil.getString("BPHomePagePBSearchPane.2Search"), true);
  }

  protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
	  
	  // In this anonymous subclass the initializer block runs after BPListUI's constructor, so the
	  // operation pane exists when it is filled with the input.
	  BPListUI ui = new BPListUI() {
		      {
		        super.getOperationPane().setSearchText(input);
		      }
	     // Quick searches use the text typed in the list's own box; this method and the count
	     // below must use the same text so paging matches.
	     public Collection getDataOnQuickSearch(String searchText,
		            int firstIndex, int length) throws ServerActionException {
		        return PurchasingServerActionManager.getInstance().findPurchaseOrderBPBybpID(searchText, firstIndex, length);
		      }

		      public int getCountOnQuickSearch(String searchText) throws
		          ServerActionException {
		        return PurchasingServerActionManager.getInstance().
		            getPurchaseOrderBPCountBybpID(searchText);
		      }

		      // The first listing and its total count use the home-page input, captured through
		      // the final parameter.
		      public Collection queryFromServer(int firstIndex, int maxLength) throws
		          ServerActionException {
		        return  PurchasingServerActionManager.getInstance().
		            findPurchaseOrderBPBybpID(input,firstIndex, maxLength);
		      }

		

		      public int getTotalCount() throws ServerActionException {
		        return PurchasingServerActionManager.getInstance().
		        getPurchaseOrderBPCountBybpID(input);
		      }
		    };
		    // Tab title and header are set to the same label.
		    ui.setTitle(PurchasingUtil.getString("BPHomePagePBSearchPane.POBoilerplate"));
		    ui.setHeaderTitle(PurchasingUtil.getString("BPHomePagePBSearchPane.POBoilerplate"));
		    
	  return ui;
	  
	  
    
  }
}
