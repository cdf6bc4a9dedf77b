/*
 * Swing panel that collects one new work-instruction sequence and adds it to the parent editor's
 * sequence list. The sequence has a number, a work center, optional tools, estimated setup and run
 * time as hours, minutes and seconds, a status, two yes/no flags and a description. Pressing the
 * add button runs addSequence, which first checks the time fields of every sequence pane the
 * parent already shows, then asks the parent to save its edits and return its VO, and builds the
 * new VO through setVOProperties. It then rebuilds the parent's sorted sequence set and center
 * pane, and scrolls to the new entry once layout has run. The parent's sequence collection, its
 * pane of UpdateWorkInstructionSequencePane children and its scroll pane are shared state that
 * this panel reads and changes.
 */
package bb.gui.man.wi;

import bb.common.CompanyVO;
import bb.common.Constant;
import bb.common.PartPK;
import bb.common.WorkInstructionSequencePK;
import bb.common.WorkInstructionSequenceVO;
import bb.common.WorkInstructionVO;
import bb.common.WorkOrderWorkInstructionSequenceVO;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.man.workcenter.WorkCenterActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.ToolPickPane;
import bb.gui.swing.WorkCenterPickPane;
import bb.gui.swing.YesNoComboBox;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.util.Comparator;
import java.util.TreeSet;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * <p>Description: Add sequence for work instruction </p>
 *
 */
public class AddSequencePane
        extends JPanel {
  JPanel p = new JPanel();
  BorderLayout pLayout = new BorderLayout();
  JPanel mainPane = new JPanel();
  BorderLayout mainPaneLayout = new BorderLayout();
  JTextField txtEstSetUp = new JTextField(4);
  JTextField txtEstSetUpM = new JTextField(4);
  JTextField txtEstSetUpS = new JTextField(4);
  JPanel jPanel4 = new JPanel();
  JLabel lbWorkCenter = new JLabel();
  GridLayout gridLayout1 = new GridLayout(1, 3);
  JLabel lbEstHrs = new JLabel();
  BorderLayout borderLayout10 = new BorderLayout();
  BorderLayout borderLayout4 = new BorderLayout();
  JTextField txtEstHours = new JTextField(4);
  JTextField txtEstHoursM = new JTextField(4);
  JTextField txtEstHoursS = new JTextField(4);
  JPanel jPanel2 = new JPanel();
  JPanel jPanel5 = new JPanel();
  JPanel topPane = new JPanel();
  /**
   * Seven columns hold, in order, the label, hours field, unit label, minutes field, unit label,
   * seconds field and unit label, placed by the "0,0" to "6,0" constraints in init.
   */
  JPanel estHoursPane = new JPanel(new TableLayoutEx(new double[]{-2.0, -1.0,
                               -2.0, -1.0
                               , -2.0, -1.0, -2.0},
      new double[]{-2.0, -1.0}, 0, 0));
  WorkCenterPickPane txtWorkCenter = new WorkCenterPickPane(
      Constant.WorkCenterSearchType.All);
  /**
   * Same seven-column layout as estHoursPane, but filled with the setup-time label, fields and
   * unit labels.
   */
  JPanel estSetupPane = new JPanel(new TableLayoutEx(new double[]{-2.0, -1.0,
                              -2.0, -1.0
                              , -2.0, -1.0, -2.0},
      new double[]{-2.0, -1.0}, 0, 0));
  BorderLayout borderLayout2 = new BorderLayout();
  JLabel lbSeq = new JLabel();
  JPanel seqNumberPane = new JPanel();
  JPanel toolMasterPane = new JPanel();
  JPanel jPanel1 = new JPanel();
  BorderLayout borderLayout9 = new BorderLayout();
  ToolPickPane txtToolMaster = new ToolPickPane(true, true);
  JLabel lbTool = new JLabel();
  JTextField txtSeqNumber = new JTextField();
  JLabel lbEstSetup = new JLabel();
  JPanel jPanel7 = new JPanel();
  GridLayout gridLayout6 = new GridLayout();
  /**
   * Offers only OK and HOLD, and addSequence puts it back to OK after each successful add.
   */
  GeneralStatusComboBox statusCombo = new GeneralStatusComboBox(new String[]{"OK",
                                                                "HOLD"});
  JLabel lbStatus = new JLabel();
  GridLayout gridLayout4 = new GridLayout();
  JPanel jPanel3 = new JPanel();
  JPanel jPanel6 = new JPanel();
  YesNoComboBox specialProcessCombo = new YesNoComboBox(false);
  JLabel lbSpecialProcess = new JLabel();
  JLabel lbOutsourcing = new JLabel(ManufacturingUtil.getString("UpdateWorkInstructionSequencePane.lbOursourcing"));
  YesNoComboBox outSourcingCombo = new YesNoComboBox(false);
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  /**
   * Set once in the constructor; addSequence and the validation methods use its pane,
   * centerScroll, getSequences, saveEdit and getVO.
   */
  UpdateWorkInstructionUI parentUI = null;
  /**
   * Refreshed from the parent at the start of each addSequence; setVOProperties copies part and
   * set keys from it, so it must be set before that method runs.
   */
  WorkInstructionVO wi = null;
  JPanel addButtonPane = new JPanel();
  BorderLayout borderLayout11 = new BorderLayout();
  JSeparator jSeparator1 = new JSeparator();
  JButton btnAddSeq = new BrowserButton(IconStore.ADD_ICON);
  JScrollPane jScrollPane1 = new JScrollPane();
  /**
   * Its text becomes the sequence description.
   */
  JTextArea txtContent = new JTextArea();

  /**
   * Constructor
   */
  public AddSequencePane(UpdateWorkInstructionUI parent) {
    parentUI = parent;
    init();
    WindowUtil.setBackgroundColor(this, ColorStore.BACKGROUND_ADD_PANE);
  }

  /**
   * Initialization
   */
  private void init() {
    // Label texts come from the manufacturing resource bundle, several of them sharing keys with
    // WorkInstructionSeqItemEditPane.
    lbEstSetup.setText(ManufacturingUtil.getString("WorkInstructionSeqItemEditPane.EstSetup"));
    lbTool.setText(ManufacturingUtil.getString("AddSequencePane.Tool"));
    borderLayout9.setHgap(10);
    borderLayout9.setVgap(10);
    jPanel1.setLayout(borderLayout2);
    toolMasterPane.setLayout(borderLayout9);
    seqNumberPane.setLayout(borderLayout10);
    lbSeq.setText(ManufacturingUtil.getString("AddSequencePane.Seq"));
    topPane.setLayout(new BorderLayout(5, 5));
    jPanel5.setLayout(borderLayout1);
    jPanel2.setLayout(borderLayout4);
    borderLayout4.setVgap(10);
    borderLayout4.setHgap(10);
    borderLayout10.setHgap(10);
    borderLayout10.setVgap(10);
    lbEstHrs.setText(ManufacturingUtil.getString("WorkInstructionSeqItemEditPane.EstHrs"));
    gridLayout1.setVgap(5);
    gridLayout1.setHgap(5);
    lbWorkCenter.setText(ManufacturingUtil.getString("WorkInstructionSeqItemEditPane.WorkCenter"));
    jPanel4.setLayout(gridLayout1);
    p.setLayout(pLayout);
    p.setBorder(ClientUtil.createTitleBorder(ManufacturingUtil.getString(
        "AddSequencePane.AddSequence"), new Insets(3, 10, 10, 10)));
    pLayout.setHgap(10);
    pLayout.setVgap(10);
    mainPane.setLayout(mainPaneLayout);
    mainPaneLayout.setHgap(5);
    mainPaneLayout.setVgap(5);

    // Numeric time fields are right-aligned, and each starts at 0, the same value addSequence
    // restores after an add.
    txtEstHours.setHorizontalAlignment(JTextField.RIGHT);
    txtEstHoursM.setHorizontalAlignment(JTextField.RIGHT);
    txtEstHoursS.setHorizontalAlignment(JTextField.RIGHT);
    txtEstSetUp.setHorizontalAlignment(JTextField.RIGHT);
    txtEstSetUpM.setHorizontalAlignment(JTextField.RIGHT);
    txtEstSetUpS.setHorizontalAlignment(JTextField.RIGHT);

    txtEstHours.setText("0");
    txtEstHoursM.setText("0");
    txtEstHoursS.setText("0");
    txtEstSetUp.setText("0");
    txtEstSetUpM.setText("0");
    txtEstSetUpS.setText("0");

    jPanel7.setLayout(gridLayout6);
    gridLayout6.setColumns(1);
    gridLayout6.setHgap(5);
    gridLayout6.setRows(2);
    gridLayout6.setVgap(3);
    lbStatus.setText(ManufacturingUtil.getString("AddSequencePane.Status"));
    gridLayout4.setColumns(1);
    gridLayout4.setRows(2);
    gridLayout4.setVgap(10);
    jPanel3.setLayout(new TableLayout(10, 10));
    jPanel6.setLayout(new TableLayout(10, 10));

    lbSpecialProcess.setText(ManufacturingUtil.getString(
        "AddSequencePane.SpecialProcess"));
    borderLayout1.setHgap(10);
    borderLayout1.setVgap(10);
    this.setLayout(borderLayout3);
    addButtonPane.setLayout(borderLayout11);
    jSeparator1.setOrientation(SwingConstants.VERTICAL);

    // The add button is the only trigger for addSequence inside this panel.
    btnAddSeq.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        addSequence();
      }
    });
    // The description area wraps at word boundaries and shows four rows before its scroll pane
    // takes over.
    txtContent.setWrapStyleWord(true);
    txtContent.setRows(4);
    txtContent.setLineWrap(true);
    txtContent.setText("");
    txtContent.setBorder(null);
    txtContent.setEditable(true);
    btnAddSeq.setText(ManufacturingUtil.getString("AddSequencePane.AddSequence"));
    borderLayout11.setHgap(10);

    this.add(p, BorderLayout.CENTER);
    p.add(mainPane, BorderLayout.CENTER);
    jPanel4.add(seqNumberPane, null);
    jPanel4.add(jPanel2, null);
    jPanel4.add(toolMasterPane, null);
    mainPane.add(topPane, BorderLayout.NORTH);
    jPanel2.add(lbWorkCenter, BorderLayout.WEST);
    jPanel2.add(txtWorkCenter, BorderLayout.CENTER);
    // Run-time row: hours, minutes and seconds fields, each followed by its unit label.
    this.estHoursPane.add(lbEstHrs, "0,0");
    this.estHoursPane.add(txtEstHours, "1,0");
    this.estHoursPane.add(new JLabel(ManufacturingUtil.getString(
        "WorkInstructionSeqItemEditPane.Hour")), "2,0");
    this.estHoursPane.add(txtEstHoursM, "3,0");
    this.estHoursPane.add(new JLabel(ManufacturingUtil.getString(
        "WorkInstructionSeqItemEditPane.Minutes")), "4,0");
    this.estHoursPane.add(txtEstHoursS, "5,0");
    txtEstHoursS.setText("0");
    this.estHoursPane.add(new JLabel(ManufacturingUtil.getString(
        "WorkInstructionSeqItemEditPane.Second")), "6,0");

    // The setup time sits in the left half of a one-row, two-column grid and the run time in the
    // right half, below the sequence, work center and tool row.
    JPanel estHoursPanes = new JPanel(new java.awt.GridLayout(1, 2));
    estHoursPanes.add(this.estSetupPane);
    estHoursPanes.add(this.estHoursPane);
    // Added without a constraint, so under BorderLayout it takes the center of topPane.
    topPane.add(jPanel4);
    topPane.add(estHoursPanes, BorderLayout.SOUTH);
    this.estSetupPane.add(this.lbEstSetup, "0,0");
    this.estSetupPane.add(this.txtEstSetUp, "1,0");
    this.estSetupPane.add(new JLabel(ManufacturingUtil.getString(
        "WorkInstructionSeqItemEditPane.Hour")), "2,0");
    this.estSetupPane.add(this.txtEstSetUpM, "3,0");
    this.estSetupPane.add(new JLabel(ManufacturingUtil.getString(
        "WorkInstructionSeqItemEditPane.Minutes")), "4,0");
    this.estSetupPane.add(this.txtEstSetUpS, "5,0");
    this.estSetupPane.add(new JLabel(ManufacturingUtil.getString(
        "WorkInstructionSeqItemEditPane.Second")), "6,0");

    seqNumberPane.add(lbSeq, BorderLayout.WEST);
    seqNumberPane.add(txtSeqNumber, BorderLayout.CENTER);
    toolMasterPane.add(lbTool, BorderLayout.WEST);
    toolMasterPane.add(txtToolMaster, BorderLayout.CENTER);
    mainPane.add(jPanel1, BorderLayout.CENTER);
    // The description area fills the middle of mainPane, and the status and flag combos sit to its
    // east.
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(txtContent, null);
    mainPane.add(jPanel5, BorderLayout.EAST);
    jPanel5.add(jPanel7, BorderLayout.CENTER);
    jPanel7.add(jPanel3, null);
    jPanel3.add(lbStatus, null);
    jPanel3.add(statusCombo, null);
    jPanel7.add(jPanel6, null);
    jPanel6.add(lbSpecialProcess, null);
    jPanel6.add(specialProcessCombo, null);
    jPanel6.add(lbOutsourcing, null);
    jPanel6.add(outSourcingCombo, null);

    // The add button is pinned to the bottom of a strip at the far east, set apart by a vertical
    // separator.
    jPanel5.add(addButtonPane, BorderLayout.EAST);
    addButtonPane.add(jSeparator1, BorderLayout.WEST);
    JPanel buttonParent = new JPanel(new BorderLayout());
    buttonParent.add(btnAddSeq, BorderLayout.SOUTH);
    addButtonPane.add(buttonParent, BorderLayout.CENTER);

    // Marks the four required fields; tool and description are optional, since the tool check runs
    // only when that field is non-empty.
    ClientUtil.setRequisiteLabel(lbSeq);
    ClientUtil.setRequisiteLabel(lbEstHrs);
    ClientUtil.setRequisiteLabel(lbEstSetup);
    ClientUtil.setRequisiteLabel(lbWorkCenter);
    txtEstSetUpM.setText("0");
  }

  public void addSequence() {
    // Trims text fields before validation, so surrounding spaces affect neither the length check
    // nor the lookups.
    ClientUtil.trimWindowTextFields(this);
    // Checks the time fields of the sequences already shown before the parent saves its edits, so
    // a bad value there stops the add before anything changes.
    if (!checkSequenceDecimalFormat()) {
      return;
    }
    // The parent's edits are saved first so the VO fetched next reflects the current screen; a
    // null VO ends the add without a message.
    parentUI.saveEdit();
    wi = parentUI.getVO();
    if (wi == null) {
      return;
    }
    // If setVOProperties rejects any input, the parent's sequence collection is left untouched.
    WorkInstructionSequenceVO seq = new WorkInstructionSequenceVO();
    boolean canAdd = setVOProperties(seq);
    if (!canAdd) {
      return;
    }
    //update original sequence set
    parentUI.getSequences().add(seq);

    // reorder sequence set
    TreeSet set = new TreeSet(new SequenceComparator());
    // Re-sorts every sequence by number string. Because setVOProperties enforces a fixed length,
    // string order matches numeric order, e.g. "010" < "020" < "100". The TreeSet also keeps only
    // one entry for numbers that compare equal.
    set.addAll(parentUI.getSequences());
    wi.setSequences(set);
    // update center pane
    parentUI.pane.removeAll();

    // The center pane is emptied first, then refilled from the VO's sorted set, so the panes
    // appear in sequence order.
    parentUI.setSequencesData(wi);
    parentUI.pane.revalidate();

    // Captured as a final local because the fields are cleared below, before the queued Runnable
    // runs.
    final String seqNumber = txtSeqNumber.getText().toString();

    // Queued on the event thread so it runs after the pending revalidation, when the rebuilt panes
    // have real bounds.
    SwingUtilities.invokeLater(new java.lang.Runnable() {
      public void run() {
        //find target
        int count = parentUI.pane.getComponentCount();
        // Largest scroll offset, i.e. content height minus viewport height. With content 1200 and
        // viewport 400, max is 800, so a pane at y=1000 scrolls to 800 and the view never runs
        // past the end.
        double max = parentUI.pane.getSize().getHeight() -

            parentUI.centerScroll.getViewport().getSize().getHeight();
        for (int i = 0; i < count; i++) {
          Component c = parentUI.pane.getComponent(i);
          // Assumes every child of the parent's pane is an UpdateWorkInstructionSequencePane.
          UpdateWorkInstructionSequencePane partPane = (UpdateWorkInstructionSequencePane)c;
          // Sequence numbers are matched case-insensitively, and scrolling stops at the first
          // match.
          if (partPane.getSeq().equalsIgnoreCase(seqNumber)) {
            parentUI.centerScroll.getViewport().setViewPosition(
                new Point(0, (int)Math.min(max, c.getBounds().y)));
            break;
          }
        }
      }
    });
    // Clears the inputs so the next sequence starts blank, with zero times.
    txtSeqNumber.setText("");
    txtWorkCenter.setText("");
    txtToolMaster.setText("");
    this.txtEstHours.setText("0");
    this.txtEstHoursM.setText("0");
    this.txtEstHoursS.setText("0");
    this.txtEstSetUp.setText("0");
    this.txtEstSetUpM.setText("0");
    this.txtEstSetUpS.setText("0");

    // Combos go back to their defaults: status OK, special process and outsourcing NO.
    statusCombo.setSelectedItem("OK");
    specialProcessCombo.setSelectedItem("NO");
    txtContent.setText("");
    outSourcingCombo.setSelectedItem("NO");
  }

  /**
   * Set WorkInstructionSequenceVO value from UIs.
   * @param seq WorkInstructionSequenceVO
   */
  public boolean setVOProperties(WorkInstructionSequenceVO seq) {
    // Validates in a fixed order and stops at the first failure, showing a message and usually
    // focusing the field. Returns true only when every field passed and the VO has been filled.
    if (seq == null) {
      return false;
    }
    WorkInstructionSequencePK pk = new WorkInstructionSequencePK();
    // The length defaults to 3 when company settings are null or the server call fails; a failure
    // is shown and validation goes on with that default.
    int setLength = 3;
    try {
      CompanyVO vo = CompanySettingServerActionManager.getInstance().
          getCompanySettings();
      if (vo != null) {
        setLength = vo.getWiSeqLength();
      }
    }
    catch (ServerActionException e) {
      ClientUtil.showException(e);
    }
    String seqNumber = txtSeqNumber.getText();
    if ( (seqNumber == null) || (seqNumber.equals(""))) {
      CommonUI.showMessage(this, ManufacturingUtil.getString(
          "AddSequencePane.SequenceRequired"));
      txtSeqNumber.requestFocus();
      return false;
    }
    // The entered number must have exactly the company's configured length. With length 3, "10" is
    // rejected and "010" accepted.
    if (!ClientUtil.getNumberString(Integer.valueOf(seqNumber.length())).
        equalsIgnoreCase(ClientUtil.getNumberString(Integer.valueOf(setLength)))) {
      CommonUI.showMessage(this, ManufacturingUtil.getString(
          "AddWOWISequencePane.SequenceMustbedigits", setLength + ""));
      return false;
    }

    // The key is built before the duplicate check because that check looks this VO up in the
    // parent's sequence collection.
    pk.setSequenceNumber(seqNumber);
    pk.setPartFrom(wi.getPk().getPartFrom());
    pk.setPartNumber(wi.getPk().getPartNumber());
    pk.setPartType(wi.getPk().getPartType());
    pk.setSetId(wi.getPk().getSetId());
    seq.setPk(pk);
    // Check for duplicate sequence
    if (parentUI.getSequences().contains(seq)) {
      CommonUI.showMessage(parentUI, ManufacturingUtil.getString(
          "AddSequencePane.DuplicateSequence") + seqNumber + "\"");
      txtSeqNumber.selectAll();
      txtSeqNumber.requestFocus();
      return false;
    }
    // All three run-time fields are checked under the same estimated-hours label.
    if (!ClientUtil.isInteger(ManufacturingUtil.getString(
        "AddSequencePane.EstimatedHours"), txtEstHours, this)) {
      return false;
    }
    if (!ClientUtil.isInteger(ManufacturingUtil.getString(
        "AddSequencePane.EstimatedHours"), txtEstHoursM, this)) {
      return false;
    }
    if (!ClientUtil.isInteger(ManufacturingUtil.getString(
        "AddSequencePane.EstimatedHours"), txtEstHoursS, this)) {
      return false;
    }

    // The work center must be non-empty and must also pass the server existence check.
    if (ClientUtil.isNullString(ManufacturingUtil.getString(
        "WorkInstructionSeqItemEditPane.WorkCenter"),
                                txtWorkCenter.getTextField(), this)) {
      return false;
    }
    if (!WorkCenterActionManager.isWorkCenterExist(this,
                                                   txtWorkCenter.getTextField(), true)) {
      return false;
    }

    if (!ClientUtil.isInteger(ManufacturingUtil.getString(
        "AddSequencePane.EstimatedSetUpHours"), txtEstSetUp, this)) {
      return false;
    }
    if (!ClientUtil.isInteger(ManufacturingUtil.getString(
        "AddSequencePane.EstimatedSetUpHours"), txtEstSetUpM, this)) {
      return false;
    }
    if (!ClientUtil.isInteger(ManufacturingUtil.getString(
        "AddSequencePane.EstimatedSetUpHours"), txtEstSetUpS, this)) {
      return false;
    }
    // Tools are comma-separated. "[number;type]" gives an explicit type, and any other form takes
    // type P/A. For example, "[T100;TL],T200" yields (T100, TL) and (T200, P/A), while "[T300]"
    // yields (T300, P/A). Entries are not trimmed one by one, and the first tool not found stops
    // validation.
    if (!ClientUtil.isNullObject(txtToolMaster.getText().trim())) {
      String[] texts = txtToolMaster.getTextField().getText().trim().split(",");
      for (String text : texts) {
        PartPK pk1 = null;
        if (text.startsWith("[") && text.endsWith("]")) {
          // tool entry: [part number;part type]
          text = text.substring(1, text.length() - 1);
          String[] t = text.split(";");
          if (t.length == 2) {
            pk1 = new PartPK(t[0], t[1]);
          } else {
            pk1 = new PartPK(text, "P/A");
          }
        } else {
          pk1 = new PartPK(text, "P/A");
        }
        if (!ToolActionManager.isToolExistent(pk1)) {
          CommonUI.showMessage(this, ManufacturingUtil.getString(
              "UpdateWorkInstructionSequencePane.ToolNotExist",
              txtSeqNumber.getText(), pk1.getPartNumber(), pk1.getPartType()));
          WindowUtil.setComponentVisableInScrollPane(
              txtToolMaster.getTextField());
          txtToolMaster.getTextField().selectAll();
          txtToolMaster.getTextField().requestFocus();
          return false;
        }
      }
    }

    // Conversion runs only after every isInteger check above has passed for these fields.
    seq.setEstSetupM(new Integer(ClientUtil.getStringNumber(txtEstSetUpM.getText())));
    seq.setEstHoursM(new Integer(ClientUtil.getStringNumber(txtEstHoursM.getText())));
    seq.setEstSetupH(new Integer(ClientUtil.getStringNumber(txtEstSetUp.getText())));
    seq.setEstHoursH(new Integer(ClientUtil.getStringNumber(txtEstHours.getText())));
    seq.setEstSetupS(new Integer(ClientUtil.getStringNumber(txtEstSetUpS.getText())));
    seq.setEstHoursS(new Integer(ClientUtil.getStringNumber(txtEstHoursS.getText())));

    // Combo values are stored as their display strings, and the tool number keeps the raw trimmed
    // text, brackets included.
    seq.setDescription(txtContent.getText());
    seq.setSpecialProcess(specialProcessCombo.getSelectedItem().toString());
    seq.setStatus(statusCombo.getSelectedItem().toString());
    seq.setWorkCenter(txtWorkCenter.getText());
    seq.setToolNumber(txtToolMaster.getText().trim());
    seq.setOutSourcing(outSourcingCombo.getSelectedItem().toString());

    return true;
  }

  /**
   * Orders WorkInstructionSequenceVO objects by sequence-number string using case-sensitive
   * String.compareTo, so unequal-length numbers sort lexically ("9" after "10"). Casting throws
   * for any other type.
   */
  public static class SequenceComparator
      implements Comparator,
      Serializable {
    public int compare(Object obj1, Object obj2) {
      WorkInstructionSequenceVO seq1 = (WorkInstructionSequenceVO)obj1;
      WorkInstructionSequenceVO seq2 = (WorkInstructionSequenceVO)obj2;
      String seqNumber1 = seq1.getPk().getSequenceNumber();
      String seqNumber2 = seq2.getPk().getSequenceNumber();
      return seqNumber1.compareTo(seqNumber2);
    }
  }

  /**
   * Same ordering as SequenceComparator, but it reads the work-instruction sequence field from the
   * key of a WorkOrderWorkInstructionSequenceVO.
   */
  public static class WOWISequenceComparator
      implements Comparator,
      Serializable {
    public int compare(Object obj1, Object obj2) {
      WorkOrderWorkInstructionSequenceVO seq1 = (WorkOrderWorkInstructionSequenceVO)
          obj1;
      WorkOrderWorkInstructionSequenceVO seq2 = (
          WorkOrderWorkInstructionSequenceVO)obj2;
      String seqNumber1 = seq1.getPk().getWorkInstructionSequence();
      String seqNumber2 = seq2.getPk().getWorkInstructionSequence();
      return seqNumber1.compareTo(seqNumber2);
    }
  }

  /**
   * Walks every sequence pane in the parent and checks the setup hours, minutes and seconds, then
   * the run hours, minutes and seconds. Each message includes that pane's sequence number. Returns
   * false at the first failure, and true when all pass or the parent shows no panes.
   */
  private boolean checkSequenceDecimalFormat() {
    int count = this.parentUI.pane.getComponentCount();
    UpdateWorkInstructionSequencePane seqPane = null;
    for (int i = 0; i < count; i++) {
      seqPane = (UpdateWorkInstructionSequencePane)parentUI.pane.getComponent(i);
      String seq = seqPane.getSeq();
      for (int j = 0; j < 3; j++) {
        JTextField txt = null;
        if (j == 0) {
          txt = seqPane.txtEstSetUp;
        }
        if (j == 1) {
          txt = seqPane.txtEstSetUpM;
        }
        if (j == 2) {
          txt = seqPane.txtEstSetUpS;
        }
        if (!ClientUtil.isInteger(ManufacturingUtil.getString(
            "UpdateWorkInstructionSequencePane.EstimatedSetUpHours", seq), txt, this)) {
          return false;
        }
      }
      for (int j = 0; j < 3; j++) {
        JTextField txt = null;
        if (j == 0) {
          txt = seqPane.txtEstHours;
        }
        if (j == 1) {
          txt = seqPane.txtEstHoursM;
        }
        if (j == 2) {
          txt = seqPane.txtEstHoursS;
        }
        if (!ClientUtil.isInteger(ManufacturingUtil.getString(
            "UpdateWorkInstructionSequencePane.EstimatedHours", seq), txt, this)) {
          return false;
        }
      }
    }
    return true;
  }
}
