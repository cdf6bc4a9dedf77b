/*
 * Panel with a single tab that holds the survey item table in a scroll pane, filling the panel
 * through BorderLayout; setVO loads a report's items into that table.
 */
package bb.gui.quality.ir;

import bb.common.POSurveyReportVO;
import bb.gui.man.ManufacturingUtil;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class POSurveyReportTablePane extends JPanel {
    private PoSurveyReportItemTable poSurveyReportItemTable = new PoSurveyReportItemTable();
	private JTabbedPane tab = new JTabbedPane();

    public POSurveyReportTablePane() {
		super();
		this.setLayout(new BorderLayout());
		this.add(tab);

		tab.addTab(ManufacturingUtil.getString("WorkInstructionUI.Items"), new JScrollPane(
		        poSurveyReportItemTable));
	}

	public void setVO(POSurveyReportVO vo) {
		// A null report is ignored, so the table keeps whatever rows it showed before.
		if (vo != null) {
			 poSurveyReportItemTable.installTableData(vo.getPoSurveyReportItem());
		}
	}
}
