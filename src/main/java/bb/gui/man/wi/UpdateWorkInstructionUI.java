/*
 * Presents a tab for editing an existing work instruction: a general pane on top, one
 * UpdateWorkInstructionSequencePane per sequence stacked in a scrolling gray panel, and an add
 * pane below. setUIData must run first; it keeps the VO and its sequence set and builds the
 * sequence panes from it. Pressing OK validates every sequence pane and then the general pane, and
 * writes the fields back into the VO. It then sends the VO to the server on a background thread
 * and, on success, opens a WorkInstructionUI for the reloaded record and disposes this tab. The
 * isOKButton flag links this OK path to the tab close listener.
 */
package bb.gui.man.wi;

import bb.common.PartPK;
import bb.common.WorkInstructionPK;
import bb.common.WorkInstructionSequenceVO;
import bb.common.WorkInstructionVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.base.ClientUI;
import bb.gui.main.MainTabCloseAdapter;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.man.workcenter.WorkCenterActionManager;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.VerticalLayout;
import bb.gui.swing.WaitingUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Tab for updating a work instruction.
 */
public class UpdateWorkInstructionUI extends ClientUI {

    BorderLayout layout = new BorderLayout();
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose,close");
    JPanel mainPane = new JPanel();
    BorderLayout mainPaneLayout = new BorderLayout();
    UpdateWorkInstructionUIGeneralPane generalPane = new UpdateWorkInstructionUIGeneralPane();
    JScrollPane centerScroll = new JScrollPane();
    /**
     * Kept outside pane, so the loops in saveEdit and doUpdate, which cast every child of pane to
     * UpdateWorkInstructionSequencePane, never meet it.
     */
    JPanel addPane = new AddSequencePane(this);
    /**
     * Holds only the sequence panes, stacked vertically with 5 pixel gaps; its child count is the
     * number of sequences doUpdate validates.
     */
    JPanel pane = new JPanel();
    VerticalLayout paneLayout = new VerticalLayout(5);

    /**
     * Set by setUIData; while it is null, doUpdate returns at once and clears isOKButton.
     */
    private WorkInstructionVO vo = null;
    /**
     * Replaced by setSequencesData with the VO's own set, not a copy; doUpdate copies it into a
     * new HashSet before handing it back to the VO.
     */
    private Set sequences = new TreeSet();

    /**
     * Placeholder with a null parent; saveEdit and doUpdate overwrite it as their loop cursor, so
     * after a validation failure it refers to the failing sequence pane.
     */
    UpdateWorkInstructionSequencePane seqPane = new UpdateWorkInstructionSequencePane(null);
    /**
     * True from the moment OK is pressed until a check or the server call fails; while it is true,
     * the tab close listener lets the tab close without confirmation and resets it.
     */
    boolean isOKButton = false;

    /**
    *  Constructor
    */
    public UpdateWorkInstructionUI() {
        init();
        ClientUtil.setupWindow(this);
        ClientUtil.setUpdateHighlightBorder(this);
    }

    /**
    * Builds the layout of the tab.
    */
    private void init() {

        // General
        setLayout(layout);
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        mainPane.setLayout(mainPaneLayout);
        mainPaneLayout.setVgap(5);

        pane.setLayout(paneLayout);
        pane.setBackground(Color.gray);
        pane.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));

        add(buttonPane, BorderLayout.SOUTH);
        add(mainPane, BorderLayout.CENTER);

        mainPane.add(generalPane, BorderLayout.NORTH);
        mainPane.add(centerScroll, BorderLayout.CENTER);

        centerScroll.getViewport().add(pane, null);
        mainPane.add(addPane, BorderLayout.SOUTH);

        centerScroll.getVerticalScrollBar().setUnitIncrement(10);
        // The flag is raised before doUpdate so that a close following a successful update is not
        // interrupted by the discard warning.
        buttonPane.getOkButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                isOKButton = true;
                doUpdate();
            }
        });

        // After save data, close tab
        addTabCloseListener(new MainTabCloseAdapter() {
            // Returning false keeps the tab open; without the flag, the user must choose OK in the
            // warning dialog, and any other answer keeps the tab.
            public boolean tabClosing() {
                if (isOKButton) { // after clicking ok button
                    isOKButton = false;
                    return true;
                } else {
                    if (CommonUI.showWarningConfirm(UpdateWorkInstructionUI.this,
                            ManufacturingUtil.getString("UpdateWorkInstructionUI.BeforeCancelMessage")
                            , JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }
        });

    }

    /**
    * Save edit sequences, only save it to vo, doesn't update the vo to database.
    * The method doUpdate() will update the vo to database.
    *
    */
    public void saveEdit() {
        // Writes each sequence pane's fields into its sequence data; every child of pane is cast,
        // so pane must hold nothing else.
        for (int i = 0; i < pane.getComponentCount(); i++) {
            seqPane = (UpdateWorkInstructionSequencePane) pane.getComponent(i);
            seqPane.setVOProperties();
        }
    }

    /**
    * Update the work instruction.
    */
    public void doUpdate() {

        // No VO has been loaded yet, so there is nothing to save.
        if (vo == null) {
            isOKButton = false;
            return;
        }

        int count = pane.getComponentCount();
        // Check has sequences or not
        if (count == 0) {
            ClientUtil.showMessage(this, ManufacturingUtil.getString("UpdateWorkInstructionSequencePane.workinstructionrequired"));
            isOKButton = false;
            return;
        } else {
            // Check all sequences data
            for (int i = 0; i < count; i++) {
                seqPane = (UpdateWorkInstructionSequencePane) pane.getComponent(i);
                // Each of the six time fields must hold an integer; the first failing field ends
                // the whole update with isOKButton cleared, so later sequences are not checked.
                if (!ClientUtil.isInteger(ManufacturingUtil.getString("UpdateWorkInstructionSequencePane.EstimatedSetUpHours", seqPane.getSeq()), seqPane.txtEstSetUp, this)) {
                    isOKButton = false;
                    return;
                }
                if (!ClientUtil.isInteger(ManufacturingUtil.getString("UpdateWorkInstructionSequencePane.EstimatedSetUpHours", seqPane.getSeq()), seqPane.txtEstSetUpM, this)) {
                    isOKButton = false;
                    return;
                }
                if (!ClientUtil.isInteger(ManufacturingUtil.getString("UpdateWorkInstructionSequencePane.EstimatedSetUpHours", seqPane.getSeq()), seqPane.txtEstSetUpS, this)) {
                    isOKButton = false;
                    return;
                }
                if (!ClientUtil.isInteger(ManufacturingUtil.getString("UpdateWorkInstructionSequencePane.EstimatedHours", seqPane.getSeq()), seqPane.txtEstHours, null)) {
                    isOKButton = false;
                    return;
                }
                if (!ClientUtil.isInteger(ManufacturingUtil.getString("UpdateWorkInstructionSequencePane.EstimatedHours", seqPane.getSeq()), seqPane.txtEstHoursM, this)) {
                    isOKButton = false;
                    return;
                }
                if (!ClientUtil.isInteger(ManufacturingUtil.getString("UpdateWorkInstructionSequencePane.EstimatedHours", seqPane.getSeq()), seqPane.txtEstHoursS, this)) {
                    isOKButton = false;
                    return;
                }
                // Tool entries are comma separated and each must exist as a tool; the first
                // unknown one is reported with its sequence, number and type, and the field is
                // scrolled into view, selected and focused.
                if (!ClientUtil.isNullObject(seqPane.txtToolMaster.getText().trim())){//check tool part number data for updating
                    String s=seqPane.txtToolMaster.getTextField().getText().trim();
                    String[] tool= s.split(",");
                    for(String t:tool){
                        PartPK partPk=null;
                        String[] pk;
                        // "[number;type]" or a plain part number, which defaults to type P/A
                        if (t.startsWith("[")&&t.endsWith("]")){
                            t=t.substring(1,t.length()-1);
                            pk=t.split(";");
                            // Example: "[AB12;T]" gives number AB12 with type T, while "[AB12]" or
                            // "[AB12;T;X]" does not split into two parts, so the whole inner text
                            // becomes the number with type P/A.
                            if (pk.length==2){
                                partPk=new PartPK(pk[0],pk[1]);
                            }else{
                                partPk=new PartPK(t,"P/A");
                            }
                        }else{
                            partPk=new PartPK(t,"P/A");
                        }
                        if (!ToolActionManager.isToolExistent(partPk)){
                             CommonUI.showMessage(this,ManufacturingUtil.getString("UpdateWorkInstructionSequencePane.ToolNotExist",
                                    seqPane.getSeq(),partPk.getPartNumber(),partPk.getPartType()));
                                WindowUtil.setComponentVisableInScrollPane(seqPane.txtToolMaster.getTextField());
                                seqPane.txtToolMaster.getTextField().selectAll();
                                seqPane.txtToolMaster.getTextField().requestFocus();
                                isOKButton = false;
                                return;
                        }
                    }
                }

                // Work center part
                if (!ClientUtil.isNullString(ManufacturingUtil.getString("UpdateWorkInstructionSequencePane.WorkCenter", seqPane.getSeq()), seqPane.txtWorkCenter.getTextField(), this)) {
                    // Check work center is it valid, exist or not
                    if (!WorkCenterActionManager.isWorkCenterExist(this, seqPane.txtWorkCenter.getTextField(), false)) {
                        // A filled work center that the lookup rejects is reported with its
                        // sequence and the trimmed code.
                        ClientUtil.showMessage(this,
                                ManufacturingUtil.getString("UpdateWorkInstructionSequencePane.workcenterdoesnotexist",
                                seqPane.getSeq(), seqPane.txtWorkCenter.getTextField().getText().trim()));
                        isOKButton=false;
                        return;
                    }
                } else {
                    // Empty work center: the field is selected, focused and scrolled into view so
                    // the user lands on it.
                    seqPane.txtWorkCenter.getTextField().selectAll();
                    seqPane.txtWorkCenter.getTextField().requestFocus();
                    WindowUtil.setComponentVisableInScrollPane(seqPane.txtWorkCenter.getTextField());
                    isOKButton=false;
                    return;
                }
            }
        }

        // General fields are validated only after every sequence has passed.
        if (!generalPane.checkData()) {
            isOKButton = false;
            return;
        }
        // Set general data to vo
        generalPane.setVOProperties(vo);
        // Save edit sequences
        saveEdit();
        // Runs after saveEdit, so the panes have written their fields first; the VO receives a new
        // HashSet holding the same elements as sequences.
        vo.setSequences(new HashSet(sequences));
        // Server calls run off the event dispatch thread, and every Swing change is posted back
        // with invokeLater.
        Thread thread = new Thread() {

            public void run() {

                // Show please wait dialog
                SwingUtilities.invokeLater(new Runnable() {

                    public void run() {
                        WaitingUI waitingUI = WaitingUI.getInstance();
                        waitingUI.setHeadTitle(ManufacturingUtil.getString("UpdateWorkInstructionUI.Updating"));
                        waitingUI.setVisible(true);
                    }
                });

                // Save to database
                try {
                    WorkInstructionPK pk = ManServerActionManager.getInstance().updateWorkInstruction(vo);
                    // The record is fetched again by the key the update returned, so the new tab
                    // shows what the server stored.
                    final WorkInstructionVO wi = ManServerActionManager.getInstance().getWorkInstructionByPk(pk);
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            WorkInstructionUI ui = new WorkInstructionUI();
                            ui.setVO(wi);
                            AbstractMainUI.getInstance().showTab(ui);
                            // Closes this editing tab after the replacement tab is shown;
                            // isOKButton is still true at this point.
                            dispose();
                        }
                    });
                } catch (ServerActionException se) {
                    // On failure the tab stays open with the entered data, and the flag is cleared
                    // so a later close asks for confirmation again.
                    isOKButton = false;
                    ClientUtil.showException(se);
                }

                // Hide please wait dialog
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        WaitingUI waitingUI = WaitingUI.getInstance();

                        waitingUI.setVisible(false);
                    }
                });
            }
        };
        thread.start();
    }

    /**
    * Load data to general fields.
    */
    public void setUIData(WorkInstructionVO vo) {

        // A null VO leaves the tab unchanged.
        if (vo == null) {
            return;
        }

        try {
            this.vo = vo;

            // For example, part AB12 of type P/A adds "AB12, PA = P/A]" after the localized
            // prefix.
            setTitle(ManufacturingUtil.getString("WorkInstructionAddPane.UpdateWorkInstructionPN") + vo.getPk().getPartNumber() + ", PA = " + vo.getPk().getPartType() + "]");
            generalPane.setUIData(vo);
            setSequencesData(vo);
        } catch (Exception e) {
            // Any exception while filling the panes is shown to the user rather than thrown to the
            // caller.
            ClientUtil.showException(this, e);
        }
    }

    /**
    * Load data to sequence fields.
    */
    public void setSequencesData(WorkInstructionVO vo) {

        if (vo == null) {
            return;
        }

        // The field keeps a reference to the VO's own set, which getSequences exposes and doUpdate
        // later copies.
        this.sequences = vo.getSequences();
        // Get work instruction sequences and display them.
        Set sequences = vo.getSequences();
        // A null set adds no panes, so doUpdate then rejects the tab as having no sequences.
        if (sequences != null) {
            Iterator it = sequences.iterator();
            while (it.hasNext()) {
                WorkInstructionSequenceVO seq = (WorkInstructionSequenceVO) it.next();
                UpdateWorkInstructionSequencePane seqItemPane = new UpdateWorkInstructionSequencePane(this);
                ClientUtil.setTextFieldBorderAndTextAreaAction(seqItemPane);
                // Tab 0 shows the sequence number in bold through HTML; panes are added in the
                // set's iteration order.
                seqItemPane.setTitleAt(0, "<html><b>" + seq.getPk().getSequenceNumber() + "</b></html>");
                seqItemPane.setSeq(seq.getPk().getSequenceNumber());
                seqItemPane.setUIData(seq);

                pane.add(seqItemPane, null);
            }
            // Repaints the panel after the new panes are added.
            pane.repaint();
        }
    }

    /**
    * Get work instruction vo.
    */
    public WorkInstructionVO getVO() {
        return vo;
    }

    /**
    * Get work instruction sequences.
    */
    public Set getSequences() {
        // Returns the live set, so changes made through it are what doUpdate copies into the VO.
        return sequences;
    }
}
