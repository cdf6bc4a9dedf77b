/*
 * Collects the fields of one new work-order work-instruction sequence and appends it to the
 * sequences held by the owning UpdateWOWorkInstructionUI. The add button calls addSequence, which
 * first has the parent save its pending edit and fetch its VO, then runs setVOProperties to check
 * the input and copy it into a new sequence VO. A valid sequence is added to the parent's list,
 * the whole list is re-sorted by sequence number in a TreeSet, and the parent redraws from the VO.
 * The input fields are then reset for the next entry. Estimated run and setup times are typed as
 * hours, minutes and seconds and stored as decimal hours.
 */
package bb.gui.wo.workorder.wowi;

import bb.common.CompanyVO;
import bb.common.Constant;
import bb.common.PartPK;
import bb.common.WorkInstructionSequenceVO;
import bb.common.WorkOrderWorkInstructionSequencePK;
import bb.common.WorkOrderWorkInstructionSequenceVO;
import bb.common.WorkOrderWorkInstructionVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.base.JDateField;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.ToolPickPane;
import bb.gui.swing.VerticalLayout;
import bb.gui.swing.WorkCenterPickPane;
import bb.gui.swing.YesNoComboBox;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class AddWOWISequencePane extends JPanel {

    JPanel outerPane        = new JPanel();
    BorderLayout outerLayout    = new BorderLayout();
    JPanel mainPane         = new JPanel();
    BorderLayout mainPaneLayout = new BorderLayout();
    JTextField txtEstSetUp      = new JTextField();
    JTextField txtEstSetUpM      = new JTextField();
    JTextField txtEstSetUpS      = new JTextField();
    JPanel fieldsPane       = new JPanel();
    JLabel lbWorkCenter     = new JLabel();
    GridLayout fieldsLayout     = new GridLayout();
    JLabel lbEstHours       = new JLabel();
    BorderLayout seqNumberLayout    = new BorderLayout();
    BorderLayout workCenterLayout   = new BorderLayout();
    JTextField txtEstHours      = new JTextField();
    JTextField txtEstHoursM     = new JTextField();
    JTextField txtEstHoursS     = new JTextField();
    JPanel workCenterPane       = new JPanel();
    JPanel rightPane        = new JPanel();
    JPanel topPane          = new JPanel();
    // -2.0 = preferred size, -1.0 = fill
    JPanel estHoursPane = new JPanel(new TableLayoutEx(new double[] {-2.0, -1.0, -2.0, -1.0, -2.0, -1.0, -2.0 },
            new double[] {-2.0, -1.0}, 0, 0));
    /**
     * Work center chooser; the code only reads and clears its text, and an empty value fails
     * validation.
     */
    WorkCenterPickPane txtWorkCenter        = new WorkCenterPickPane(Constant.WorkCenterSearchType.All);
    JPanel estSetupPane      = new JPanel(new TableLayoutEx(new double[] {-2.0, -1.0, -2.0, -1.0, -2.0, -1.0, -2.0 },
            new double[] {-2.0, -1.0}, 0, 0));
    BorderLayout notesLayout    = new BorderLayout();
    JLabel lbEstSetUp       = new JLabel();
    JPanel seqNumberPane    = new JPanel();
    JPanel toolMasterPane   = new JPanel();
    JPanel notesPane        = new JPanel();
    BorderLayout toolMasterLayout   = new BorderLayout();
    ToolPickPane txtToolMaster      = new ToolPickPane(true,true);
    JLabel lbTool           = new JLabel();
    JTextField txtSeqNumber     = new JTextField();
    JLabel lbSeqNumber      = new JLabel();
    JPanel statusPane       = new JPanel();
    GridLayout statusLayout     = new GridLayout();
    /**
     * Only offers the two statuses listed; addSequence puts it back to "OK" after each successful
     * add.
     */
    GeneralStatusComboBox statusCombo  = new GeneralStatusComboBox(new String[]{"OK","HOLD"});
    JLabel lbStatus         = new JLabel();
    GridLayout spareGridLayout  = new GridLayout();
    JPanel statusRowPane    = new JPanel();
    JPanel flagsPane        = new JPanel();
    YesNoComboBox specialProcessCombo   = new YesNoComboBox(false);
    JLabel lbSpecialProcess = new JLabel();

    //外包流程标签
    JLabel lbOutsourcing = new JLabel(ManufacturingUtil.getString("UpdateWorkInstructionSequencePane.lbOursourcing"));

    //外包流程下拉列表
    YesNoComboBox outSourcingCombo  = new YesNoComboBox(false);


    BorderLayout rightLayout    = new BorderLayout();
    BorderLayout mainLayout     = new BorderLayout();
    /**
     * Owner of the sequence list; addSequence and setVOProperties call its saveEdit, getVO,
     * getSequences, pane and setUIData.
     */
    UpdateWOWorkInstructionUI parentUI    = null;
    /**
     * Work-instruction VO last fetched from the parent in addSequence; setVOProperties copies its
     * part fields, so it must be set before that method runs.
     */
    WorkOrderWorkInstructionVO wi     = null;
    JPanel actionsPane      = new JPanel();
    BorderLayout actionsLayout  = new BorderLayout();
    JSeparator separator        = new JSeparator();
    JPanel buttonsPane      = new JPanel();
    JButton btnAddSeq           = new BrowserButton(IconStore.ADD_ICON);
    JScrollPane notesScrollPane = new JScrollPane();
    JTextArea txtContent = new JTextArea();
    VerticalLayout buttonsLayout    = new VerticalLayout(10);
    JLabel lbSpacer     = new JLabel();
    JPanel startDatePane= new JPanel(new BorderLayout());//预计启动日期
    JPanel endDatePane = new JPanel(new BorderLayout());//预计完成日期
    JLabel lbStartDate = new JLabel(ManufacturingUtil.getString("AddWOWISequencePane.StartDate"));
    JLabel lbEndDate = new JLabel(" "+ManufacturingUtil.getString("AddWOWISequencePane.EndDate"));
    /**
     * Planned start and end dates; addSequence does not clear them, so they carry over to the next
     * sequence.
     */
    JDateField txtStartDate = new JDateField();
    JDateField txtEndDate = new JDateField();

    /**
     * Any exception from building the layout is shown to the user instead of being thrown, so the
     * pane can end up only partly built.
     */
    public AddWOWISequencePane(UpdateWOWorkInstructionUI parent ) {
        parentUI = parent;
        try {
            init();
        }
        catch(Exception ex) {
            ClientUtil.showException(ex);
        }
    }

    /**
     * Builds the form: sequence, work center, tool and both time rows on the top grid, the notes
     * area in the middle, and status, flags, dates and the add button on the right.
     */
    private void init() {

        // Fixed preferred size keeps the date fields wide enough inside the vertical button
        // column.
        txtStartDate.setPreferredSize(new Dimension(150,25));
        txtEndDate.setPreferredSize(new Dimension(150,25));

        lbEstSetUp.setText(ManufacturingUtil.getString("WorkInstructionSeqItemEditPane.EstSetup"));
        lbTool.setText(ManufacturingUtil.getString("AddWOWISequencePane.Tool"));
        toolMasterLayout.setHgap(10);
        toolMasterLayout.setVgap(10);
        notesPane.setLayout(notesLayout);
        toolMasterPane.setLayout(toolMasterLayout);
        seqNumberPane.setLayout(seqNumberLayout);
        lbSeqNumber.setText(ManufacturingUtil.getString("AddWOWISequencePane.Seq"));
        topPane.setLayout(new BorderLayout(5, 5));
        rightPane.setLayout(rightLayout);
        workCenterPane.setLayout(workCenterLayout);
        workCenterLayout.setVgap(10);
        workCenterLayout.setHgap(10);
        seqNumberLayout.setHgap(10);
        seqNumberLayout.setVgap(10);
        lbEstHours.setText(ManufacturingUtil.getString("WorkInstructionSeqItemEditPane.EstHrs"));
        fieldsLayout.setVgap(5);
        fieldsLayout.setHgap(5);
        lbWorkCenter.setText(ManufacturingUtil.getString("WorkInstructionSeqItemEditPane.WorkCenter"));
        fieldsPane.setLayout(fieldsLayout);

        outerPane.setLayout(outerLayout);
        outerPane.setBorder(ClientUtil.createTitleBorder(ManufacturingUtil.getString("AddWOWISequencePane.AddSequence"), new Insets(3, 10, 10, 10)));
        outerLayout.setHgap(10);
        outerLayout.setVgap(10);
        mainPane.setLayout(mainPaneLayout);
        mainPaneLayout.setHgap(5);
        mainPaneLayout.setVgap(5);
        txtEstHours.setHorizontalAlignment(SwingConstants.RIGHT);
        txtEstSetUp.setHorizontalAlignment(SwingConstants.RIGHT);
        statusPane.setLayout(statusLayout);
        statusLayout.setColumns(1);
        statusLayout.setHgap(5);
        statusLayout.setRows(2);
        statusLayout.setVgap(3);
        lbStatus.setText(ManufacturingUtil.getString("AddWOWISequencePane.Status"));
        spareGridLayout.setColumns(1);
        spareGridLayout.setRows(2);
        spareGridLayout.setVgap(10);
        statusRowPane.setLayout(new TableLayout(10, 10));
        flagsPane.setLayout(new TableLayout(10, 10));
        lbSpecialProcess.setText(ManufacturingUtil.getString("AddWOWISequencePane.SpecialProcess"));
        rightLayout.setHgap(10);
        rightLayout.setVgap(10);
        setLayout(mainLayout);
        actionsPane.setLayout(actionsLayout);
        separator.setOrientation(SwingConstants.VERTICAL);
        // The add button is the only trigger for addSequence in this class.
        btnAddSeq.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                addSequence();
            }
        });
        txtContent.setWrapStyleWord(true);
        txtContent.setRows(4);
        txtContent.setLineWrap(true);
        txtContent.setText("");
        txtContent.setBorder(null);
        txtContent.setEditable(true);
        buttonsPane.setLayout(buttonsLayout);
        btnAddSeq.setText(ManufacturingUtil.getString("AddWOWISequencePane.AddSequence"));
        actionsLayout.setHgap(10);
        lbSpacer.setBorder(BorderFactory.createEmptyBorder(13, 0, 13, 0));
        lbSpacer.setText("");
        // Nesting is this panel, then the titled outerPane, then mainPane with topPane at the
        // north, notes in the center and rightPane at the east.
        add(outerPane, BorderLayout.CENTER);
        outerPane.add(mainPane, BorderLayout.CENTER);
        fieldsPane.add(seqNumberPane, null);
        fieldsPane.add(workCenterPane);
        fieldsPane.add(toolMasterPane, null);
        mainPane.add(topPane, BorderLayout.NORTH);

        workCenterPane.add(lbWorkCenter, BorderLayout.WEST);
        workCenterPane.add(txtWorkCenter, BorderLayout.CENTER);

        //主面板上
        topPane.add(fieldsPane);

        // Cells are addressed as "column,row"; labels go in the preferred-size columns 0, 2, 4 and
        // 6 and the hour, minute and second fields in fill columns 1, 3 and 5.
        estHoursPane.add(new JLabel(ClientUtil.getRequisiteLabelString(ManufacturingUtil
            .getString("WorkInstructionSeqItemEditPane.EstHrs"))), "0,0");
        estHoursPane.add(txtEstHours, "1,0");
        estHoursPane.add(new JLabel(ManufacturingUtil
            .getString("WorkInstructionSeqItemEditPane.Hour")), "2,0");
        estHoursPane.add(txtEstHoursM, "3,0");
        estHoursPane.add(new JLabel(ManufacturingUtil
            .getString("WorkInstructionSeqItemEditPane.Minutes")), "4,0");
        estHoursPane.add(txtEstHoursS, "5,0");

        // Fields start at "0" so that an untouched field still passes the integer checks in
        // setVOProperties.
        txtEstHours.setText(new BigDecimal(0).toString());
        txtEstHoursM.setText(new BigDecimal(0).toString());
        txtEstHoursS.setText(new BigDecimal(0).toString());

        estHoursPane.add(new JLabel(ManufacturingUtil
            .getString("WorkInstructionSeqItemEditPane.Second")), "6,0");

        fieldsPane.add(estSetupPane, null);
        fieldsPane.add(estHoursPane, null);

        estSetupPane.add(new JLabel(ClientUtil.getRequisiteLabelString(ManufacturingUtil
            .getString("WorkInstructionSeqItemEditPane.EstSetup"))), "0,0");
        //预计设置小时
        estSetupPane.add(txtEstSetUp, "1,0");
        estSetupPane.add(new JLabel(ManufacturingUtil
            .getString("WorkInstructionSeqItemEditPane.Hour")), "2,0");
        //预计设置分钟
        estSetupPane.add(txtEstSetUpM, "3,0");
        estSetupPane.add(new JLabel(ManufacturingUtil
            .getString("WorkInstructionSeqItemEditPane.Minutes")), "4,0");
        //预计设置秒
        estSetupPane.add(txtEstSetUpS, "5,0");
        txtEstSetUp.setText(new BigDecimal(0).toString());
        txtEstSetUpM.setText(new BigDecimal(0).toString());
        txtEstSetUpS.setText(new BigDecimal(0).toString());




        estSetupPane.add(new JLabel(ManufacturingUtil
            .getString("WorkInstructionSeqItemEditPane.Second")), "6,0");

        //预计启动日期
        startDatePane.add(lbStartDate,BorderLayout.WEST);
        startDatePane.add(txtStartDate,BorderLayout.CENTER);
        endDatePane.add(lbEndDate,BorderLayout.WEST);
        endDatePane.add(txtEndDate,BorderLayout.CENTER);

        seqNumberPane.add(lbSeqNumber, BorderLayout.WEST);
        seqNumberPane.add(txtSeqNumber, BorderLayout.CENTER);
        toolMasterPane.add(lbTool, BorderLayout.WEST);
        toolMasterPane.add(txtToolMaster, BorderLayout.CENTER);
        mainPane.add(notesPane, BorderLayout.CENTER);
        notesPane.add(notesScrollPane, BorderLayout.CENTER);
        notesScrollPane.getViewport().add(txtContent, null);
        mainPane.add(rightPane, BorderLayout.EAST);

        // statusPane is a two-row grid: the status row above, the special-process and outsourcing
        // flags below.
        rightPane.add(statusPane, BorderLayout.CENTER);

        statusPane.add(statusRowPane, null);
        statusRowPane.add(lbStatus, null);
        statusRowPane.add(statusCombo, null);

        statusPane.add(flagsPane, null);
        flagsPane.add(lbSpecialProcess, null);
        flagsPane.add(specialProcessCombo, null);

        //外包流程下拉列表
        flagsPane.add(lbOutsourcing,null);
        flagsPane.add(outSourcingCombo,null);

        // Date pickers and the add button are stacked in the vertical buttonsPane, to the right of
        // a vertical separator.
        rightPane.add(actionsPane, BorderLayout.EAST);
        actionsPane.add(separator, BorderLayout.WEST);
        actionsPane.add(buttonsPane, BorderLayout.CENTER);
        buttonsPane.add(lbSpacer, null);
        buttonsPane.add(startDatePane);
        buttonsPane.add(endDatePane);
        buttonsPane.add(btnAddSeq);

        // Marks the fields that setVOProperties requires.
        ClientUtil.setRequisiteLabel(lbSeqNumber);
        ClientUtil.setRequisiteLabel(lbEstHours);
        ClientUtil.setRequisiteLabel(lbEstSetUp);
        ClientUtil.setRequisiteLabel(lbWorkCenter);
    }


    /**
     * Orders WorkInstructionSequenceVO objects by the string compare of their sequence numbers;
     * any other type fails with a ClassCastException.
     */
    public static class SequenceComparator implements Comparator {

        public SequenceComparator() {}

        @Override
        public int compare(Object obj1, Object obj2) {
            WorkInstructionSequenceVO seq1 = (WorkInstructionSequenceVO) obj1;
            WorkInstructionSequenceVO seq2 = (WorkInstructionSequenceVO) obj2;
            String seqNumber1 = seq1.getPk().getSequenceNumber();
            String seqNumber2 = seq2.getPk().getSequenceNumber();
            // Ordering is by character, so "010" comes before "020" but "10" comes before "9";
            // numeric order holds only when all numbers have the same length.
            return seqNumber1.compareTo(seqNumber2);
        }
    }

    /**
     * Same ordering for work-order sequences, keyed on the workInstructionSequence part of the
     * key; addSequence uses it to sort the parent's list.
     */
    public static class WOWISequenceComparator implements Comparator {
        public WOWISequenceComparator() {}

        @Override
        public int compare(Object obj1, Object obj2) {
            WorkOrderWorkInstructionSequenceVO seq1 = (WorkOrderWorkInstructionSequenceVO) obj1;
            WorkOrderWorkInstructionSequenceVO seq2 = (WorkOrderWorkInstructionSequenceVO) obj2;
            String seqNumber1 = seq1.getPk().getWorkInstructionSequence();
            String seqNumber2 = seq2.getPk().getWorkInstructionSequence();
            // Sequences with equal numbers compare as 0, and a TreeSet built with this comparator
            // keeps only one of them.
            return seqNumber1.compareTo(seqNumber2);
        }
    }

    /**
     * Adds one sequence from the form to the parent's list, or does nothing when the parent has no
     * VO or the input fails validation.
     */
    public void addSequence() {
        // The parent saves its own edits before its VO is fetched, so the new sequence is attached
        // to current data.
        parentUI.saveEdit();
        wi = parentUI.getVO();
        // No work instruction is loaded, so nothing can be added.
        if(wi == null) {
            return;
        }
        WorkOrderWorkInstructionSequenceVO seq = new WorkOrderWorkInstructionSequenceVO();
        // On false, setVOProperties has already told the user what is wrong; the partly filled VO
        // is dropped.
        boolean canAdd = setVOProperties(seq);
        if (!canAdd) {
            return;
        }
        // The list is re-sorted by sequence number and stored on the VO as a TreeSet, so the
        // parent shows rows in number order and not in the order they were added.
        parentUI.getSequences().add(seq);
        TreeSet set = new TreeSet(new WOWISequenceComparator());
        set.addAll(parentUI.getSequences());
        wi.setSequences(set);
        // Clears the parent's pane before handing the updated VO back to setUIData.
        parentUI.pane.removeAll();
        parentUI.setUIData(wi);
        // Reset to the same defaults init sets, ready for the next entry.
        txtSeqNumber.setText("");
        txtWorkCenter.setText("");
        txtToolMaster.setText("");
        txtEstHours.setText("0");
        txtEstHoursM.setText("0");
        txtEstHoursS.setText("0");
        txtEstSetUp.setText("0");
        txtEstSetUpM.setText("0");
        txtEstSetUpS.setText("0");
        statusCombo.setSelectedItem("OK");
        specialProcessCombo.setSelectedItem("NO");
        txtContent.setText("");

        //add outSource
        outSourcingCombo.setSelectedItem("NO");
    }

    /**
     * Checks the form and fills seq; returns false at the first failed check after showing a
     * message, or true when every field passes. The order is: sequence number present, sequence
     * length, duplicate, run-time integers, work center, setup integers, tools.
     */
    public boolean setVOProperties(WorkOrderWorkInstructionSequenceVO seq ) {
        if(seq == null) {
            return false;
        }
        WorkOrderWorkInstructionSequencePK pk = new WorkOrderWorkInstructionSequencePK();
        // Required sequence-number length; stays 3 when the company settings cannot be read or are
        // null.
        int setLength = 3;
        try {
            CompanyVO vo = CompanySettingServerActionManager.getInstance().getCompanySettings();
            if(vo != null) {
                setLength = vo.getWiSeqLength();
            }
        }
        catch(ServerActionException e) {
            // A server failure is shown but does not stop validation; the default length is used.
            ClientUtil.showException(e);
        }
        String seqNumber = txtSeqNumber.getText();
        // An empty number is refused first; the next check compares the entered length with the
        // configured length through ClientUtil.getNumberString, so with length 3, "10" is refused
        // and "010" passes.
        if (seqNumber == null || seqNumber.equals("")) {
            CommonUI.showMessage(this, ManufacturingUtil.getString("AddWOWISequencePane.SequenceRequired"));
            txtSeqNumber.requestFocus();
            return false;
        }
        else if(!ClientUtil.getNumberString(seqNumber.length()).equalsIgnoreCase(ClientUtil.getNumberString(setLength))){
            CommonUI.showMessage(this, ManufacturingUtil.getString("AddWOWISequencePane.SequenceMustbedigits",setLength+""));
            return false;
        }
        // The key reuses the parent VO's work order and item numbers, so the new sequence belongs
        // to the loaded work-order item.
        pk.setWorkOrderNumber(parentUI.getVO().getPk().getWorkOrderNumber());
        pk.setWorkOrderItemNumber(parentUI.getVO().getPk().getWorkOrderItemNumber());
        pk.setWorkInstructionSequence(seqNumber);
        // Part fields come from wi, which addSequence assigns before calling this method.
        seq.setPartFrom(wi.getPartFrom());
        seq.setPartNumber(wi.getPartNumber());
        seq.setPartType(wi.getPartType());
        seq.setSetId(seqNumber);
        seq.setPk(pk);
        // The key is set above so that this contains check can detect an existing sequence with
        // the same number.
        if (parentUI.getSequences().contains(seq)) {
            CommonUI.showMessage(this, ManufacturingUtil.getString("AddWOWISequencePane.DuplicateSequence")+ seqNumber + "\"");
            return false;
        }
        seq.setDescription(txtContent.getText());
        // The same message label is used for all three run-time fields (hours, minutes, seconds).
        if (!ClientUtil.isInteger(ManufacturingUtil.getString("AddWOWISequencePane.EstimatedHours"), txtEstHours, this )) {
            return false;
        }
        if (!ClientUtil.isInteger(ManufacturingUtil.getString("AddWOWISequencePane.EstimatedHours"), txtEstHoursM, this )) {
            return false;
        }
        if (!ClientUtil.isInteger(ManufacturingUtil.getString("AddWOWISequencePane.EstimatedHours"), txtEstHoursS, this )) {
            return false;
        }
        // The work center is checked only after the run-time fields, so a bad time value is
        // reported before a missing work center.
        if(ClientUtil.isNullObject(txtWorkCenter.getText())) {
            CommonUI.showMessage(this, ManufacturingUtil.getString("AddWOWISequencePane.WorkCenterRequired"));
            return false;
        }if (!ClientUtil.isInteger(ManufacturingUtil.getString("AddSequencePane.EstimatedSetUpHours"), txtEstSetUp, this )) {
            return false;
        }
        if (!ClientUtil.isInteger(ManufacturingUtil.getString("AddSequencePane.EstimatedSetUpHours"), txtEstSetUpM, this )) {
            return false;
        }
        if (!ClientUtil.isInteger(ManufacturingUtil.getString("AddSequencePane.EstimatedSetUpHours"), txtEstSetUpS, this )) {
            return false;
        }

        /************************校验用于流程上的刀模检---start******************************/
        if (!ClientUtil.isNullObject(txtToolMaster.getText())) {
        	// Tool text is a comma-separated list; the whole text is trimmed once and then split.
        	String[] toolEntries = txtToolMaster.getTextField().getText().trim().split(",");
        	for(String toolEntry : toolEntries){
        		PartPK partPk = null;
        		// "[number;type]" gives a PartPK with that number and type; any other form, such
        		// as "T200" or a bracket holding no single ';', uses the whole entry with type
        		// "P/A". For example, "[T100;X],T200" checks (T100, X) and then (T200, P/A).
        		if(toolEntry.startsWith("[") && toolEntry.endsWith("]")){
        			toolEntry = toolEntry.substring(1,toolEntry.length()-1);
        			String[] parts = toolEntry.split(";");
        			if(parts.length == 2){
        				partPk = new PartPK(parts[0],parts[1]);
        			}else{
        				partPk = new PartPK(toolEntry,"P/A");
        			}
        		}else{
        			partPk = new PartPK(toolEntry,"P/A");
				}
	            // The first tool not found stops validation; the field is scrolled into view, its
	            // text selected and focused for correction.
	            if(!ToolActionManager.isToolExistent(partPk)){
	            	//不存在
                	CommonUI.showMessage(this, ManufacturingUtil.getString("UpdateWorkInstructionSequencePane.ToolNotExist",
                											txtSeqNumber.getText(),partPk.getPartNumber(),partPk.getPartType()));
                	WindowUtil.setComponentVisableInScrollPane(txtToolMaster.getTextField());
                	txtToolMaster.getTextField().selectAll();
                	txtToolMaster.getTextField().requestFocus();
                	return false;
                }
        	}
        }



        // Minutes are divided by 60 and seconds by 3600, each to 8 decimal places with half-up
        // rounding, and added to the whole hours.
        String estHours = txtEstHours.getText();
        BigDecimal estHoursM = new BigDecimal(ClientUtil.getStringNumber(txtEstHoursM.getText()));
        estHoursM = estHoursM == BigDecimal.ZERO ? BigDecimal.ZERO : estHoursM.divide(new BigDecimal(60),8,BigDecimal.ROUND_HALF_UP);
        BigDecimal estHoursS = new BigDecimal(ClientUtil.getStringNumber(txtEstHoursS.getText())).divide(new BigDecimal(60*60),8,BigDecimal.ROUND_HALF_UP);//预计小时(秒)
        String estSetUp = txtEstSetUp.getText();
        BigDecimal estSetUpM = new BigDecimal(ClientUtil.getStringNumber(txtEstSetUpM.getText()));
        estSetUpM = estSetUpM == BigDecimal.ZERO ? BigDecimal.ZERO : estSetUpM.divide(new BigDecimal(60),8,BigDecimal.ROUND_HALF_UP);
        BigDecimal estSetUpS = new BigDecimal(ClientUtil.getStringNumber(txtEstSetUpS.getText())).divide(new BigDecimal(60*60),8,BigDecimal.ROUND_HALF_UP);//预计设置(秒)

        // For example, 1 h 30 m 36 s gives 1 + 0.50000000 + 0.01000000 = 1.51000000 hours; setup
        // time is totaled the same way.
        BigDecimal esth = new BigDecimal(ClientUtil.getStringNumber(estHours)).add(estHoursM).add(estHoursS);
        BigDecimal setup = new BigDecimal(ClientUtil.getStringNumber(estSetUp)).add(estSetUpM).add(estSetUpS);
        seq.setEstHrs(esth);
        seq.setEstSetup(setup);
        // Whole-hour parts are cut off toward zero, so 1.51 hours stores 1; the decimal totals are
        // kept separately above.
        seq.setEstSetupH(Integer.valueOf(setup.setScale(0,BigDecimal.ROUND_DOWN).toString()));
        seq.setEstHrsH(Integer.valueOf(esth.setScale(0,BigDecimal.ROUND_DOWN).toString()));
        // Status and the YES/NO flags are stored as the selected item's text.
        seq.setSpecialProcess( specialProcessCombo.getSelectedItem().toString());
        seq.setStatus( statusCombo.getSelectedItem().toString());
        seq.setWorkCenterId(txtWorkCenter.getText());
        seq.setToolNumber(txtToolMaster.getText());

        // Dates are copied as the pickers hold them, with no check on their order.
        seq.setStartDate(txtStartDate.getDate());
        seq.setEndDate(txtEndDate.getDate());
        //外包流程设置
        seq.setOutSourcing(outSourcingCombo.getSelectedItem().toString());
        return true;
    }



}
