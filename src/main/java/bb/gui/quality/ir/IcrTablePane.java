/*
 * Shows a report's item rows in a scrollable table inside a tabbed pane with a single Items tab,
 * and setVO reloads that table from a report.
 */
package bb.gui.quality.ir;

import bb.common.InspectionConformanceReportVO;
import bb.gui.quality.QualityUtil;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class IcrTablePane extends JPanel
{
    private IRReportItemTable itemTable = new IRReportItemTable();
    private JTabbedPane tab = new JTabbedPane();

    public IcrTablePane()
    {
        setLayout(new BorderLayout());
        add(tab);
        tab.addTab(QualityUtil.getString("IcrTablePane.Items"), new JScrollPane(itemTable));
    }

    public void setVO(InspectionConformanceReportVO vo)
    {
        // A null report leaves the current rows in place instead of clearing them.
        if (vo != null)
        {
            itemTable.installTableData(vo.getIcrItems());
        }
    }
}
