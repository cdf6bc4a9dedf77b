/*
 * Read-only detail window for one work-instruction sequence summary item. The constructor builds
 * the layout once through init and then lets ClientUtil set up the window. setVO fills the fields
 * afterwards and can be called again to show another item; nothing is written back to the item.
 */
package bb.gui.man.wi;

import bb.common.WorkInstructionSummaryItemResult;
import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

public class WiSummaryItemUI
    extends ClientUI {

  WorkInstructionSummaryItemResult vo;

  JPanel mainPane = new JPanel(new BorderLayout());
  JPanel generalPane1 = new JPanel();
  JPanel generalPane2 = new JPanel(new BorderLayout());
  JTextField txtSeq = new DisplayTextField();
  JTextField txtRev = new DisplayTextField();
  JTextField txtWC = new DisplayTextField();
  JTextField txtEstSetUp = new DisplayTextField();
  JTextField txtEstHours = new DisplayTextField();
  JTextField txtAvgSetUp = new DisplayTextField();
  JTextField txtAvgHours = new DisplayTextField();
  JTextArea txtDescription = new JTextArea(3, 0);
  JScrollPane jspDes = new JScrollPane(txtDescription);
  ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|close");
  /**
   * The outer empty border indents 10 pixels left and right around the titled border, and the
   * inner one pads 10 pixels left, right and bottom inside it.
   */
  Border generalBorder = new CompoundBorder(new CompoundBorder(new
      EmptyBorder(0, 10, 0, 10),
      new TitledBorder(ManufacturingUtil.getString("WiSummaryItemUI.GeneralInfo"))),
                                            new EmptyBorder(0, 10, 10, 10));

  /**
   * Package-private; init runs before ClientUtil.setupWindow so the window is set up with its
   * content already in place.
   */
  WiSummaryItemUI() {
    this.setTitle(ManufacturingUtil.getString(
        "WiSummaryItemUI.WorkInstructionSequenceDetail"));
    init();
    ClientUtil.setupWindow(this);
  }

  void init() {
    this.setLayout(new BorderLayout());
    this.add(mainPane, BorderLayout.CENTER);
    mainPane.setBorder(generalBorder);
    mainPane.add(generalPane1, BorderLayout.NORTH);
    mainPane.add(generalPane2, BorderLayout.CENTER);
    this.add(buttonPane, BorderLayout.SOUTH);

    // Components go in as label-then-field pairs, and the TableLayout places them in the order
    // added, so a new row belongs between existing pairs rather than at the end of another pair.
    generalPane1.setLayout(new TableLayout(5, 5));
    generalPane1.add(new JLabel(ManufacturingUtil.getString("WiSummaryItemUI.Seq")));
    generalPane1.add(txtSeq);
    generalPane1.add(new JLabel(ManufacturingUtil.getString(
        "WiSummaryItemUI.SeqRev")));
    generalPane1.add(txtRev);
    generalPane1.add(new JLabel(ManufacturingUtil.getString(
        "WiSummaryItemUI.WorkCenter")));
    generalPane1.add(txtWC);
    generalPane1.add(new JLabel(ManufacturingUtil.getString(
        "WiSummaryItemUI.EstSetup")));
    generalPane1.add(txtEstSetUp);
    generalPane1.add(new JLabel(ManufacturingUtil.getString(
        "WiSummaryItemUI.EstHours")));
    generalPane1.add(txtEstHours);
    generalPane1.add(new JLabel(ManufacturingUtil.getString(
        "WiSummaryItemUI.AvgSetup")));
    generalPane1.add(txtAvgSetUp);
    generalPane1.add(new JLabel(ManufacturingUtil.getString(
        "WiSummaryItemUI.AvgHours")));
    generalPane1.add(txtAvgHours);
    generalPane2.add(new JLabel(ManufacturingUtil.getString(
        "WiSummaryItemUI.Description")),
                     BorderLayout.NORTH);
    generalPane2.add(jspDes, BorderLayout.CENTER);
    // The description area is made read-only so the window only displays values.
    txtDescription.setEditable(false);
  }

  /**
   * Overwrites every field from vo, which must be non-null; hour values go through
   * ClientUtil.getNumberString, text is set directly. The description area shows getWcDescription,
   * the work center's description.
   */
  public void setVO(WorkInstructionSummaryItemResult vo) {
    this.vo = vo;
    txtWC.setText(vo.getWorkCenter());
    txtAvgHours.setText(ClientUtil.getNumberString(vo.getAvgRunHrs()));
    txtAvgSetUp.setText(ClientUtil.getNumberString(vo.getAvgSetupHrs()));
    txtEstHours.setText(ClientUtil.getNumberString(vo.getEstRunHrs()));
    txtEstSetUp.setText(ClientUtil.getNumberString(vo.getEstSetupHrs()));
    txtRev.setText(vo.getSeqRev());
    txtSeq.setText(vo.getSeqNumber());
    txtDescription.setText(vo.getWcDescription());
  }

}
