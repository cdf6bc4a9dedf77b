/*
 * Holds display-only text fields for one inspection report item and fills them from an
 * InspectionConformanceReportItemVO in setVO. A null VO leaves every field as it was. Quantities
 * become text by string concatenation, not ClientUtil.getNumberString. The check date uses
 * getDateLocalString, not the time string that IcrItemDetailUI shows.
 */
package bb.gui.quality.ir;

import bb.common.InspectionConformanceReportItemVO;
import bb.gui.ClientUtil;
import bb.gui.swing.DisplayTextField;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * IR中每个 item 信息显示界面<BR>
 * Display every item's information
 */
public class IcrItemGeneralPane extends JPanel
{
    private JTextField txtIcrNumber = new DisplayTextField();
    private JTextField txtPartNumber = new DisplayTextField();
    private JTextField txtPartType = new DisplayTextField();
    private JTextField txtQtyCheck = new DisplayTextField();
    private JTextField txtQtyQualified = new DisplayTextField();
    private JTextField txtInspector = new DisplayTextField();
    private JTextField txtDateCheck = new DisplayTextField();
    private JTextField txtPartFrom = new DisplayTextField();
    private JTextField txtPartRevision = new DisplayTextField();
    private JTextField txtPartDescription = new DisplayTextField();
    private JTextField txtVersion = new DisplayTextField();
    
    public void setVO(InspectionConformanceReportItemVO vo)
    {
        if(vo!=null)
        {
            // Only the ICR number is taken from the PK; the item number is not displayed here.
            txtIcrNumber.setText(vo.getPk().getIcrNumber());
            txtPartNumber.setText(vo.getPartNumber());
            txtPartType.setText(vo.getPartType());
            txtQtyCheck.setText(""+vo.getQtyCheck());//$NON-NLS-1$
            txtQtyQualified.setText(""+vo.getQtyQualified());//$NON-NLS-1$
            txtInspector.setText(vo.getInspector());
            txtDateCheck.setText(ClientUtil.getDateLocalString(vo.getDateCheck()));
            txtPartFrom.setText(vo.getPartFrom());
            txtPartRevision.setText(vo.getPartRevision());
            txtPartDescription.setText(vo.getPartDescription());
            // txtVersion is filled from the part revision, the same value as txtPartRevision,
            // concatenated with an empty string.
            txtVersion.setText(""+vo.getPartRevision());//$NON-NLS-1$
        }
    }
    
 

}
