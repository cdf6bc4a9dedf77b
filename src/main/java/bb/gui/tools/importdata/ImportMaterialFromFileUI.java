/*
 * Turns rows of a spreadsheet into material value objects, checks them, and sends the accepted
 * rows to the server as temporary material. getRowDataFromFile reads one row by fixed column
 * positions and normalizes its text. getElementAttributes maps the value object's properties to
 * table columns, and checkFormat inspects the value object held by one node. importData sends all
 * rows in a single server call. The three unit columns pass through setDefaultUnit, so each stored
 * unit is one of five codes.
 */
package bb.gui.tools.importdata;

import bb.common.PartMaterialVO;
import bb.common.PartPK;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.base.MaterialSizeUnitEditor;
import bb.gui.eng.EngineeringConst;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.PartNumberEditor;
import bb.gui.swing.PartTypeEditor;

import java.math.BigDecimal;
import java.util.ArrayList;

import jxl.Sheet;

import twaver.ElementAttribute;

public class ImportMaterialFromFileUI extends AbstractImportDataFromFileUI {

	/**
	 * Returns an empty string when the row passes, otherwise the message for the first failed
	 * check. Inner diameter, outer diameter and length are tested for negatives first, then the
	 * part type. Zero passes, so a length of 0 is accepted.
	 */
	@Override
	public String checkFormat(BB2Node node) {
		PartMaterialVO vo = (PartMaterialVO)node.getUserObject();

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
		 
		// The part type must exactly equal one of EngineeringConst.getPartTypes().
		// getRowDataFromFile upper-cases it first, so a sheet value of 'p/a' arrives here as
		// 'P/A'.
		String partType = vo.getPk().getPartType();
		String[] types = EngineeringConst.getPartTypes();
		boolean partTypeExist = false;
		for (String type: types) {
			if (type.equals(partType)) {
				partTypeExist = true;
				break;
			}
		}
		
		if (!partTypeExist) {
			// error is still empty at this point, so the returned text begins with a newline
			// followed by the inherited paNotExist message.
			error = error + "\n" + paNotExist;
			return error;
		}

		return error;
	}

	@Override
	public ArrayList<ElementAttribute> getElementAttributes() {
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		ElementAttribute attribute;
		
		attribute = this.createAttribute("pk.partNumber", EngineeringUtil.getString("PartMaterialListResult.Part"));
		attribute.setEditorClass(PartNumberEditor.class.getName() + "@" + "pk.partType");
		attributes.add(attribute);
		
		attribute = this.createAttribute("pk.partType", EngineeringUtil.getString("PartMaterialListResult.PartType"));
		attribute.setEditorClass(PartTypeEditor.class.getName());
		attributes.add(attribute);
		
		attributes.add(createAttribute("material", EngineeringUtil.getString("PartMaterialListResult.MATERIAL")));
		attributes.add(createAttribute("type", EngineeringUtil.getString("PartMaterialListResult.Type")));
		
		attributes.add(createAttribute("innerDiameter", EngineeringUtil.getString("PartMaterialListResult.InnerDiameter"),
				new NumberRenderer()));

		// The same unit editor serves all three unit columns. Each unit column sits right after
		// its number column, which is drawn with NumberRenderer.
		String materialSizeUnitEditor = MaterialSizeUnitEditor.class.getName();
		attributes.add(this.setEditorClass(createAttribute("innerDiameterUnit",
				EngineeringUtil.getString("PartMaterialListResult.innerDiameterUnit")), materialSizeUnitEditor));

		attributes.add(createAttribute("outerDiameter", EngineeringUtil.getString("PartMaterialListResult.OuterDiameter"),
				new NumberRenderer())); 

		attributes.add(this.setEditorClass(createAttribute("outerDiameterUnit",
				EngineeringUtil.getString("PartMaterialListResult.outerDiameterUnit")), materialSizeUnitEditor));

		attributes.add(createAttribute("length", EngineeringUtil.getString("PartMaterialListResult.Length"),
				new NumberRenderer()));

		attributes.add(this.setEditorClass(createAttribute("lengthUnit",
				EngineeringUtil.getString("PartMaterialListResult.lengthUnit")), materialSizeUnitEditor));

		return attributes;

	}

	/**
	 * Reads one row with a fixed layout: column 0 part number, 1 part type, 2 material, 3 type, 4
	 * inner diameter, 5 its unit, 6 outer diameter, 7 its unit, 8 length, 9 its unit. A change to
	 * the spreadsheet template means changing these indexes.
	 */
	@Override
	public Object getRowDataFromFile(Sheet sheet, int row) throws Exception {
		PartMaterialVO vo = new PartMaterialVO();

		String partNumber = sheet.getCell(0, row).getContents();
		// Part numbers are upper-cased, so 'ab-12' becomes 'AB-12'.
		partNumber = (partNumber == null ? "" : partNumber.toUpperCase());
		
		String partType = sheet.getCell(1, row).getContents();
		// A blank part type becomes 'P/A'. Any other value is upper-cased and must later pass the
		// list check in checkFormat.
		partType = ((partType == null || partType.isEmpty()) ? "P/A" : partType.toUpperCase());
		
		String material = sheet.getCell(2, row).getContents();

		String type = sheet.getCell(3, row).getContents();

		String innerUnit = sheet.getCell(5, row).getContents();
		String outterUnit = sheet.getCell(7, row).getContents();
		String lengthUnit = sheet.getCell(9, row).getContents();

		BigDecimal outDiameter = getNumberFromCell(sheet, 6, row);
		BigDecimal innerDiameter = getNumberFromCell(sheet, 4, row);
		BigDecimal length = getNumberFromCell(sheet, 8, row);

		outterUnit = this.setDefaultUnit(outterUnit);
		innerUnit = this.setDefaultUnit(innerUnit);
		lengthUnit = this.setDefaultUnit(lengthUnit);

		vo.setPk(new PartPK(partNumber, partType));
		vo.setMaterial(material);
		vo.setType(type);
		vo.setInnerDiameter(innerDiameter);
		vo.setInnerDiameterUnit(innerUnit);
		vo.setOuterDiameter(outDiameter);
		vo.setOuterDiameterUnit(outterUnit);
		vo.setLength(length);
		vo.setLengthUnit(lengthUnit);

		return vo;
	}

	/**
	 * Blank input becomes 'MM'. Other input is upper-cased and kept only if it is MM, FT, IN, M or
	 * CM; anything else is replaced by 'MM'. For example, 'in' gives 'IN', 'Km' gives 'MM' and ''
	 * gives 'MM'. An unknown unit is therefore replaced silently, and checkFormat never reports
	 * it.
	 */
	private String setDefaultUnit(String unit) {
		if (unit == null || unit.isEmpty()) {
			unit = "MM";
		}

		ArrayList<String> model = new ArrayList<String>();
		model.add("MM"); model.add("FT");
		model.add("IN"); model.add("M");
		model.add("CM");
		
		unit = unit.toUpperCase();
		if (!model.contains(unit)) {
			unit = "MM";
		}

		return unit;
	}

	/**
	 * Sends the whole list of row value objects in one server call and returns true. A server
	 * failure comes back as ServerActionException, not as a false result.
	 */
	@Override
	public boolean importData(ArrayList objs)
			throws ServerActionException {
		CompanySettingServerActionManager.getInstance().importTempMaterial(objs);
		return true;
	}




}
