/*
 * Table of a part's or a tool's manufacturer rows, one BB2Node per row, with the fields held as
 * client properties. The constructor builds its columns from two flags: a leading check column
 * when isCheckable, and editable cells with radio-style preferred columns when isEditable. A
 * listener on the data box refuses an emptied manufacturer part number. getChosenMfrs and
 * setChosenMfrs turn the checked rows into a comma list of zero-padded item numbers and back.
 */
package bb.gui.eng.part;

import bb.common.PartManufacturerPK;
import bb.common.PartVO;
import bb.common.ToolVO;
import bb.gui.CommonUI;
import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RadioCellEditor;
import bb.gui.swing.RadioCellRenderer;
import bb.gui.swing.editor.MfrUnitEditor;
import bb.gui.swing.renderer.MfrRenderer;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;

import twaver.ElementAttribute;
import twaver.TWaverUtil;

public class PartManufacturerTable extends HyperElementTable {
	
	/**
	 * Set while the property listener runs, so that putting back an old value does not re-enter
	 * its handling.
	 */
	private boolean  isUpdate =false;
	public PartManufacturerTable(boolean isEditable, boolean isCheckable) {
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		// Without isCheckable the list starts empty, so the ID column comes first.
		if (isCheckable) {
			attributes = getSelectableAttributes(PurchasingUtil.getString("WorkSheetUIMfrPane.MFG"), true, false);
		}
		attributes.add(createClientProperty("bb2.manufacturerId", EngineeringUtil.getString("PartManufacturerTable.Column.ID"), false, new MfrRenderer()));
		attributes.add(createClientProperty("bb2.qualityCode", EngineeringUtil.getString("PartManufacturerTable.Column.Q"), isEditable, new CenteredRenderer()));
		attributes.add(createClientProperty("bb2.ratingCode", EngineeringUtil.getString("PartManufacturerTable.Column.R"), isEditable, new CenteredRenderer()));
		if (isEditable) {
			// Editable tables use the radio renderer and editor for the preferred columns;
			// read-only tables show them with BooleanRenderer.
			attributes.add(HyperElementTable.createClientProperty("bb2.preferredPo", EngineeringUtil.getString("PartManufacturerTable.Column.P"), true, Boolean.class, new RadioCellRenderer(), RadioCellEditor.class.getName()));
			attributes.add(HyperElementTable.createClientProperty("bb2.preferredSo", EngineeringUtil.getString("PartManufacturerTable.Column.S"), true, Boolean.class, new RadioCellRenderer(), RadioCellEditor.class.getName()));
		} else {
			attributes.add(createClientProperty("bb2.preferredPo", EngineeringUtil.getString("PartManufacturerTable.Column.P"), false, new BooleanRenderer()));
			attributes.add(createClientProperty("bb2.preferredSo", EngineeringUtil.getString("PartManufacturerTable.Column.S"), false, new BooleanRenderer()));
		}

		attributes.add(createClientProperty("bb2.manufacturerName", EngineeringUtil.getString("PartManufacturerTable.Column.Name"), false, true));
		attributes.add(createClientProperty("bb2.manufacturerPartNumber", EngineeringUtil.getString("PartManufacturerTable.Column.Mfr_PartNumber"), isEditable, true));
		attributes.add(createClientProperty("bb2.unit", EngineeringUtil.getString("PartManufacturerTable.Column.MFRUnit"), isEditable, CenteredRenderer.class.getName(), MfrUnitEditor.class.getName(), 10));
		attributes.add(createClientProperty("bb2.manufacturerPartRev", EngineeringUtil.getString("PartManufacturerTable.Column.Mfr_Rev"), isEditable, new CenteredRenderer()));
		attributes.add(createClientProperty("bb2.remarks", EngineeringUtil.getString("PartManufacturerTable.Column.Remark"), isEditable, true));

		// Ticking a row edits a cell, so a table that is only checkable is still made editable.
		setEditable(isEditable || isCheckable);
		registerElementClassAttributes(BB2Node.class, attributes);
		initExtendColumn();


		// an emptied manufacturer part number is reported and reverted
		this.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(final PropertyChangeEvent evt) {
				// Returns at once while isUpdate is set. If the put below fires this listener
				// again, that nested event is ignored, and so is any other change made during
				// handling.
				if(PartManufacturerTable.this.isUpdate){
					return;
				}
				PartManufacturerTable.this.isUpdate = true;
				final String name = TWaverUtil.getPropertyName(evt);
				final BB2Node node = (BB2Node) evt.getSource();
				if (name.equalsIgnoreCase("bb2.manufacturerPartNumber")) {
					// Only null or the empty string is refused. Whitespace passes because the
					// value is not trimmed.
					if (evt.getNewValue() == null || evt.getNewValue().toString().isEmpty()) {
						CommonUI.showMessage(PartManufacturerTable.this, EngineeringUtil.getString("PartManufacturerTable.ManufacturerPartNumbercantbeempty"));
						node.putClientProperty(name, evt.getOldValue());						
					}
				}
				PartManufacturerTable.this.isUpdate = false;

			}
		});

	}

	public void setData(Object data) {
		// PartVO and ToolVO are unwrapped to their manufacturer lists; any other data goes to the
		// superclass unchanged.
		if (data instanceof PartVO) {
			PartVO vo = (PartVO) data;
			super.setData(vo.getManufacturers());
		} else if (data instanceof ToolVO) {
			ToolVO vo = (ToolVO) data;
			super.setData(vo.getManufacturers());
		} else {
			super.setData(data);
		}
	}

	/**
	 * Lists the item numbers of ticked rows in data box order, padding values up to 9 with one
	 * leading zero. Example: items 3 and 12 ticked give "03,12"; item 100 gives "100". With
	 * nothing ticked the result is the empty string, because the trailing comma is cut only when a
	 * row was found.
	 */
	public String getChosenMfrs() {
		String mfrs = "";
		Iterator it = this.getDataBox().iterator();
		boolean find = false;
		while (it.hasNext()) {
			BB2Node node = (BB2Node) it.next();

			if (Boolean.TRUE.equals(node.getClientProperty("HyperElementTable.Select"))) {
				find = true;
				PartManufacturerPK pk = (PartManufacturerPK) node.getClientProperty("bb2.pk");
				if (pk.getManufacturerItem().shortValue() <= 9) {
					mfrs = mfrs + "0";
				}
				mfrs = mfrs + pk.getManufacturerItem() + ",";

			}
		}
		if (find) {
			mfrs = mfrs.substring(0, mfrs.length() - 1);
		}
		return mfrs;
	}

	/**
	 * Only sets ticks and never clears them. It does nothing for null or empty input or an empty
	 * table. Each token ticks the first row whose padded item text equals it exactly: "03" ticks
	 * item 3, while "3" ticks nothing. Tokens with no match are ignored.
	 */
	public void setChosenMfrs(String id) {
		if(id==null||"".equalsIgnoreCase(id)||this.getRowCount()==0){
			return;
		}
		String ids[] = id.split(",");
		for (String item : ids) {
			// The data box is walked again from the start for each token.
			Iterator it = this.getDataBox().iterator();
			while (it.hasNext()) {
				BB2Node node = (BB2Node) it.next();
				PartManufacturerPK pk = (PartManufacturerPK) node.getClientProperty("bb2.pk");
				int ManufacturerItem = pk.getManufacturerItem().shortValue();
				// same zero padding as getChosenMfrs
				String itemText = (ManufacturerItem <= 9 ? "0" : "") + ManufacturerItem;
				if (itemText.equals(item)) {
					node.putClientProperty("HyperElementTable.Select", true);
					break;
				}
			}
		}

	}
}
