/*
 * Connects the serial-number list to the quality server. Each row handed in is a
 * PartCertificateListResult, and its company name and certificate number form the SerialNumberPK
 * used to view, edit or delete a serial record. The detail and tab views fetch a
 * SerialNumberResult and load it into a SerialNumberUI. The update view fetches both the
 * SerialNumberVO and the PartCertificateVO stored under the same number and builds a two-step
 * wizard from them. When a lookup finds nothing, the user is told there is no data and no view is
 * built; the static helpers show server errors in a dialog instead of throwing.
 */
package bb.gui.quality.serial;

import bb.common.PartCertificateListResult;
import bb.common.PartCertificateVO;
import bb.common.SerialNumberItemPK;
import bb.common.SerialNumberItemResult;
import bb.common.SerialNumberItemVO;
import bb.common.SerialNumberPK;
import bb.common.SerialNumberResult;
import bb.common.SerialNumberVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

public class SerialNumberActionManager extends AbstractActionManager {

	public SerialNumberActionManager(SerialNumberListUI ui) {
		super(ui);
	}

	/**
	 * Returns null after showing the no-data notice when the server has no record, so callers must
	 * handle a null view; otherwise the result is loaded into a new view before it is returned.
	 */
	@Override
	public ClientUI getDetailUI(Object vo) throws ServerActionException {
		PartCertificateListResult info = (PartCertificateListResult) vo;
		SerialNumberResult snResult = QualityServerActionManager.getInstance()
				.getSerialNumberResult(
						new SerialNumberPK(info.getCompanyName(), info
								.getCertificateNumber()));
		if (snResult == null) {
			CommonUI.showNoData(getListUI());
			return null;
		} else {
			SerialNumberUI snUI = new SerialNumberUI();
			snUI.setVO(snResult);
			return snUI;
		}
	}

	/**
	 * Static entry for other screens: same lookup as getDetailUI, but it opens the view as a
	 * main-window tab and reports server errors in a dialog instead of throwing.
	 */
	static public void showSerailNumber(Component parent, SerialNumberPK snPk) {
		try {
			SerialNumberResult snResult = QualityServerActionManager 
					.getInstance().getSerialNumberResult(snPk);
			if (snResult == null) {
				CommonUI.showNoData(parent);
			} else {
				SerialNumberUI snUI = new SerialNumberUI();
				snUI.setVO(snResult);
				AbstractMainUI.getInstance().showTab(snUI);
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(parent, e);
		}
	}

	static public ClientUI createUpdateUI(Component parent, SerialNumberPK snPk) 
	{
		ClientUI updateUI = null;
		try {
			SerialNumberVO snVO = QualityServerActionManager.getInstance().findSerialNumberByPk(snPk);
			// The certificate is looked up by the serial number itself, so the serial record and
			// its certificate share one number, and both must exist for the wizard to open.
			PartCertificateVO cerVo = QualityServerActionManager.getInstance().getPartCertificateByCertificateNumber(snPk.getSerialNumber());
			if (snVO == null || cerVo == null) {
				CommonUI.showNoData(parent);
				return null;
			}
			// The order of the steps is the wizard order: certificate general data first, then the
			// serial items.
			Vector<UpdateStep> steps = new Vector<UpdateStep>();
			steps.add(new UWSerialNumberGeneralPane(cerVo));
			steps.add(new UWSerialNumberItemsPane(snVO));
			
			// On finish, the edited snVO is sent as an update and then re-read as a
			// SerialNumberResult, which is the value the finish action returns.
			UpdateFinishAction finishAction = new AbstractFinishAction(snVO,parent) {

				@Override
				public Object submitToServer() throws Exception {
					QualityServerActionManager.getInstance().updateSerialNumber((SerialNumberVO)this.vo);
					return QualityServerActionManager.getInstance().getSerialNumberResult(
							((SerialNumberVO)this.vo).getPk());
				}

				@Override
				public ClientUI getDetailUI() throws Exception {
					return new SerialNumberUI();
				}
			};
			// The title is a localized prefix with the serial number appended directly. updateUI
			// stays null if a server call threw, so callers get null on both the no-data path and
			// the error path.
			updateUI = UpdateUIFactory.createUpdateUI(
					QualityUtil.getString("SerialNumberUpdate.UpdateSerialNumber") + snPk.getSerialNumber(),
					steps, finishAction);
		} catch (ServerActionException se) {
			ClientUtil.showException(parent, se);
		}
		return updateUI;
	}
	
	@Override
	public ClientUI getAddUI() {
		return  AddUI.createAddDialog(new AddSerialNumberPane(),
				QualityUtil.getString("SerialNumberActionManager.2AddSerialNumber"));
	}

	/**
	 * Edits reuse createUpdateUI, building the key from the row the same way getDetailUI does.
	 */
	@Override
	protected ClientUI getEditUI(Object vo) {
		PartCertificateListResult info = (PartCertificateListResult) vo;
		return createUpdateUI(getListUI(), new SerialNumberPK(info
				.getCompanyName(), info.getCertificateNumber()));
	}

	@Override
	protected void deleteVO(Object vo) throws ServerActionException {
		// Only the certificate number of the row is sent to the server for deletion.
		PartCertificateListResult info = (PartCertificateListResult) vo;
		QualityServerActionManager.getInstance().deleteSerialNumber(
				info.getCertificateNumber());
	}

	@Override
	protected boolean isDeletable() {
		return true;
	}

	/**
	 * Converts a displayed item row into a new item VO under the parent key. The item key takes
	 * the serial number and company from pk and the item number from itemResult, and the row's own
	 * serial number becomes the item's certificate number; no other fields are copied. Example: pk
	 * (company C, serial S1) and an item numbered 3 whose serial is X give key (C, S1, 3) with
	 * certificate number X.
	 */
	static public SerialNumberItemVO getSerialNumberItemVOFromSerialNumberItemResult(SerialNumberItemResult itemResult,SerialNumberPK pk)
	{
		SerialNumberItemVO itemVo = new SerialNumberItemVO();
		SerialNumberItemPK ItemPk = new SerialNumberItemPK();
		ItemPk.setSerialNumber(pk.getSerialNumber());
		ItemPk.setSerialNumberItemNumber(itemResult.getItemNumber());
		ItemPk.setCommanyName(pk.getCommanyName());
		itemVo.setCertificateNumber(itemResult.getSerialNumber());
		itemVo.setPk(ItemPk);
		return itemVo;
	}
}
