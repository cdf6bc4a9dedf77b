/*
 * Opens asset list rows in a view tab, creates assets through an add dialog, and edits or deletes
 * them through the server action manager. An asset with a null or empty asset number gets no
 * detail or edit window. An asset is deleted only if it meets three status conditions; otherwise a
 * message is shown. Two static helpers let other screens open an asset by its number or load every
 * asset type.
 */
package bb.gui.acc.asset;

import bb.common.AssetTypeVO;
import bb.common.AssetVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;

import java.awt.Component;
import java.math.BigDecimal;
import java.util.Collection;

/**
 * 
 * Action Manager for AssetListUI.
 *
 */
public class AssetActionManager extends AbstractActionManager {
	
	AssetActionManager(AssetListUI ui) {
		super(ui);
	}

	/**
	 * Returns null instead of a window when the row has no asset number, so a blank row opens
	 * nothing.
	 */
	@Override
	public ClientUI getDetailUI(Object o) {
		AssetVO vo = (AssetVO) o;
		if (vo.getAssetNumber()==null||vo.getAssetNumber().equals("")) {
			return null;
		} else {
			AssetUI ui = new AssetUI();
			ui.setVO(vo);
			return ui;
		}
	}

	@Override
	public ClientUI getAddUI() {
		return AddUI.createAddDialog(new AssetAddPane(), AccountingUtil.getString("AssetActionManager.2AddAsset"));
	}

	/**
	 * Reloads the asset by its number before building the update window, so the form shows the
	 * server's current values rather than the list's copy.
	 */
	@Override
	protected ClientUI getEditUI(Object o) throws ServerActionException {
		AssetVO vo = (AssetVO) o;
		if (vo.getAssetNumber()==null||vo.getAssetNumber().equals("")) {
			return null;
		} else {
			vo = AccountingServerActionManager.getInstance().findAssetByPk(vo.getAssetNumber());
			return new AssetUpdateUI(vo);
		}
	}

	@Override
	protected void deleteVO(Object o) throws ServerActionException {
		AssetVO vo = (AssetVO) o;
		// Deletes only when the asset is "UNUSE", "UNDEPRECIATE" (case ignored) and its
		// accumulated depreciation is zero; compareTo treats 0.00 as equal to 0, where
		// BigDecimal.equals would not.
		if(vo.getUsingStatus().equalsIgnoreCase("UNUSE")&&
				vo.getDepreciateStatus().equalsIgnoreCase("UNDEPRECIATE")
				&&vo.getDepreciatedAccm().compareTo(BigDecimal.ZERO) == 0){
			AccountingServerActionManager.getInstance().deleteAsset((AssetVO) o);
		}
		else
			CommonUI.showMessage(null, AccountingUtil.getString("AssetActionManager.CantDeleteAsset"));
	}

	@Override
	protected boolean isDeletable() {
		return true;
	}
	
	public static void showAsset(Component parent, String assetNumber) {
		try {
			AssetVO vo = AccountingServerActionManager.getInstance().findAssetByPk(assetNumber);
			if (vo == null) {
				CommonUI.showNoData(parent);
			} else {
				AssetUI ui = new AssetUI();
				ui.setVO(vo);
				AbstractMainUI.getInstance().showTab(ui);
			}
		} catch (ServerActionException se) {
			ClientUtil.showException(parent, se);
		}
	}
	
	/**
	 * Fetches rows 0 to Integer.MAX_VALUE, which is every type; on a server error it shows the
	 * exception and returns null, so callers must handle null.
	 */
	public static Collection<AssetTypeVO> findAllAssetTypes() {
		Collection<AssetTypeVO> list = null;
		try {
			list = AccountingServerActionManager.getInstance().findAllAssetTypes(0, Integer.MAX_VALUE);
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
		return list;
	}
}
