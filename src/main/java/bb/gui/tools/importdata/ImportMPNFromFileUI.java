/*
 * Turns each spreadsheet row into a PartManufacturerVO that links a part (number plus type) to a
 * manufacturer part number, checks it, and sends the accepted list to the server.
 * getRowDataFromFile reads ten fixed columns and gives each row an item number from the shared
 * map, so rows must be read in sheet order for the numbers to follow that order. checkFormat then
 * checks each row held in a BB2Node and returns an empty string when it passes, or the first
 * problem found. getElementAttributes lays out the review table in the sheet's column order, and
 * importData forwards the list.
 */
package bb.gui.tools.importdata;

import bb.common.BB2Util;
import bb.common.PartManufacturerPK;
import bb.common.PartManufacturerVO;
import bb.common.PartPK;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.base.ManufacturerEditor;
import bb.gui.eng.EngineeringConst;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PartNumberEditor;
import bb.gui.swing.PartTypeEditor;

import java.util.ArrayList;
import java.util.HashMap;

import jxl.Sheet;

import twaver.ElementAttribute;

public class ImportMPNFromFileUI extends AbstractImportDataFromFileUI
{
	/**
	 * Last item number handed out for each part key. It lasts as long as this object, and no
	 * method here resets it.
	 */
	private HashMap<PartPK , Byte> map = new HashMap<PartPK, Byte>();

	/**
	 * Checks run in a fixed order and stop at the first failure: part number present, part type in
	 * EngineeringConst.getPartTypes(), manufacturer ID present, manufacturer part number present,
	 * then quality and rating codes at most one character long. A null or empty Q or R passes.
	 */
	public String checkFormat(BB2Node node)
	{
		PartManufacturerVO vo = (PartManufacturerVO) node.getUserObject();
		String error = "";

		String pn = vo.getPk().getPartNumber();
		if ( pn == null || pn.isEmpty() )
		{
			return pnIsEmpty;
		}
		
		String pa = vo.getPk().getPartType();
		String types[] = EngineeringConst.getPartTypes();
		boolean partTypeExist = false;
		for ( String type : types )
		{
			if ( type.equals( pa ) )
			{
				partTypeExist = true;
				break;
			}
		}
		// paNotExist is an inherited message; the empty error string is only prefixed to it.
		if ( !partTypeExist )
		{
			error += paNotExist;
			return error;
		}
		
		String mid = vo.getManufacturerId();
		if ( mid == null || mid.isEmpty() ){
			return GeneralUtil.getString("ImportMPNFromFileUI.ManufacturerIdisempty");
		}
		
		String mpn = vo.getManufacturerPartNumber();
		if ( mpn == null || mpn.isEmpty() ){
			return GeneralUtil.getString("ImportMPNFromFileUI.ManufacturerPartNumberisempty");
		}
		
		String q = vo.getQualityCode();
		String r = vo.getRatingCode();
		
		if ( q != null && q.length() > 1 )
			return GeneralUtil.getString("ImportMPNFromFileUI.Lengthofshouldbeone", EngineeringUtil.getString("PartManufacturerTable.Column.Q") );
		if ( r != null && r.length() > 1 )
			return GeneralUtil.getString("ImportMPNFromFileUI.Lengthofshouldbeone", EngineeringUtil.getString("PartManufacturerTable.Column.R") );
		
		return error;
	}

	public ArrayList<ElementAttribute> getElementAttributes()
	{
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

		// The editor class string gets the suffix "@pk.partType", which is the property path of
		// the part type column added next.
		ElementAttribute attribute = createAttribute("pk.partNumber", EngineeringUtil.getString("PartBasicInfo.PartNumber") );
		attribute.setEditorClass(PartNumberEditor.class.getName() + "@" + "pk.partType");
		attributes.add(attribute);

		attribute = createAttribute("pk.partType", EngineeringUtil.getString("PartBasicInfo.PartType"));
		attribute.setEditorClass(PartTypeEditor.class.getName());
		attributes.add(attribute);

		attribute = createAttribute("manufacturerId", EngineeringUtil.getString("PartManufacturerTable.Column.ID") );
		attribute.setEditorClass(ManufacturerEditor.class.getName());
		attributes.add(attribute);

		// P and S are typed Boolean to match the flags that getRowDataFromFile sets from the
		// sheet.
		attributes.add(HyperElementTable.createClientProperty("bb2.qualityCode", EngineeringUtil.getString("PartManufacturerTable.Column.Q"), true, new CenteredRenderer())); 
		attributes.add(HyperElementTable.createClientProperty("bb2.ratingCode", EngineeringUtil.getString("PartManufacturerTable.Column.R"), true, new CenteredRenderer())); 
		attributes.add(HyperElementTable.createClientProperty("bb2.preferredPo", EngineeringUtil.getString("PartManufacturerTable.Column.P"), true, Boolean.class)); 
		attributes.add(HyperElementTable.createClientProperty("bb2.preferredSo", EngineeringUtil.getString("PartManufacturerTable.Column.S"), true, Boolean.class)); 
		
		attributes.add(createAttribute("manufacturerPartNumber", EngineeringUtil.getString("PartManufacturerTable.Column.Mfr_PartNumber") ));
		attributes.add(createAttribute("manufacturerPartRev", EngineeringUtil.getString("PartManufacturerTable.Column.Mfr_Rev") ));
		
		attributes.add(HyperElementTable.createClientProperty("bb2.remarks", EngineeringUtil.getString("PartManufacturerTable.Column.Remark"), true, true));

		return attributes;
	}

	public Object getRowDataFromFile(Sheet sheet, int row) throws Exception
	{
		PartManufacturerVO vo = new PartManufacturerVO();
		PartManufacturerPK pk = new PartManufacturerPK();
		// Columns 0 to 9 are part number, part type, manufacturer ID, Q, R, P, S, manufacturer
		// part number, revision and remarks. All are upper-cased except Q, which is lower-cased,
		// and the manufacturer part number, which is kept as typed.
		String pn = this.getCellContents(sheet, 0, row).toUpperCase();
		String pa = this.getCellContents(sheet, 1, row);
		// A blank part type falls back to "P/A" before the key below is built. Such rows therefore
		// share item numbering with rows that say P/A outright.
		pa = BB2Util.isNotEmptyString(pa) ? pa.toUpperCase() : "P/A"; 
		String manufacturerId = this.getCellContents(sheet, 2, row).toUpperCase();
		String qcode = this.getCellContents(sheet, 3, row).toLowerCase();
		String rcode = this.getCellContents(sheet, 4, row).toUpperCase();
		// P and S are true for any non-empty cell, so a cell holding "N" still sets the flag.
		boolean preferredPo = (getCellContents(sheet, 5, row) != null && !getCellContents(sheet, 5, row).isEmpty() );
		boolean preferredSo = (getCellContents(sheet, 6, row) != null && !getCellContents(sheet, 6, row).isEmpty() );
		String mpn = this.getCellContents(sheet, 7, row);
		String mpr = this.getCellContents(sheet, 8, row).toUpperCase();
		String remarks = this.getCellContents(sheet, 9, row).toUpperCase();

		// number the manufacturer items of each part consecutively, starting at 1
		short item = 1;
		// Example: rows for A/P/A, A/P/A, then B/P/A get items 1, 2 and 1. The map keeps the last
		// item given to each key.
		PartPK partPK = new PartPK(pn, pa);
		Byte b = map.get(partPK);
		if (b == null)
		{
			map.put(partPK, (byte) 1);
		}
		else
		{
			item = (short) (b.byteValue() + 1);
			b = (byte) (b.byteValue() + 1);
			map.put(partPK, b);
		}
		pk.setManufacturerItem(item);
		pk.setPartNumber(pn);
		pk.setPartType(pa);
		vo.setPk(pk);
		vo.setManufacturerId(manufacturerId);
		vo.setQualityCode(qcode);
		vo.setRatingCode(rcode);
		vo.setPreferredPo(preferredPo);
		vo.setPreferredSo(preferredSo);
		vo.setManufacturerPartNumber(mpn);
		vo.setManufacturerPartRev(mpr);
		vo.setRemarks(remarks);

		return vo;
	}

	public boolean importData(ArrayList objs) throws ServerActionException
	{
		// A server failure comes out as ServerActionException; otherwise the result is always
		// true.
		CompanySettingServerActionManager.getInstance().importTempMPN(objs);
		return true;
	}

	public void checkDuplicate()
	{}

	/**
	 * No row is ever reported as a duplicate, and the public checkDuplicate() above does nothing.
	 */
	protected boolean checkDuplicate(BB2Node node)
	{
		return false;
	}

}
