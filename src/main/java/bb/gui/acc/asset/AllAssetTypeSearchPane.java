/*
 * Search entry labelled with the localized "all asset types" string. When run, it produces a paged
 * list over every asset type, fetched from the accounting server.
 */
package bb.gui.acc.asset;

import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class AllAssetTypeSearchPane extends HomePageBaseSearchPane {	

	//////////// constructors ////////////
	public AllAssetTypeSearchPane(){
		super(AccountingUtil.getString("AllAssetTypeSearchPane.AllAssetType"));//All Asset Types
	}
	
	//////////// pubic methods ////////////
	public ClientUI getSearchResultUI()throws ServerActionException{				
		// The anonymous subclass supplies the paging. queryFromServer fetches up to maxlength rows
		// starting at index first, and getTotalCount gives the total the list needs to work out
		// its pages.
		AssetTypeListUI ui = new AssetTypeListUI(){
			public Collection queryFromServer(int first,int maxlength)throws ServerActionException{
	        	return AccountingServerActionManager.getInstance().findAllAssetTypes(first,maxlength);
	        }
			public int getTotalCount() throws ServerActionException {
	        	return AccountingServerActionManager.getInstance().getAllAssetTypesCount();			
			}
		};
		// The same localized string is used for both the window title and the list header.
		ui.setTitle(AccountingUtil.getString("AllAssetTypeSearchPane.AllAssetType"));//All Asset Types
		ui.setHeaderTitle(AccountingUtil.getString("AllAssetTypeSearchPane.AllAssetType"));//All Asset Types;
		return ui;
	}
	
}
