/*
 * Update step that edits one inspection report through editable general and result panes and an
 * editable item table, all filled from the given report. beforeLeave validates both panes and,
 * only when both succeed, writes the table's rows into the same report object.
 */
package bb.gui.man.oi.ir;

import bb.common.InspectionReportVO;
import bb.gui.swing.UpdateStepPane;
import bb.gui.swing.VerticalLayout;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class UWInspectionReportPane extends UpdateStepPane
{
	private InspectionReportGeneralPane generalPane = new InspectionReportGeneralPane(true);
	private InspectionReportResultPane resultPane = new InspectionReportResultPane(true);
	private InspectionReportItemTable table = new InspectionReportItemTable(true);
	private InspectionReportVO vo;
		
	public UWInspectionReportPane(InspectionReportVO vo)
	{
		this.vo = vo;
		// The table is initialized before init adds it to the layout.
		table.initTable(vo.getInspectionReportNumber(), vo.getOperatingInstructionsTypeId(), vo.getQuantity().intValue(), vo.getInspectionReportItems());
		init();
		generalPane.setVO(vo);
		resultPane.setVO(vo);
	}

	private void init()
	{
		setLayout(new VerticalLayout(10));
		add(generalPane);
		JPanel tablePane = new JPanel(new BorderLayout());		
		// The table sits outside a scroll pane, so its header is added by hand above it.
		tablePane.add(table.getTableHeader(), BorderLayout.NORTH);
		tablePane.add(table);
		add(tablePane);
		add(resultPane);
	}
	
	public boolean beforeLeave()
	{
		// The && skips the result pane's check when the general pane fails, and items are copied
		// only when both pass.
		if (generalPane.getVO() && resultPane.getVO())
		{
			vo.setInspectionReportItems(table.getResult());
			return true;	
		}		
		return false;
	}
}
