/*
 * Works on material rows already staged on the server, not on a sheet. getDataFromServer and
 * getDataSizeFromServer page the rows in, and the columns are bound to the data property of each
 * ImportDataVO. Rows can be edited, deleted or finally imported, and each operation is one call on
 * the CompanySettingServerActionManager singleton. Duplicate, already-existing and missing-part
 * lookups also come from the server. checkFormat repeats the numeric checks of the file-based
 * material import, while rows with a missing part come from getNotBasicData.
 */
package bb.gui.tools.importdata;

import bb.common.ImportDataVO;
import bb.common.PartMaterialVO;
import bb.gui.ServerActionException;
import bb.gui.base.GeneralUtil;
import bb.gui.base.MaterialSizeUnitEditor;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.PartNumberEditor;
import bb.gui.swing.PartTypeEditor;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;

public class ImportMaterialFromTemporaryUI extends AbstractImportDataFromTemporaryUI {

	/**
	 * Returns an empty string when inner diameter, outer diameter and length are all zero or
	 * positive. Otherwise it returns the message for the first negative one, in that order. The
	 * part type is not checked here.
	 */
	@Override
	public String checkFormat(ImportDataVO data) {

		// The value object comes from data.getData(), so a row that does not hold a PartMaterialVO
		// fails this cast.
		PartMaterialVO vo = (PartMaterialVO)data.getData();

		String error = "";

		if (vo.getInnerDiameter().compareTo(BigDecimal.ZERO) < 0) {
			error= GeneralUtil.getString("General.Invalid") + " " + EngineeringUtil.getString("PartMaterialListResult.InnerDiameter");
			return error;
		}

		if (vo.getOuterDiameter().compareTo(BigDecimal.ZERO) < 0) {
			error= GeneralUtil.getString("General.Invalid") + " " + EngineeringUtil.getString("PartMaterialListResult.OuterDiameter");
			return error;
		}

		if (vo.getLength().compareTo(BigDecimal.ZERO) < 0) {
			error= GeneralUtil.getString("General.Invalid") + " " + EngineeringUtil.getString("PartMaterialListResult.Length");
			return error;
		}

		return error;
	}

	/**
	 * Passes firstIndex and maxLength unchanged to findTempMaterial to fetch one page of staged
	 * material. getDataSizeFromServer supplies the total count for paging.
	 */
	@Override
	public Collection getDataFromServer(int firstIndex, int maxLength)
			throws ServerActionException {
		return CompanySettingServerActionManager.getInstance().findTempMaterial(firstIndex, maxLength);
	}

	@Override
	public int getDataSizeFromServer() throws ServerActionException {
		return CompanySettingServerActionManager.getInstance().getTempMaterialCount();
	}

	@Override
	public ArrayList<ElementAttribute> getElementAttributes() {
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		ElementAttribute attribute;

		// Every property path starts with this prefix and then 'data.', reaching through the
		// ImportDataVO into the staged PartMaterialVO. The file-based import's paths, by contrast,
		// start directly at the value object.
		String prefix = "bb2.";

		attribute = HyperElementTable.createClientProperty(prefix + "data.pk.partNumber",
				EngineeringUtil.getString("PartMaterialListResult.Part"), true);
		attribute.setEditorClass(PartNumberEditor.class.getName() + "@" + "data.pk.partType");
		attributes.add(attribute);

		attribute = HyperElementTable.createClientProperty(prefix + "data.pk.partType",
				EngineeringUtil.getString("PartMaterialListResult.PartType"), true);
		// The part type column is marked not editable, even though a PartTypeEditor is assigned to
		// it.
		attribute.setEditable(false);
		attribute.setEditorClass(PartTypeEditor.class.getName());
		attributes.add(attribute);

		// This column title comes from an ImportMaterialFromTemporaryUI key, while the other
		// columns use PartMaterialListResult keys.
		attributes.add(HyperElementTable.createClientProperty(prefix + "data.material",
				EngineeringUtil.getString("ImportMaterialFromTemporaryUI.MATERIAL"), true));

		attributes.add(HyperElementTable.createClientProperty(prefix + "data.type",
				EngineeringUtil.getString("PartMaterialListResult.Type"), true));

		String materialSizeUnitEditor = MaterialSizeUnitEditor.class.getName();

		attributes.add(HyperElementTable.createClientProperty(prefix + "data.innerDiameter",
				EngineeringUtil.getString("PartMaterialListResult.InnerDiameter"), true, new NumberRenderer()));  

		attributes.add(this.setEditorClass(HyperElementTable.createClientProperty(prefix + "data.innerDiameterUnit",
				EngineeringUtil.getString("PartMaterialListResult.innerDiameterUnit"), true), materialSizeUnitEditor));

		attributes.add(HyperElementTable.createClientProperty(prefix + "data.outerDiameter",
				EngineeringUtil.getString("PartMaterialListResult.OuterDiameter"), true,
				new NumberRenderer()));  

		attributes.add(this.setEditorClass(HyperElementTable.createClientProperty(prefix + "data.outerDiameterUnit",
				EngineeringUtil.getString("PartMaterialListResult.outerDiameterUnit"), true), materialSizeUnitEditor));

		attributes.add(HyperElementTable.createClientProperty(prefix + "data.length",
				EngineeringUtil.getString("PartMaterialListResult.Length"), true,
				new NumberRenderer()));

		attributes.add(this.setEditorClass(HyperElementTable.createClientProperty(prefix + "data.lengthUnit",
				EngineeringUtil.getString("PartMaterialListResult.lengthUnit"), true), materialSizeUnitEditor));

		return attributes;
	}

	/**
	 * Takes no row list because the server imports the staged material it already holds. Returns
	 * true once the call completes without ServerActionException.
	 */
	@Override
	public boolean importData() throws ServerActionException {
		CompanySettingServerActionManager.getInstance().importMaterial();
		return true;
	}

	@Override
	public void deleteData(ImportDataVO vo) throws ServerActionException {
		// The staged row is identified only by the value of vo.getIi().
		CompanySettingServerActionManager.getInstance().deleteTempMaterial(vo.getIi());
	}

	@Override
	public void updateData(ImportDataVO vo) throws ServerActionException  {
		// Passes the whole ImportDataVO, not just its getIi() value as deleteData does.
		CompanySettingServerActionManager.getInstance().updateTempMaterial(vo);
	}

	@Override
	public Collection<ImportDataVO> getAlreadyExistRecord()	throws ServerActionException {
		return CompanySettingServerActionManager.getInstance().findExistMaterial();
	}

	/**
	 * Duplicates are paged with the same firstIndex and maxLength pair as getDataFromServer, and
	 * getDuplicateRecordCount gives their total.
	 */
	@Override
	public Collection<ImportDataVO> findDuplicateRecord(int firstIndex, int maxLength)
			throws ServerActionException {
			return CompanySettingServerActionManager.getInstance().findDuplicateTempMaterial(firstIndex, maxLength);
	}

	@Override
	public int getDuplicateRecordCount() throws ServerActionException {
		return CompanySettingServerActionManager.getInstance().getDuplicateTempMaterialCount();
	}
	
	/**
	 * Rows whose part is missing come from findNotPartTempMaterial.
	 */
	@Override
	protected Collection<ImportDataVO> getNotBasicData() throws ServerActionException {
		return CompanySettingServerActionManager.getInstance().findNotPartTempMaterial();
	}

	/**
	 * Every such row gets the inherited partNotExist text; the key is ignored.
	 */
	@Override
	protected String getNotBasicDateNote(String key) {
		return partNotExist;
	}





}
