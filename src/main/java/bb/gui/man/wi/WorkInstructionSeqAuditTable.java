/*
 * Defines the columns of the audit table for BB2Node elements. There is a selectable column with a
 * heading telling the user that checked rows are updated to the audited hours. It is followed by
 * the work instruction, sequence, description, work center, and the old and new average hours. All
 * six added columns are read-only, and the table itself is set editable.
 */
package bb.gui.man.wi;

import bb.gui.base.BB2Node;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.WCRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class WorkInstructionSeqAuditTable extends HyperElementTable{
	public WorkInstructionSeqAuditTable(){
		
		// getSelectableAttributes supplies the starting list and its check column; the two true
		// flags are passed through unchanged.
		ArrayList<ElementAttribute> ats = getSelectableAttributes(ManufacturingUtil.getString("WorkInstructionSeqAuditResul.CheckedItemswillbeUpDatedtotheAuditedHours"), true, true );
	    // Joins the three key fields into a BB2Part value so BB2PartRenderer can show the work
	    // instruction as one cell.
	    ats.add(createClientProperty("bb2.Object:bb.common.BB2Part:wiSeqPk.partNumber+wiSeqPk.partType+wiSeqPk.partFrom", ManufacturingUtil.getString("WorkInstructionSeqAuditResul.WorkInstruction"), false, new BB2PartRenderer()));
	    // Numeric columns (sequence and both hour values) use RightRenderer.
	    ats.add(createClientProperty("bb2.wiSeqPk.sequenceNumber", ManufacturingUtil.getString("WorkInstructionSeqAuditResul.Seq"), false, new RightRenderer()));
	    ats.add(createClientProperty("bb2.partDesc", ManufacturingUtil.getString("WorkInstructionSeqAuditResul.Description"), false));
	    ats.add(createClientProperty("bb2.workCenter", ManufacturingUtil.getString("WorkInstructionSeqAuditResul.WorkCenter"), false, new WCRenderer()));
	    ats.add(createClientProperty("bb2.oldAvgHrs", ManufacturingUtil.getString("WorkInstructionSeqAuditResul.SystemOldAvgHours"), false, new RightRenderer()));
	    ats.add(createClientProperty("bb2.newAvgHrs", ManufacturingUtil.getString("WorkInstructionSeqAuditResul.NewAuditedAvgHours"), false, new RightRenderer()));
	    // Registration is per element class, so these columns apply to every BB2Node added to this
	    // table's data box.
	    registerElementClassAttributes( BB2Node.class, ats );
	    // Runs only after the columns are registered, so it sees the full column list.
	    initExtendColumn();
	    setEditable( true );
	}
}
