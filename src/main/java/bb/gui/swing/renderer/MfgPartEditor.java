/*
 * Table cell editor that lets a user pick manufacturer parts for a row's part through a popup.
 * getTableCellEditorComponent resolves the row's PartPK into the pk field and sets the button
 * text. editPerformed later reads pk, together with the inherited table, row, column and value, to
 * open the popup, so the getter must have run for the same cell first. The cell value may be a
 * Collection of manufacturer VOs or a comma-separated String, and the two static helpers convert
 * between these forms.
 */
package bb.gui.swing.renderer;

import bb.common.BillItemWithPartInfoResult;
import bb.common.CPItemFromQuoteResult;
import bb.common.PartManufacturerVO;
import bb.common.PartPK;
import bb.common.QuoteItemManufacturerVO;
import bb.gui.ClientUtil;
import bb.gui.base.ReflectUtil;
import bb.gui.eng.bom.BomTTreeTable;
import bb.gui.sales.ccp.ContractPriceAddFromQuoteTable;
import bb.gui.sales.ccp.PartMFGPopupButton;
import bb.gui.swing.HyperElementTable;

import java.awt.Component;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JTable;

import twaver.table.editor.ButtonEditor;

public class MfgPartEditor extends ButtonEditor {
	/**
	 * Part key of the row being edited; set in getTableCellEditorComponent and read when the popup
	 * opens.
	 */
	PartPK pk = null;
	/**
	 * Either one bean property name holding a PartPK, or two property names separated by a comma
	 * whose String values become the part number and the second key value.
	 */
	String pkKey = "";
	
	public MfgPartEditor(){
		
	}
	
	public MfgPartEditor(String pkKey) {
		this.pkKey = pkKey;
	}

	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		// Get the part information for bom table
		if (table instanceof BomTTreeTable) {
			BomTTreeTable treeTable = (BomTTreeTable) table;
			BillItemWithPartInfoResult vo = (BillItemWithPartInfoResult) treeTable
					.getElementByRowIndex(row).getUserObject();
			pk = vo.getPartPk();
		}
		
		// Get the part information for ContractPriceAddFromQuoteTable
		if (table instanceof ContractPriceAddFromQuoteTable) {
			ContractPriceAddFromQuoteTable quoteTable = (ContractPriceAddFromQuoteTable) table;
			CPItemFromQuoteResult result = (CPItemFromQuoteResult) quoteTable
					.getElementByRowIndex(row).getUserObject();
			pk = new PartPK(result.getPartNumber(), result.getPartType());
		}
		
		// Runs after the table-specific branches, so when it applies, its result replaces any pk
		// they set.
		if (pkKey != null && !pkKey.isEmpty() && table instanceof HyperElementTable) {
			HyperElementTable elementTable = (HyperElementTable) table;
			Object userObject = elementTable.getElementByRowIndex(row).getUserObject();
			
			try {
				// A key such as "a,b" reads properties a and b and builds the key from them; if
				// reflection fails, the error is shown and pk keeps its earlier value.
				if (pkKey.indexOf(",") == -1) {
					pk = (PartPK) ReflectUtil.getObjectBeanValue(userObject, pkKey);
				} else {
					String[] texts = pkKey.split(",");
					
					String pn = (String) ReflectUtil.getObjectBeanValue(userObject, texts[0]);
					String pa = (String) ReflectUtil.getObjectBeanValue(userObject, texts[1]);
					pk = new PartPK(pn, pa);
				}
			} catch (Exception e) {
				ClientUtil.showException(e);
			}
				
		}
		
		if (value != null && value instanceof Collection) {
			button.setText(getStringFromCollection((Collection) value));
		}

		return super.getTableCellEditorComponent(table, value, isSelected, row,
				column);
	}

	public void cancelPerformed() {

	}

	public void editPerformed() {
		Point p = table.getCellRect(row, column, true).getLocation();
		Collection c = null;
		final Object originalValue = value;

		if (value instanceof Collection)
			c = (Collection) value;
		else if (value instanceof String) {
			c = getCollectinFromString((String) value);
		}

		// The overridden setTableValue writes the choice back in the form the cell held. A
		// non-null, non-Collection original such as a String gets the comma-joined text; otherwise
		// the collection itself is stored.
		PartMFGPopupButton ui = new PartMFGPopupButton(pk, c, table) {
			public void setTableValue(Object value, JTable table) {
				if (!(originalValue instanceof Collection) && originalValue != null)
					table.setValueAt(MfgPartEditor.getStringFromCollection((Collection) value),
							MfgPartEditor.this.row, MfgPartEditor.this.column);
				else
					table.setValueAt(value, MfgPartEditor.this.row,
						MfgPartEditor.this.column);
			}
		};
		// The popup opens just below the cell: the cell's top-left corner is moved down by the row
		// height.
		p.y += table.getRowHeight(row);

		ui.getPopupMenu().setLocation(p);
		ui.getPopupMenu().show(table, p.x, p.y);
		if (value != null) {
			if (value instanceof Collection)
				button.setText(getStringFromCollection((Collection) value));
			else
				button.setText(value.toString());
		}
	}

	public void okPerformed() {

	}
	
	/**
	 * Splits on commas without trimming, so "A,B" gives ["A","B"]; null or empty text gives an
	 * empty list.
	 */
	public static Collection getCollectinFromString(String text) {
		ArrayList list = new ArrayList();
		if (text != null && !text.isEmpty()) {
			String[] texts = text.split(",");
			
			for (String s : texts) {
				list.add(s);
			}
			
			return list;
		}
		return list;
	}
	
	/**
	 * Joins the manufacturer part numbers of PartManufacturerVO and QuoteItemManufacturerVO items
	 * and skips any other item; null or empty input gives "".
	 */
	public static String getStringFromCollection(Collection c) {
		if (c != null && !c.isEmpty()) {
			Iterator it = c.iterator();
			String result = "";
			while (it.hasNext()) {
				Object item = it.next();
				
				if (item instanceof PartManufacturerVO) {
					PartManufacturerVO mfg = (PartManufacturerVO) item;
					result = result + "," + mfg.getManufacturerPartNumber();
				} else if (item instanceof QuoteItemManufacturerVO) {
					QuoteItemManufacturerVO qimfg = (QuoteItemManufacturerVO) item;
					result = result + "," + qimfg.getManufacturerPartNumber();
				}
			}
			
			// Each number is prefixed with a comma, so removing the first comma turns ",A1,B2"
			// into "A1,B2".
			return result.replaceFirst(",", "");
		}
		
		return "";
	}
}
