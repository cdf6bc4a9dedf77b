/*
 * Backs the review screen for manufacturer part number rows held on the server, each an
 * ImportDataVO whose data is a PartManufacturerVO. The table pages rows with findTempMPN and sizes
 * itself with getTempMPNCount. Edits and deletions go back one row at a time, and importMPN runs
 * the final import. Checks here are lighter than for spreadsheet rows, and problems found by the
 * server come through getDataProblem. The existing-record and duplicate hooks return null or zero.
 */
package bb.gui.tools.importdata;

import bb.common.ImportDataVO;
import bb.common.PartManufacturerVO;
import bb.gui.ServerActionException;
import bb.gui.base.GeneralUtil;
import bb.gui.base.ManufacturerEditor;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PartNumberEditor;
import bb.gui.swing.PartTypeEditor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import twaver.ElementAttribute;

public class ImportMPNFromTemporaryUI extends AbstractImportDataFromTemporaryUI
{

	/**
	 * Returns an empty string when the row is valid, otherwise the first failure: missing
	 * manufacturer part number, then Q longer than one character, then R. Part number, part type
	 * and manufacturer ID are not checked here.
	 */
	public String checkFormat(ImportDataVO vo)
	{
		PartManufacturerVO o = (PartManufacturerVO) vo.getData();
		String error = "";

		String q = o.getQualityCode();
		String r = o.getRatingCode();
		
		String mpn = o.getManufacturerPartNumber();
		if ( mpn == null || mpn.isEmpty() ){
			error +=  GeneralUtil.getString("ImportMPNFromFileUI.ManufacturerPartNumberisempty");
			return error;
		}
		
		if ( q != null && q.length() > 1 )
			return GeneralUtil.getString("ImportMPNFromFileUI.Lengthofshouldbeone", EngineeringUtil.getString("PartManufacturerTable.Column.Q") );
		if ( r != null && r.length() > 1 )
			return GeneralUtil.getString("ImportMPNFromFileUI.Lengthofshouldbeone", EngineeringUtil.getString("PartManufacturerTable.Column.R") );

		return error;
	}

	/**
	 * firstIndex and maxLength go to the server unchanged, and getDataSizeFromServer supplies the
	 * total for paging.
	 */
	public Collection getDataFromServer(int firstIndex, int maxLength) throws ServerActionException
	{
		return CompanySettingServerActionManager.getInstance().findTempMPN(firstIndex, maxLength);
	}

	public int getDataSizeFromServer() throws ServerActionException
	{
		return CompanySettingServerActionManager.getInstance().getTempMPNCount();
	}

	public ArrayList<ElementAttribute> getElementAttributes()
	{
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		// Same columns and order as the spreadsheet view. The client-property keys and the
		// editor's part-type path include "data.", matching how checkFormat reaches the row
		// through getData().
		ElementAttribute attribute = createColumn("pk.partNumber", EngineeringUtil.getString("PartBasicInfo.PartNumber") );
		attribute.setEditorClass(PartNumberEditor.class.getName() + "@" + "data.pk.partType");
		attributes.add(attribute);
		attribute = createColumn("pk.partType", EngineeringUtil.getString("PartBasicInfo.PartType") );
		attribute.setEditorClass(PartTypeEditor.class.getName());
		attributes.add(attribute);
		attribute = createColumn("manufacturerId", EngineeringUtil.getString("PartManufacturerTable.Column.ID" ));
		attribute.setEditorClass(ManufacturerEditor.class.getName());
		attributes.add(attribute);
		attributes.add(HyperElementTable.createClientProperty("bb2.data.qualityCode", EngineeringUtil.getString("PartManufacturerTable.Column.Q"), true, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.data.ratingCode", EngineeringUtil.getString("PartManufacturerTable.Column.R"), true, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.data.preferredPo", EngineeringUtil.getString("PartManufacturerTable.Column.P"), true, Boolean.class));
		attributes.add(HyperElementTable.createClientProperty("bb2.data.preferredSo", EngineeringUtil.getString("PartManufacturerTable.Column.S"), true, Boolean.class));
		attributes.add(createColumn("manufacturerPartNumber", EngineeringUtil.getString("PartManufacturerTable.Column.Mfr_PartNumber") ));
		attributes.add(createColumn("manufacturerPartRev", EngineeringUtil.getString("PartManufacturerTable.Column.Mfr_Rev") ));
		attributes.add(HyperElementTable.createClientProperty("bb2.data.remarks", EngineeringUtil.getString("PartManufacturerTable.Column.Remark"), true, true));
		return attributes;
	}

	protected boolean isDeleteable()
	{
		return true;
	}

	/**
	 * Passes -1 instead of a row's getIi() value, then calls refresh().
	 */
	protected void clearData() throws ServerActionException
	{
		CompanySettingServerActionManager.getInstance().deleteTempMPN(-1);
		refresh();
	}

	public boolean importData() throws ServerActionException
	{
		CompanySettingServerActionManager.getInstance().importMPN();
		return true;
	}

	/**
	 * The staged row is identified by the wrapper's getIi() value.
	 */
	public void deleteData(ImportDataVO vo) throws ServerActionException
	{
		CompanySettingServerActionManager.getInstance().deleteTempMPN(vo.getIi());
	}

	public void updateData(ImportDataVO vo) throws ServerActionException
	{
		CompanySettingServerActionManager.getInstance().updateTempMPN(vo);
	}

	/**
	 * This screen supplies no existing-record, duplicate or not-basic lists: those hooks return
	 * null, and the duplicate count is 0.
	 */
	public Collection<ImportDataVO> getAlreadyExistRecord() throws ServerActionException
	{
		return null;
	}

	public Collection<ImportDataVO> findDuplicateRecord(int firstIndex, int maxLength) throws ServerActionException
	{
		return null;
	}

	public int getDuplicateRecordCount() throws ServerActionException
	{
		return 0;
	}

	protected Collection<ImportDataVO> getNotBasicData()throws ServerActionException
	{
		return null;
	}
	
	/**
	 * Server-supplied map from Integer keys to problem messages for the staged rows.
	 */
	@Override
	protected HashMap<Integer, String> getDataProblem() throws ServerActionException
	{
		return CompanySettingServerActionManager.getInstance().findTempMPNDataProblem();
	}
}
