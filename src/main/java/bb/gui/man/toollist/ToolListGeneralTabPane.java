/*
 * Builds a read-only view of a tool list's header and its tool items. A titled top panel lays out
 * label/field pairs for tool, revision, hold, drawing and unit in one row, with the description
 * beneath them. A lower panel holds a caption and a scroll pane for the item tree table. All
 * components are created as field initialisers and arranged once in init, which the constructor
 * calls. The drawing button is the only interactive part: it asks the tool action manager to show
 * the drawing for the tool in the part pane.
 */
package bb.gui.man.toollist;

import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.RevisionBrowserPane;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class ToolListGeneralTabPane extends JPanel{
    JPanel topPane = new JPanel();
    JPanel drawingPane = new JPanel();
  BorderLayout drawLayout = new BorderLayout();

    JLabel jLabel8 = new JLabel();
    JLabel lbPart = new JLabel();
    PartPKPane partPkPane = new PartPKPane();
    JTextField txtUnit = new DisplayTextField();
    JLabel jLabel114 = new JLabel();
    JLabel jLabel3 = new JLabel();
    DisplayTextField txtDescription = new DisplayTextField();
    JScrollPane tableScrollPane = new JScrollPane();
    ToolListTTreeTable table = null;
    JPanel listPane = new JPanel();
    JLabel jLabel5 = new JLabel();
    BrowserButton btnDrawing = new BrowserButton();
    BooleanTextField txtDrawing = new BooleanTextField();
    JLabel jLabel6 = new JLabel();
    JPanel revisionPane = new JPanel();
    BorderLayout layout = new BorderLayout();
    BorderLayout layoutTable = new BorderLayout();
    RevisionBrowserPane txtRevision = new RevisionBrowserPane();
    JLabel lbHold = new JLabel();
    BooleanTextField txtHold = new BooleanTextField();
    /**
     * Three row specs for the top panel's table layout; the description, placed from row 1 through
     * row 2, uses the last two.
     */
    double rows[] = {
            -2.0,-2.0,-2.0};
    /**
     * Ten column specs, one per cell of the first row: even indices carry the labels and odd
     * indices the fields they describe, so a new pair needs two more entries here and matching
     * constraints in init.
     */
    double[] columns = {
            -2.0, -1.0,-2.0, -1.0,-2.0, -1.0,-2.0, -1.0,-2.0,-1.0};


    public ToolListGeneralTabPane() {
        try {
            init();
        }
        catch (Exception ex) {
            // A failure while building the layout is shown to the user rather than thrown, so the
            // pane is still created, possibly with only some of its components added.
            ClientUtil.showException(ex);
        }
    }

    private void init() {
        lbHold.setText(ManufacturingUtil.getString("ToolListGeneralTabPane.Hold"));
      this.setLayout(layout);

        jLabel8.setText(ManufacturingUtil.getString("ToolListGeneralTabPane.Drawing"));
        lbPart.setText(ManufacturingUtil.getString("ToolListGeneralTabPane.Tool"));

        jLabel114.setText(ManufacturingUtil.getString("ToolListGeneralTabPane.Unit"));
        jLabel3.setText(ManufacturingUtil.getString("ToolListGeneralTabPane.Description"));
        tableScrollPane.setPreferredSize(new Dimension(700, 400));
        tableScrollPane.getViewport().add(table);
        jLabel5.setText(ManufacturingUtil.getString("ToolListGeneralTabPane.ToolItemsofToolList"));
        btnDrawing.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnDrawing_actionPerformed(e);
            }
        });
        jLabel6.setRequestFocusEnabled(true);
        jLabel6.setText(ManufacturingUtil.getString("ToolListGeneralTabPane.Revision"));
    txtRevision.setEnabled(true);
      topPane.setBorder(ClientUtil.createTitleBorder(ManufacturingUtil.getString("ToolListGeneralTabPane.General"), new Insets(3, 10, 10, 10)));
      drawingPane.setLayout(drawLayout);

      // The indicator field takes the centre and the button the east side, so the field absorbs
      // any extra width.
      drawingPane.add(txtDrawing, BorderLayout.CENTER);
      drawingPane.add(btnDrawing, BorderLayout.EAST);
      topPane.setLayout(new TableLayoutEx(columns,rows,5,5));
        topPane.add(lbPart, "0,0");
      topPane.add(partPkPane, "1,0");
      topPane.add(jLabel6, "2,0");
        topPane.add(txtRevision, "3,0");
        topPane.add(lbHold, "4,0");
        topPane.add(txtHold, "5,0");
      topPane.add(jLabel8, "6,0");
      topPane.add(drawingPane, "7,0");
        topPane.add(jLabel114, "8,0");
      topPane.add(txtUnit, "9,0");
        topPane.add(jLabel3, "0,1");
        // Spans from column 1, row 1 to column 9, row 2, giving the description the full width
        // right of its label and two rows of height.
        topPane.add(txtDescription, "1,1,9,2");
      this.add(topPane, BorderLayout.NORTH);
      listPane.setLayout(layoutTable);
      listPane.add(jLabel5, BorderLayout.NORTH);
      listPane.add(tableScrollPane, BorderLayout.CENTER);
      this.add(listPane, BorderLayout.CENTER);

    }

    /**
     * Reads the part key at click time instead of caching it, so the drawing requested matches
     * whatever key the part pane holds at that moment.
     */
    void btnDrawing_actionPerformed(ActionEvent e) {
        PartPK partPk = partPkPane.getPartPK();

        ToolActionManager.showToolDrawing(this,partPk);
    }

}
