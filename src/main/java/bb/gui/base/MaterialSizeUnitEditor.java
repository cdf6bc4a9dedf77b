package bb.gui.base;

import bb.gui.eng.material.MaterialSizeUnit;

import javax.swing.DefaultCellEditor;

/**
 * 
 * <p>Title: MaterialSizeUnitEditor</p>
 *
 * <p>Description:editor used in cell in table.</p>
 */
public class MaterialSizeUnitEditor extends DefaultCellEditor {

	public MaterialSizeUnitEditor() {
		super(new MaterialSizeUnit());
	}
}
