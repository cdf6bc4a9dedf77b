/*
 * Dialog pane for creating an asset from a number and a description. add() checks the number,
 * rejects numbers that already exist on the server, creates the asset and then reloads it.
 * getFollowingUI then opens that stored asset in an update window. A follow-up window therefore
 * appears only after an add has succeeded.
 */
package bb.gui.acc.asset;

import bb.common.AssetVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.TableLayout;
import bb.gui.swing.textfield.BB2InPutTextFactory;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class AssetAddPane extends AddActionPane {

	TableLayout layout = new TableLayout();

	JLabel jLabel1 = new JLabel();

	JTextField txtAssetNumber = BB2InPutTextFactory.getInPutMustTextField();

	JLabel jLabel2 = new JLabel();

	JTextField txtDescription = new JTextField();

	/**
	 * Null until add() succeeds; getFollowingUI returns null while it is null.
	 */
	AssetVO vo = null;
	
	private static final int ASSET_MAX_LENGTH = 40;

    public static final String ADD_TITLE = "2Add Asset";

	/**
	 * Errors from init are printed and not rethrown, so the pane is still built even if a label
	 * lookup fails.
	 */
	public AssetAddPane() {
		try {
			init();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void init() {

		jLabel1.setText(AccountingUtil.getString("AssetAddPane.AssetNumber"));
		jLabel2.setText(AccountingUtil.getString("AssetAddPane.Description"));
		txtAssetNumber.setColumns(10);
		this.setLayout(layout);
		add(jLabel1, null);
		add(txtAssetNumber, null);
		add(jLabel2);
		add(txtDescription);

		ClientUtil.setRequisiteLabel(jLabel1);
	}

	/**
	 * Returns false, keeping the dialog open, on an empty, too long or duplicate number. The key
	 * is trimmed and upper-cased, so " ab1 " is stored as "AB1".
	 */
	@Override
	public boolean add() throws Exception {
		ClientUtil.trimWindowTextFields(this);
		String assetNumber = txtAssetNumber.getText().trim().toUpperCase();
		if (assetNumber.equals("")) {
			CommonUI.showMessage(this, AccountingUtil.getString("AssetAddPane.MissingAssetNumber"));
			txtAssetNumber.requestFocus();
			return false;
		}
		
		int length = txtAssetNumber.getText().length();
		// Numbers longer than ASSET_MAX_LENGTH (40) characters are rejected.
		if (length > ASSET_MAX_LENGTH) {
			CommonUI.showMessage(this, AccountingUtil.getString("AssetAddPane.IllegalAssetNumber"));
			txtAssetNumber.requestFocus();
			return false;
		}
		
		// Looks up the upper-cased key, so "ab1" counts as a duplicate of an existing "AB1".
		AssetVO tempVo = AccountingServerActionManager.getInstance().findAssetByPk(assetNumber);
		if (tempVo != null) {
			CommonUI.showMessage(this, AccountingUtil.getString("AssetAddPane.DuplicateAssetNumber") + assetNumber);
			txtAssetNumber.selectAll();
			txtAssetNumber.requestFocus();
			return false;
		} else {
			AccountingServerActionManager.getInstance().addAsset(assetNumber, txtDescription.getText());
			// Reloads the new asset so the follow-up update window gets the server's stored
			// record.
			vo = AccountingServerActionManager.getInstance().findAssetByPk(assetNumber);
			return true;
		}
	}

	@Override
	public ClientUI getFollowingUI() throws Exception {
		if (vo != null)
			return new AssetUpdateUI(vo);
		else
			return null;
	}
}
