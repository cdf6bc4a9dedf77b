/*
 * Shows a titled "General" panel with a part's number, drawing, revision and description. The
 * panel is filled either from a PartBasicInfo or by fetching one from the engineering server for a
 * part key. The constructor flag fixes the layout once in init. With revision and drawing shown,
 * they share the first row with the part number and the description spans the second row. Without
 * them, the description takes the right side of the first row. A null value or a part the server
 * doesn't return leaves the fields as they were.
 */
package bb.gui.eng.bom;

import bb.common.PartBasicInfo;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.DWGBrowserPane;
import bb.gui.swing.browserpane.RevisionBrowserPane;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class BomWhereUsedGeneralInfoPane extends JPanel {
    JPanel topPane = new JPanel();
    BorderLayout layout = new BorderLayout();
    JLabel lbDrawing = new JLabel();
    JLabel lbPart = new JLabel();
    PartPKPane partPkPane = new PartPKPane();
    JLabel jLabel3 = new JLabel();
    JTextAreaLabel txtDescription = new JTextAreaLabel();
    JPanel partNumberPane = new JPanel(new TableLayout());
    JPanel drawingPane = new JPanel(new TableLayout());
    JPanel jPanel8 = new JPanel();
    BorderLayout borderLayout10 = new BorderLayout();
    JPanel rightPane = new JPanel();
    DWGBrowserPane txtDrawing = new DWGBrowserPane();
    GridLayout gridLayout2 = new GridLayout();
    JLabel jLabel6 = new JLabel();
    JPanel revisionPane = new JPanel(new TableLayout());
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel revisionButtonPane = new JPanel();
    RevisionBrowserPane txtRevision = new RevisionBrowserPane();
  // -2.0 = preferred size, -1.0 = fill
  TableLayoutEx tableLayout = new TableLayoutEx(new double[]{ -2.0, -1.0, -2.0,
      -1.0, -2.0, -1.0 }, new double[]{ -2.0, -2.0 }, 5, 5);
  /**
   * Read only by init, so it has to be set before init runs, as the second constructor does.
   */
  private boolean isShowRevAndDraw = true; 

    public BomWhereUsedGeneralInfoPane() {
        init();
    }
    public BomWhereUsedGeneralInfoPane(boolean isShowRevAndDraw) {
      this.isShowRevAndDraw = isShowRevAndDraw;
      init();
    }
    /**
     * The revision and drawing panes receive the part key together with their values; they are
     * filled even when the layout hides them.
     */
    public void setVO(PartBasicInfo vo) {
        if (vo != null) {
            partPkPane.setPK(vo.getPartPk());
            txtRevision.setPartPK(vo.getPartPk(), vo.getRevision());
            txtDrawing.setPartPK(vo.getPartPk(), vo.getDrawing());
            txtDescription.setText(vo.getDescription());
        }
        return;
    }

    /**
     * A server error is shown against this panel and the fields keep their old values.
     */
    public void setVO(PartPK key) {
        if (key != null) {
            try {
                PartBasicInfo basic = EngServerActionManager.getInstance().
                    getPartBasicInfo(
                    key);
                if (basic != null) {
                    setVO(basic);
                }
            } catch (ServerActionException ex) {
                ClientUtil.showException(this, ex);
            }
        }
        return;
    }

    private void init() {
        this.setLayout(new BorderLayout());
        lbDrawing.setText(EngineeringUtil.getString("BomGeneralTabPane.Drawing"));
        lbPart.setText(EngineeringUtil.getString("BomGeneralTabPane.PartNumber"));
        jLabel3.setText(EngineeringUtil.getString("BomGeneralTabPane.Description"));
        jPanel8.setLayout(new BorderLayout(5, 5));
        this.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
        jLabel6.setText(EngineeringUtil.getString("BomGeneralTabPane.Revision"));
        txtRevision.setEnabled(true);
        txtRevision.getTextField().setHorizontalAlignment(JTextField.CENTER);
        this.add(topPane, BorderLayout.NORTH);
        topPane.setLayout(tableLayout);
        topPane.setBorder(ClientUtil.createTitleBorder(
          EngineeringUtil.getString("BomGeneralTabPane.General"),
          new Insets(3, 10, 10, 10)));
        // Constraints are "column,row" or "col1,row1,col2,row2" in the six-column, two-row grid.
        // Even columns hold labels at preferred width, and odd columns share the remaining width.
        topPane.add(lbPart, "0,0");
        topPane.add(partPkPane, "1,0");
        if(isShowRevAndDraw){
          topPane.add(lbDrawing, "2,0");
          topPane.add(txtDrawing, "3,0");
          topPane.add(jLabel6, "4,0");
          topPane.add(txtRevision, "5,0");
          topPane.add(jLabel3, "0,1,l,t");
          topPane.add(txtDescription, "1,1,5,1");
        } else {
          // Without revision and drawing, row 1 stays empty and the description spans columns 3 to
          // 5 of row 0.
          topPane.add(jLabel3, "2,0");
          topPane.add(txtDescription, "3,0,5,0");
        }
    }

    /**
     * Replaces the border set in init, with top and bottom insets of 0 instead of 3 and 10.
     */
    public void setBorderTitle(String title) {
      topPane.setBorder(ClientUtil.createTitleBorder(title,
        new Insets(0, 10, 0, 10)));

    }

}
