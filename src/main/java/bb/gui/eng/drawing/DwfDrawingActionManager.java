/*
 * Handles actions for the drawing list: deleting a record, opening the upload screen, showing a
 * record's detail tab, and downloading a selected drawing. The static download helpers are also
 * used by DwfDrawingUI. They look up the current record again by key and check engineering-group
 * permission for INVENTORY parts. They ask for confirmation when the drawing revision differs from
 * the part revision. The user's DOWNLOAD_MFG_DRAWING permission then decides between a view-only
 * download and a full download with an open-or-save dialog.
 */
package bb.gui.eng.drawing;

import bb.common.PartDwfAgent;
import bb.common.PartDwfPK;
import bb.common.PartDwfWithPartInfoResult;
import bb.common.PartPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.PermissionPanel;
import bb.gui.tools.OpenAndSaveDialog;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * List action manager whose rows hold PartDwfWithPartInfoResult objects; records can be added and
 * deleted but not edited.
 */
public class DwfDrawingActionManager extends AbstractActionManager{
	private ActionListener openDwfAction = null;
	public DwfDrawingActionManager(DwfDrawingListUI ui){
		super(ui);
		// Acts only when exactly one row is selected, so a multi-row or empty selection opens
		// nothing; the event argument is never read, so callers may pass null.
		openDwfAction = new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				if (getListUI().getTable().getSelectedRowCount() == 1) {
					Vector currentRow = (Vector) getListUI().getTable().getTableModel().getSelectedRows().get(0);
					// the last cell of a row holds its value object
					Object o = currentRow.get(currentRow.size()-1);
					PartDwfWithPartInfoResult infoVO = (PartDwfWithPartInfoResult)o;
					downLoadDwf(getListUI() ,infoVO);
				}
				
			}
			
		};
	}
	/**
	 * Builds a delete request from the row's key fields plus this client's LAN IP and MAC address.
	 * When the company shows engineering-group users and the current user lacks group permission
	 * on the part, it shows a message and returns normally without deleting.
	 */
	protected void deleteVO(Object o) throws ServerActionException {
		PartDwfWithPartInfoResult infoVO = (PartDwfWithPartInfoResult)o;
		PartDwfAgent agent = new PartDwfAgent();
		
		// Client network identity goes with the request alongside the drawing key.
		agent.setLanIp(ClientUtil.getLocalIpAddress());
		agent.setMacAdd(ClientUtil.getHardwareAddress());
		agent.setPartFrom(infoVO.getPartFrom());
		agent.setPartNumber(infoVO.getPartNumber());
		agent.setDrawingRevision(infoVO.getRevision());
		agent.setPartType(infoVO.getPartType());
		agent.setLanguage(infoVO.getLanguage());
		agent.setExtension(infoVO.getDwfExtension());
		// Unlike the download path, this check applies whatever the part's source is.
		if (CompanySettingsUtil.isShowEngGroupUser(AbstractMainUI.getInstance())) {
			boolean hasPermission = EngServerActionManager.getInstance().isCurrentUserHasEngGroupPermission(new PartPK(agent.getPartNumber(),agent.getPartType()));
			if(!hasPermission){
				CommonUI.showMessage(AbstractMainUI.getInstance(), EngineeringUtil.getString("UploadDwgUI.noPremission"));
				return;
			}
		}
		EngServerActionManager.getInstance().deleteFtpDWF(agent);
	}
	
	protected boolean isDeletable(){
		return true;
	}
	/**
	 * Editing is off, which matches getEditUI returning null.
	 */
	protected boolean isUpdateable() {
		return false;
	}
	
	protected ClientUI getAddUI(){
		return new  UploadDwfUI();
	}
	protected ClientUI getDetailUI(Object o)throws ServerActionException{
		PartDwfWithPartInfoResult infoVO = (PartDwfWithPartInfoResult)o;
		return createDwfUI(infoVO);
	}
	protected ClientUI getEditUI(Object vo){
		return null;
	}
	
	public ActionListener getOpenDwfAction(){
		return openDwfAction;
	}
	
	/**
	 * Copies only language, source, type and part number into the key, so the revision shown in
	 * the row is not used; the record is fetched again by key before downloading.
	 */
	public static void downLoadDwf(Component parent,PartDwfWithPartInfoResult dwfInfoResult){
		PartDwfPK dwfPk = new PartDwfPK();
		dwfPk.setLanguage(dwfInfoResult.getLanguage());
		dwfPk.setPartFrom(dwfInfoResult.getPartFrom());
		dwfPk.setPartType(dwfInfoResult.getPartType());
		dwfPk.setPartNumber(dwfInfoResult.getPartNumber());
		downLoadDwf(parent,dwfPk);
	}
	
	public static void downLoadDwf(Component parent,PartDwfPK dwfPk){
		downLoadDwfFileData(parent, dwfPk,true);
	}
	
	/**
	 * Returns the downloaded bytes, or null when the key is null, the record is missing,
	 * permission is denied, the user declines, the extension is not viewable, or any exception
	 * occurs (which is shown to the user). With showOpenFile false the bytes are only returned,
	 * nothing is displayed.
	 */
	public static byte[] downLoadDwfFileData(Component parent,PartDwfPK dwfPk,boolean showOpenFile){
		
		if (dwfPk == null) {
			return null;
		}
		try{
			PartDwfWithPartInfoResult infoVO = EngServerActionManager.getInstance().getPartDwfWithPartInfoResult(dwfPk);
			if(infoVO == null){
				return null;
			}
			// The group permission check runs only for parts whose source, trimmed and ignoring
			// case, is INVENTORY.
			if (CompanySettingsUtil.isShowEngGroupUser(AbstractMainUI.getInstance()) && infoVO.getPartFrom().trim().equalsIgnoreCase("INVENTORY")) {
				boolean hasPermission = EngServerActionManager.getInstance().isCurrentUserHasEngGroupPermission(new PartPK(infoVO.getPartNumber(),infoVO.getPartType()));
				if(!hasPermission){
					CommonUI.showMessage(AbstractMainUI.getInstance(), EngineeringUtil.getString("DocumentUtil.noPremission"));
					return null;
				}
			}
			boolean sureToPrint = true;
			// A mismatch asks a yes/no question; any answer other than YES, including closing the
			// dialog, cancels the download.
			if(!infoVO.getRevision().equalsIgnoreCase(infoVO.getPartRevision())){
				int result = CommonUI.showWarningConfirm(parent, EngineeringUtil.getString("DwfDrawingActionManager.RevisionDoesNotMatch", new String[]{infoVO.getPartRevision(),infoVO.getRevision(),infoVO.getPartNumber()}), JOptionPane.YES_NO_OPTION);
				sureToPrint = (result == JOptionPane.YES_OPTION);
			}
			if(!sureToPrint){
				return null;
			}
			
			PartDwfAgent agent = new PartDwfAgent();
			agent.setLanguage(infoVO.getLanguage());
			agent.setPartNumber(infoVO.getPartNumber());
			agent.setPartFrom(infoVO.getPartFrom());
			agent.setPartType(infoVO.getPartType());
			agent.setLanIp(ClientUtil.getLocalIpAddress());
			agent.setMacAdd(ClientUtil.getHardwareAddress());
			agent.setDrawingRevision(infoVO.getRevision());
			agent.setExtension(infoVO.getDwfExtension());
			
			// en_US becomes "en" and zh_CN becomes "cn"; any other locale keeps its full string.
			// For example part A100, revision B, locale zh_CN and extension pdf give the name
			// A100_B_cn.pdf.
			String language = ClientUtil.getLocaleByCode(infoVO.getLanguage()).toString();
			if (language != null && (language.equals("en_US") || language.equals("zh_CN"))) {
				language = language.equals("zh_CN") ? "cn" : "en";
			}
			String name = infoVO.getPartNumber() + "_" + infoVO.getRevision() + "_" + language + "." + infoVO.getDwfExtension();
			// Without DOWNLOAD_MFG_DRAWING, PDFs and images come through the view-only download
			// and open in a viewer; other extensions are refused.
			if(!PermissionPanel.containPermission("DOWNLOAD_MFG_DRAWING"))
			{
				if(infoVO.getDwfExtension().equalsIgnoreCase("pdf"))
				{
					byte[] bytes = EngServerActionManager.getInstance().downloadFtpDWFForView(agent);
					if(showOpenFile){
						ClientUtil.openFileInPDFViewer(name,bytes);
					}
					return bytes;
				}
				else if(ClientUtil.isPic(infoVO.getDwfExtension()))
				{
					byte[] bytes = EngServerActionManager.getInstance().downloadFtpDWFForView(agent);
					if(showOpenFile){
						ClientUtil.viewImage( name,bytes);
					}
					return bytes;
				}
				else
				{
					CommonUI.showMessage(AbstractMainUI.getInstance(), EngineeringUtil.getString("DocumentUtil.noPremission"));
					return null;
				}
			}
			
			// Users with the download permission get the full file and a dialog to open or save
			// it, whatever the extension.
			byte[] bytes = EngServerActionManager.getInstance().downloadFtpDWF(agent) ;
			if(showOpenFile){
				OpenAndSaveDialog.showOpenAndSaveDialog(parent, bytes,infoVO.getDwfExtension(), name);
			}
			return bytes;
		}catch (Exception ex) {
			ClientUtil.showException(parent, ex);
			return null;
		}
	}
	/**
	 * Returns null for a null record so that showDwfUI opens no tab.
	 */
	public static ClientUI createDwfUI(PartDwfWithPartInfoResult infoVO){
		if(infoVO != null){
			DwfDrawingUI ui = new DwfDrawingUI();
			ui.setVO(infoVO);
			return ui;
		}else {
			return null;
		}
	}
	
	public static void showDwfUI(PartDwfWithPartInfoResult infoVO){
		ClientUI ui= createDwfUI(infoVO);
		if(ui != null){
			AbstractMainUI.getInstance().showTab(ui);
		}
	}
	
}
