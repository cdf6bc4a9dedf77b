/*
 * Works on nonconformance codes staged on the server. getDataFromServer and getDataSizeFromServer
 * page them into a table whose columns reach through each ImportDataVO's data property. Each row
 * is validated with the same code and description rules as the file-based code import. Edit,
 * delete, duplicate and existing-record lookups, and the final import, are forwarded to the
 * CompanySettingServerActionManager singleton.
 */
package bb.gui.tools.importdata;

import bb.common.ImportDataVO;
import bb.common.NonConformanceCodeVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.quality.QualityUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.HyperElementTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.regex.Pattern;

import twaver.ElementAttribute;

public class ImportNCCodeFromTemporaryUI extends AbstractImportDataFromTemporaryUI {

	@Override
	public
	String checkFormat(ImportDataVO data) {
		String error = "";
		NonConformanceCodeVO vo = (NonConformanceCodeVO)data.getData();
		String code = vo.getCode();
		String description = vo.getLocalDescription();
		// If the company settings cannot be read, the error is shown and the strict
		// one-letter-or-two-digit rule applies.
		boolean ncCodeOnlyOneLetterOrTwoNumber = true;
		try {
			ncCodeOnlyOneLetterOrTwoNumber  = 
				CompanySettingServerActionManager.getInstance().getCompanySettings().isNcCodeOnlyOneLetterOrTwoNumber();
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
		if("".equals(code)){
			error = (QualityUtil.getString("NCCodeAddPane.MissingCodeMessage"));
		}else if(ncCodeOnlyOneLetterOrTwoNumber){
			if(!Pattern.matches("[a-zA-Z]", code)){
				if (!Pattern.matches("[0-9]{2}", code)) {
					error = (QualityUtil.getString("NCCodeAddPane.sorry"));
				}
			}
		}else if(!ncCodeOnlyOneLetterOrTwoNumber){
			if(!Pattern.matches("[a-zA-Z]{1,20}", code)){
				if (!Pattern.matches("[0-9]{1,20}", code)) {
					error = (QualityUtil.getString("NCCodeAddPane.sorry2"));
				}
			}
		}
		// Appended after a newline so both problems can be reported together. An empty result
		// means every check passed.
		if(description == null || "".equals(description)){
			error = error + "\n" + (QualityUtil.getString("NCCodeAddPane.Descriptionneeded"));
		}
		return error;
	}

	@Override
	public Collection getDataFromServer(int firstIndex, int maxLength)
			throws ServerActionException {
		return CompanySettingServerActionManager.getInstance().findTempNccode(firstIndex, maxLength);
	}

	@Override
	public int getDataSizeFromServer() throws ServerActionException {
		return CompanySettingServerActionManager.getInstance().getTempNccodeCount();
	}

	@Override
	public ArrayList<ElementAttribute> getElementAttributes() {
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

		// The paths go through the ImportDataVO's data property to reach the staged
		// NonConformanceCodeVO.
		String prefix = "bb2.";

		attributes.add(HyperElementTable.createClientProperty(prefix + "data.code",
				QualityUtil.getString("NonConformanceCodeVO.Code"), true));

		attributes.add(HyperElementTable.createClientProperty(prefix + "data.localDescription",
				QualityUtil.getString("NonConformanceCodeVO.localDescription"), true, true));
		
		return attributes;
	}

	/**
	 * Imports whatever codes are staged on the server, with no list passed. Returns true once the
	 * call finishes without ServerActionException.
	 */
	@Override
	public boolean importData()
			throws ServerActionException {
		CompanySettingServerActionManager.getInstance().importNccode();
		return true;
	}

	@Override
	public void deleteData(ImportDataVO vo)
			throws ServerActionException  {
		// The staged row is identified by vo.getIi() alone.
		CompanySettingServerActionManager.getInstance().deleteTempNccode(vo.getIi());
	}

	@Override
	public void updateData(ImportDataVO vo)
			throws ServerActionException  {
		CompanySettingServerActionManager.getInstance().updateTempNccode(vo);
	}

	@Override
	public Collection<ImportDataVO> getAlreadyExistRecord()
			throws ServerActionException {
		return CompanySettingServerActionManager.getInstance().findExistNccode();
	}

	@Override
	public Collection<ImportDataVO> findDuplicateRecord(int firstIndex, int maxLength)
			throws ServerActionException {
			return CompanySettingServerActionManager.getInstance().findDuplicateTempNccode(firstIndex, maxLength);
	}

	@Override
	public int getDuplicateRecordCount() throws ServerActionException {
		return CompanySettingServerActionManager.getInstance().getDuplicateTempNccodeCount();
	}




}
