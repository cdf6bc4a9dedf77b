/*
 * Defines the columns of the replacement parts table: one row per BillItemReplacementVO, with
 * columns for bill number and type, item, replacement part number and type, and ratio. Each column
 * binds a property key to a localized header and a renderer; the numeric columns use
 * NumberRenderer. The scrap rate column is added only under the company setting and the parent's
 * PFEP flag, matching the add dialog's form.
 */
package bb.gui.eng.bom;

import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;

/**
 * 替换件的表格
 *
 */
public class BillItemReplacementTable extends HyperElementTable {

	public BillItemReplacementTable(BillItemReplacementsEditDialog parent) {
		super();

        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();

		// Each key is this prefix plus the name of a BillItemReplacementVO property that the add
		// dialog sets, such as bb2.ratio.
		String prefix="bb2.";

		att.add(HyperElementTable.createClientProperty(prefix+"billNumber",
			EngineeringUtil.getString("BillWithPartInfoResult.BOM"), false, new CenteredRenderer()));

		att.add(HyperElementTable.createClientProperty(prefix+"billType",
			EngineeringUtil.getString("BillWithPartInfoResult.Type"), false, new CenteredRenderer()));

		att.add(HyperElementTable.createClientProperty(prefix+"asmSequenceNo",
			EngineeringUtil.getString("BomTreeTableModel.Column.Item"), false, new CenteredRenderer()));

		att.add(HyperElementTable.createClientProperty(prefix+"replacePartNumber",
			EngineeringUtil.getString("BillItemReplacementTable.replacePartNumber"), false, new CenteredRenderer()));

		att.add(HyperElementTable.createClientProperty(prefix+"replacePartType",
			EngineeringUtil.getString("BillItemReplacementTable.replacePartType"), false, new CenteredRenderer()));

		att.add(HyperElementTable.createClientProperty(prefix+"ratio",
			EngineeringUtil.getString("BillItemReplacementTable.ratio"), false, new NumberRenderer()));


        // The parent's showPfep flag must already be assigned, because it is read here during
        // construction.
        if(CompanySettingsUtil.isUseOperationScrap() && parent.isShowPfep()){
            att.add(HyperElementTable.createClientProperty(prefix+"scrapRate",
                    EngineeringUtil.getString("BomItemTable.scrapRate"), false, new NumberRenderer()));        }

        registerElementClassAttributes(att);
		initExtendColumn();
	}
}
