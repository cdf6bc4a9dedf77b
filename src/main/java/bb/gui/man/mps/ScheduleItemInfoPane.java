/*
 * A detail panel for one scheduled step. It has labelled fields for sequence, work center, status,
 * start and end times, hours, and the previous and next sequence, plus a scrolling commentary area
 * on the right. The constructor lays everything out once. Afterwards callers fill the panel either
 * with setVO, which sets all nine values in one call, or with the single-field setters, which only
 * change text and never touch the layout.
 */
package bb.gui.man.mps;

import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;

import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

public class ScheduleItemInfoPane extends JPanel {
    private DisplayTextField txtSeq = new DisplayTextField();
    private DisplayTextField txtStartTime = new DisplayTextField();
    private DisplayTextField txtEndTime = new DisplayTextField();
    private DisplayTextField txtHour = new DisplayTextField();
    private DisplayTextField txtStatus = new DisplayTextField();
    private DisplayTextField txtWorkCenterNumber = new DisplayTextField();
    private DisplayTextField txtLastSeq = new DisplayTextField();
    private DisplayTextField txtNextSeq = new DisplayTextField();
    private JLabel txtcommentary = new JLabel();    

    public ScheduleItemInfoPane() {
        init();
    }

    /**
     * The grid is 3 rows by 7 columns. Columns 0 to 5 hold label and field pairs, and the last
     * column, set to fill, takes all remaining width for the commentary.
     */
    private void init() {

        // -2.0 = preferred size, -1.0 = fill remaining space
        double[] row;
        double[] column;

        row = new double[3];
        row[0] = -2.0;
        row[1] = -2.0;
        row[2] = -2.0;
        column = new double[7];
        column[0] = -2.0;
        column[1] = -2.0;
        column[2] = -2.0;
        column[3] = -2.0;
        column[4] = -2.0;
        column[5] = -2.0;
        column[6] = -1.0;
        setLayout(new TableLayoutEx(column, row, 10, 5));

        // All eight text fields get the same 120 by 16 preferred size, so the label and field
        // columns line up across the three rows.
        txtSeq.setPreferredSize(new Dimension(120, 16));

        txtWorkCenterNumber.setPreferredSize(new Dimension(120, 16));
        txtStartTime.setPreferredSize(new Dimension(120, 16));
        txtEndTime.setPreferredSize(new Dimension(120, 16));
        txtHour.setPreferredSize(new Dimension(120, 16));
        txtStatus.setPreferredSize(new Dimension(120, 16));

        txtLastSeq.setPreferredSize(new Dimension(120, 16));
        txtNextSeq.setPreferredSize(new Dimension(120, 16));
        
        
        // Keeps multi-line commentary anchored to the top of its scroll pane, where a JLabel would
        // otherwise centre it vertically.
        txtcommentary.setVerticalAlignment(SwingConstants.TOP); 

       
        // add panel
        add(new JLabel(ManufacturingUtil.getString("ScheduleToolTipText.Seq")),
                "0,0");
        add(txtSeq, "1,0");
        
        add(new JLabel(ManufacturingUtil.getString("ScheduleToolTipText.WorkCenterNumber")),
                "2,0");
        add(txtWorkCenterNumber, "3,0,");
        
        add(new JLabel(ManufacturingUtil.getString("ScheduleToolTipText.Status")),
                "4,0");
        add(txtStatus, "5,0,");
        
        
        
        add(new JLabel(ManufacturingUtil.getString("ScheduleToolTipText.StartTime")),
                "0,1");
        add(txtStartTime, "1,1");                
        add(new JLabel(ManufacturingUtil.getString("ScheduleToolTipText.EndTime")),
                "2,1");
        add(txtEndTime, "3,1");
                
        add(new JLabel(ManufacturingUtil.getString("ScheduleToolTipText.Hour")),
                "4,1");
        add(txtHour, "5,1");

        
        
        
        // The third row fills only columns 0 to 3; columns 4 and 5 stay empty on that row.
        add(new JLabel(ManufacturingUtil.getString("ScheduleToolTipText.LastSeq")),
                "0,2");
        add(txtLastSeq, "1,2");
        add(new JLabel(ManufacturingUtil.getString("ScheduleToolTipText.NextSeq")),
                "2,2");
        add(txtNextSeq, "3,2");

        // The commentary label sits in a scroll pane with a preferred size of 1000 by 64, so text
        // larger than that box can be scrolled inside it.
        JScrollPane pane =new JScrollPane(txtcommentary);
        pane.setPreferredSize ( new Dimension(1000,64));
        // Spans from cell 6,0 to cell 6,2 as written in the constraint string.
        add(pane, "6,0,6,2");

    }

    /**
     * End time and work-center number are written to their fields directly, with the same effect
     * as setEndTime and setWorkCenterNumber. Call order does not matter, because each value goes
     * to its own component.
     */
    public void setVO(String seq, String wcNumber, String startTime,
            String endTime, String hour, String status, String lastSeq,
            String nextSeq, String commentary) {
        
        setSeq(seq);
        setStartTime(  startTime);
        setHour(  hour );
        setStatus( status);
        setLastSeq( lastSeq);
        setNextSeq( nextSeq );
        setCommentary( commentary );
        
        txtEndTime.setText( endTime);
        txtWorkCenterNumber.setText(wcNumber);
    }

    public void setCommentary(String commentary){
        txtcommentary.setText(commentary);
    }
    
    public void setHour(String hour){
        txtHour.setText(hour);
    }
    
    public void setLastSeq(String lastSeq) {
        txtLastSeq.setText(lastSeq);
    }

    public void setNextSeq(String nextSeq) {
        txtNextSeq.setText(nextSeq);
    }

    public void setSeq(String seq) {
        txtSeq.setText(seq);
    }

    public void setStartTime(String startTime) {
        txtStartTime.setText(startTime);
    }

    public void setStatus(String status) {
        txtStatus.setText(status);

    }
    
    public void setEndTime(String endTime) {
        txtEndTime.setText(endTime);
    }

    public void setWorkCenterNumber(String wcNumber) {
        txtWorkCenterNumber.setText(wcNumber );
    }
}
