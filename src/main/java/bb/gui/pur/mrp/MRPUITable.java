/*
 * Base table that stores the MRP item result its subclasses read when building or colouring rows;
 * it is null unless one is given.
 */
package bb.gui.pur.mrp;

import bb.common.MrpItemResult;
import bb.gui.swing.HyperElementTable;

public class MRPUITable extends HyperElementTable
{
	protected MrpItemResult mrp;
	
	public MRPUITable()
	{
		this(null);
	}
	
	public MRPUITable(MrpItemResult parent)
	{
		mrp = parent;
	}
	
	public MrpItemResult getMrp()
	{
		return mrp;
	}
	
	public void setMrp(MrpItemResult mrp)
	{
		this.mrp = mrp;
	}
}
