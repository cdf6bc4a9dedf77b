/*
 * Collects an asset type ID and name from the embedded AssetTypePane, rejects blank input with a
 * message, and sends a new AssetTypeVO to the accounting server. The vo field is only filled in
 * add, so getFollowingUI returns null until add has run, and after that it builds the update view
 * from that vo.
 */
package bb.gui.acc.asset;

import bb.common.AssetTypeVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;

import java.awt.BorderLayout;

public class AddAssetTyepPane extends AddActionPane{
	
	//////////// fields ////////////
	
	AssetTypePane pane = new AssetTypePane(true,true); 	
	AssetTypeVO vo = null;
	
	//////////// constructors ////////////	
	public AddAssetTyepPane(){				
		setLayout(new BorderLayout());
		add(pane);
	}
	
	
	//////////// pubic methods ////////////	
	public boolean add()throws Exception{	
		// Trimming runs before the checks, so the blank tests and the stored ID and name both work
		// on the trimmed text.
		ClientUtil.trimWindowTextFields(this);
		
		vo = new AssetTypeVO();
		
		//check required values
		if(pane.txtID.getText().trim()==null ||
			pane.txtID.getText().trim().equals("")){
			CommonUI.showMessage(this, AccountingUtil.getString("AddAssetTyepPane.IDCantbeEmpty"));//ID cannot be empty.
			return false;
		}
		if(pane.txtName.getText().trim()==null ||
				pane.txtName.getText().trim().equals("")){
				CommonUI.showMessage(this, AccountingUtil.getString("AddAssetTyepPane.TypeCantbeEmpty"));//Asset type cannot be empty.
				return false;
			}
		// The value object is only filled after both checks pass.
		vo.setId(pane.txtID.getText());
		vo.setName(pane.txtName.getText());		
		
		// A server failure propagates out of add, so true is only returned once the call has
		// completed.
		AccountingServerActionManager.getInstance().addAssetType(vo);
        return true;		
	}
	
	///AssetTypeUpdateUI
	public ClientUI getFollowingUI()throws Exception{
		if(vo!=null){
			return AssetTypeActionmanager.createUpdateUI(this,vo);
		}
		return null;
		
		
	}
}
