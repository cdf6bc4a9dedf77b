/*
 * Lists parts from a collection of PartInMrpListResult rows in a nine-column table. The first
 * column is not taken from the rows: after the data is installed, the constructor writes a 1-based
 * running number into it. The implicit super() call leaves the inherited mrp field null.
 */
package bb.gui.pur.mrp;

import bb.common.PartInMrpListResult;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.NumberwithTwoRenderer;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;

public class MRPUIPartListTable extends MRPUITable
{
	public MRPUIPartListTable(Collection<PartInMrpListResult> list)
	{
		ArrayList<ElementAttribute> elementAttributes = new ArrayList<ElementAttribute>();
		// "Number" is registered first, so it becomes column 0, the column the loop at the end
		// fills with row numbers.
		elementAttributes.add(createClientProperty("Number", PurchasingUtil.getString("MRPUIPartListTable.Number")
                , false, new CenteredRenderer()));// Row number
		elementAttributes.add(createClientProperty( "bb2.partPk.partNumber", PurchasingUtil.getString("MRPUIPartListTable.PartNumber"),
				false, new CenteredRenderer()));// Part Number
		elementAttributes.add(createClientProperty( "bb2.partPk.partType", PurchasingUtil.getString("MRPUIPartListTable.PartType"),
				false ,new CenteredRenderer()));// Part Type
		elementAttributes.add(createClientProperty("bb2.description", PurchasingUtil.getString("MRPUIPartListTable.Description"), false));// Part Description
		elementAttributes.add(createClientProperty("bb2.partUnit", PurchasingUtil.getString("MRPUIPartListTable.PartUnit"),
				false, new CenteredRenderer()));// Unit
		elementAttributes.add(createClientProperty("Approval", PurchasingUtil.getString("MRPUIPartListTable.ApprovalQty")
                , false, new CenteredRenderer()));// Unconfirmed Balance
		elementAttributes.add(createClientProperty("bb2.Object:bb.gui.pur.mrp.MultiOnDemandOrder(java.util.ArrayList,java.util.ArrayList):soDetails+woDetails",
				PurchasingUtil.getString("MRPUIPartListTable.WODetail"), false, new CenteredRenderer()));// Order details
		elementAttributes.add(createClientProperty("bb2.totalOndemand", PurchasingUtil.getString("MRPUIPartListTable.TotalOndemand"),
				false, new NumberwithTwoRenderer()));
		elementAttributes.add(createClientProperty("Comments", PurchasingUtil.getString("MRPUIPartListTable.Comments"),
				false, new CenteredRenderer()));
		
		// Columns are registered and extended before installTableData, so rows are laid out
		// against the full column set.
		registerElementClassAttributes(elementAttributes);
		initExtendColumn();
		installTableData(list);
		// The row count is read after the data is installed. For three parts, rows 0, 1 and 2 get
		// 1, 2 and 3. An empty collection leaves the loop with nothing to do.
		final int rowCount = getRowCount();
		for (int row = 0; row < rowCount; row++)
		{
			final int value = row + 1;
			setValueAt(value, row, 0);
		}
	}
}
