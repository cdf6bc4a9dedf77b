/*
 * Shows and edits the inspection part of one operating-instructions record: its content,
 * standards, methods, result rows, resolve result, sign and output-file fields. setVO copies an
 * OperatingInstructionsVO into the widgets, and getVO writes them back; getVO returns false
 * without touching the record when required result rows are missing. init builds the layout for
 * the current editable flag, and setEditable rebuilds it in place while carrying the result rows
 * over to the new OperatingInstructionsResultTable. The record field vo is shared with that table,
 * whose Add action reads the record's number, so setVO must run before rows are added or getVO is
 * called. In read-only mode a sign button asks the server, after confirmation, to act on the
 * record's number, and then refreshes the owning OperatingInstructionsUI.
 */
package bb.gui.man.oi;

import bb.common.BizboxUserVO;
import bb.common.InspectionReportInspectMethodVO;
import bb.common.OperatingInstructionsInspectMethodItemVO;
import bb.common.OperatingInstructionsInspectStandardItemVO;
import bb.common.OperatingInstructionsInspectStandardVO;
import bb.common.OperatingInstructionsVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.oi.method.InspectMethodTable;
import bb.gui.man.oi.std.InspectStandardTable;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class OperatingInstructionsResultPane extends JPanel {

    private JTextArea txtInspectionContent = new JTextArea();
    private JTextArea txtInspectionResult = new JTextArea();
    private JTextArea txtResolveResult = new JTextArea();
    private DisplayTextField txtResolveResultSign = new DisplayTextField();
    private BB2UIButton btnResolveResultSign = new BB2UIButton(IconStore.APPROVE_ICON);
    /**
     * Read-only display of the output-file flag; its editable counterpart is the checkbox
     * txtEditInspectionOutputFile, and setVO fills both.
     */
    private BooleanTextField txtInspectionOutputFile = new BooleanTextField();
    private DisplayTextField txtInspectionOutputFileNumber = new DisplayTextField();
    /**
     * Read-only view of the standards, which setVO fills with their descriptions joined by ";\n";
     * in edit mode the InspectStandardTable below is shown instead.
     */
    private JTextArea txtOperatingInstructionsInspectStandardItems = new JTextArea();
    private JTextArea txtOperatingInstructionsInspectMethodItems = new JTextArea();
    /**
     * Kept as a field, so each init call puts this same scroll pane, holding the standard table,
     * back into the new layout.
     */
    private JScrollPane scrollPane=new JScrollPane();
    
    
    /**
     * These edit widgets are filled in both modes but shown only when editable; getVO reads the
     * output-file flag and the standard and method items from them whatever the mode.
     */
    private JCheckBox txtEditInspectionOutputFile = new JCheckBox();
    private InspectStandardTable txtEditOperatingInstructionsInspectStandardItems = new InspectStandardTable();
    private InspectMethodTable txtEditOperatingInstructionsInspectMethodItems = new InspectMethodTable();

    
    /**
     * Action given to setVO: getVO requires result rows when it is a FinishInspection, and
     * setVO(vo) sets it to null.
     */
    private OperatingInstructionAction action = null;

    /**
     * Package-private record being edited; OperatingInstructionsResultTable reads it through its
     * parent reference to key new rows.
     */
    OperatingInstructionsVO vo = null;
    private boolean editable = false;
    /**
     * Replaced by a new, empty table on every init call.
     */
    private OperatingInstructionsResultTable table = null;
    /**
     * Owner that is refreshed after a successful sign request; when it is null, no refresh
     * happens.
     */
    private OperatingInstructionsUI parent = null;

    /**
     * Builds the layout once for the given mode; no record is shown until setVO is called.
     */
    public OperatingInstructionsResultPane(boolean editable,
                                           OperatingInstructionsUI parent) {
        this.editable = editable;

         this.parent = parent;
        init();
    }


    private void init() {
        // Standard and method text areas are display-only in both modes, so they take a label's
        // background to look like static text.
        txtOperatingInstructionsInspectStandardItems.setBackground(new JLabel().
                                                                   getBackground());
        txtOperatingInstructionsInspectStandardItems.setEditable(false);
        txtOperatingInstructionsInspectMethodItems.setBackground(new JLabel().
                getBackground());
        txtOperatingInstructionsInspectMethodItems.setEditable(false);
        setLayout(new BorderLayout(5, 0));
        // setEditable runs init again on the same sign button, which keeps its first listener.
        boolean firstBuild = table == null;
        table = new OperatingInstructionsResultTable(editable, this);
        // The three free-text areas look like labels when read-only and are white when editable;
        // whether they accept input is set further down from the same flag.
        if (!editable) {
            txtInspectionContent.setBackground(new JLabel().getBackground());
            txtInspectionResult.setBackground(new JLabel().getBackground());
            txtResolveResult.setBackground(new JLabel().getBackground());

        } else {
            txtInspectionContent.setBackground(Color.WHITE);
            txtInspectionResult.setBackground(Color.WHITE);
            txtResolveResult.setBackground(Color.WHITE);

        }
        txtInspectionContent.setLineWrap(true);
        txtInspectionContent.setWrapStyleWord(true);
        txtInspectionContent.setRows(3);
        txtInspectionResult.setLineWrap(true);
        txtInspectionResult.setWrapStyleWord(true);
        txtInspectionResult.setRows(3);
        txtResolveResult.setLineWrap(true);
        txtResolveResult.setWrapStyleWord(true);
        txtResolveResult.setRows(3);
        
        txtOperatingInstructionsInspectStandardItems.setLineWrap(true);
        txtOperatingInstructionsInspectStandardItems.setWrapStyleWord(true);
        txtOperatingInstructionsInspectStandardItems.setRows(3);
        txtOperatingInstructionsInspectMethodItems.setLineWrap(true);
        txtOperatingInstructionsInspectMethodItems.setWrapStyleWord(true);
        txtOperatingInstructionsInspectMethodItems.setRows(3);
        // Top grid with three columns and five rows: labels; content, standards and methods;
        // result labels; result table with resolve result; then the file row and the sign row.
        JPanel topPane = new JPanel(new TableLayoutEx(new double[] {
                                    -1, -1, -1}, new double[] {
                                    -2, -2, -2, -2, -2}, 5, 0));

        JPanel bottomPane = new JPanel(new TableLayoutEx(new double[] {
                                       -2, -1, -2, -1}, new double[] {
                                       -2}, 5, 0));
        add(topPane, BorderLayout.NORTH);
        topPane.add(new JLabel(ManufacturingUtil.getString(
                "OperatingInstructionsResultPane.InspectionContent")), "0,0");
        topPane.add(new JLabel(ManufacturingUtil.getString(
                "OperatingInstructionsResultPane.InspectStandard")), "1,0");
        topPane.add(new JLabel(ManufacturingUtil.getString(
                "OperatingInstructionsResultPane.InspectMethod")), "2,0");

        topPane.add(new JScrollPane(txtInspectionContent), "0,1");
       
        
        // In edit mode the standards and methods appear as tables in 200×80 scroll panes, and the
        // method table's pane is itself wrapped in another scroll pane; read-only mode shows the
        // joined descriptions instead.
        if(editable)
        {
            scrollPane.setPreferredSize(new Dimension(200, 80));
            scrollPane.getViewport().add(txtEditOperatingInstructionsInspectStandardItems);

            topPane.add(scrollPane, "1,1");
            JScrollPane jsp=new JScrollPane();
            jsp.setPreferredSize(new Dimension(200, 80));
            jsp.getViewport().add(txtEditOperatingInstructionsInspectMethodItems);
            topPane.add(new JScrollPane(jsp), "2,1");
            
        }
        else
        {
            topPane.add(new JScrollPane(txtOperatingInstructionsInspectStandardItems), "1,1");
            topPane.add(new JScrollPane(txtOperatingInstructionsInspectMethodItems), "2,1");
        }
        topPane.add(new JLabel(ManufacturingUtil.getString(
                "OperatingInstructionsResultPane.InspectionResult")),
                    "0,2,1,2");
        topPane.add(new JLabel(ManufacturingUtil.getString(
                "OperatingInstructionsResultPane.ResolveResult")), "2,2");
        // The result table's panel is given a preferred height of 100 here; its inner scroll pane
        // separately reports a preferred height of 70.
        ClientUtil.setPreferredHeight(table.getTablePane(), 100);
        topPane.add(table.getTablePane(), "0,3,1,3");
        topPane.add(new JScrollPane(txtResolveResult), "2,3");
        JPanel resolveResultSignPane = new JPanel(new BorderLayout());
        resolveResultSignPane.add(new JLabel(ManufacturingUtil.getString(
                "OperatingInstructionsResultPane.ResolveResultSign")),
                                  BorderLayout.WEST);
        resolveResultSignPane.add(txtResolveResultSign);
        // The sign button appears only in read-only mode; setVO also hides it unless the record's
        // status is REQUESTINSPECTION.
        if (!editable)
            resolveResultSignPane.add(btnResolveResultSign, BorderLayout.EAST);

        bottomPane.add(new JLabel(ManufacturingUtil.getString(
                "OperatingInstructionsResultPane.InspectionOutputFile")),
                       "0,0");
        // The output-file flag is a checkbox when editable and a BooleanTextField when read-only.
        if (editable)
            bottomPane.add(txtEditInspectionOutputFile, "1,0");
        else
            bottomPane.add(txtInspectionOutputFile, "1,0");
        bottomPane.add(new JLabel(ManufacturingUtil.getString(
                "OperatingInstructionsResultPane.InspectionOutputFileNumber")),
                       "2,0");
        bottomPane.add(txtInspectionOutputFileNumber, "3,0");
        topPane.add(bottomPane, "0,4,1,4");
        topPane.add(resolveResultSignPane, "2,4");

        // The sign text and the output-file number are shown in both modes but accept input only
        // in edit mode.
        txtInspectionContent.setEditable(editable);
        txtInspectionResult.setEditable(editable);
        txtResolveResult.setEditable(editable);
        txtResolveResultSign.setEditable(editable);
        txtInspectionOutputFileNumber.setEditable(editable);

        if (firstBuild) {
            btnResolveResultSign.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    signResolveResult();
                }
            });
        }

    }

    /**
     * Handles the sign button. It looks up the current user, stops with a message if
     * OperatingInstructionsUI.containsUser finds that user name in the sign text, and otherwise
     * asks for a yes/no confirmation; an error while fetching the user is shown and ends the
     * action.
     */
    private void signResolveResult() {
        BizboxUserVO userVO = null;
        try {
            userVO = SecurityServerActionManager.getInstance().getUserBySelf();
        } catch (ServerActionException se) {
            ClientUtil.showException(se);
            return;
        }

        if (OperatingInstructionsUI.containsUser(txtResolveResultSign.getText(),
                userVO.
                getUserName())) {
            CommonUI.showMessage(this,
                                 ManufacturingUtil.getString(
                                         "OperatingInstructionsUI.Youhavesigned"));
            return;
        }
        if (CommonUI.showWarningConfirm(ClientUtil.getWindowForComponent(this),
                                        ManufacturingUtil.getString(
                                                "SignPane.SureSign"),
                                        JOptionPane.YES_NO_OPTION)
            == JOptionPane.YES_OPTION) {
            // With no record loaded there is no number to send, so a confirmed click does nothing;
            // errors from the sign request are shown, and the owner is then not refreshed.
            if (!ClientUtil.isNullObject(vo)) {
                try {
                    ManServerActionManager.getInstance().reverseResultSign(vo.
                            getOperatingInstructionsNumber());
                    if (parent != null)
                        parent.refresh();
                } catch (Exception e) {
                    ClientUtil.showException(this, e);
                }
            }
        }
        return;

    }


    /**
     * Shows a record with no action, so getVO's FinishInspection rule cannot apply.
     */
    public void setVO(OperatingInstructionsVO vo) {
        setVO(vo,null);
    }
    /**
     * Fills the widgets of both modes from the record, so switching modes with setEditable needs
     * no reload; vo and its status must be non-null.
     */
    public void setVO(OperatingInstructionsVO vo,OperatingInstructionAction action) {
        this.vo= vo;
        this.action=action;
        txtInspectionContent.setText(vo.getInspectionContent());
        txtInspectionResult.setText(vo.getInspectionResult());
        txtResolveResult.setText(vo.getResolveResult());
        txtResolveResultSign.setText(vo.getResolveResultSign());
        txtEditInspectionOutputFile.setSelected(vo.isInspectionOutputFile());
        txtInspectionOutputFile.setValue(vo.isInspectionOutputFile());
        txtInspectionOutputFileNumber.setText(vo.getInspectionOutputFileNumber());
        txtEditOperatingInstructionsInspectStandardItems.initOperatingInstructionTable(vo.getOperatingInstructionsNumber(),
        vo.getOperatingInstructionsInspectStandardItems());
        txtEditOperatingInstructionsInspectMethodItems.initOITable(vo.getOperatingInstructionsNumber(),
        vo.getOperatingInstructionsInspectMethodItems());
        
        // Joins the standard descriptions with ";\n" between them, in the set's iteration order,
        // skipping items whose standard is null; for descriptions A and B the area shows "A;\nB".
        if (vo.getOperatingInstructionsInspectStandardItems() != null) 
        {
            OperatingInstructionsInspectStandardVO stdVO=null;
            String result="";
           Iterator<OperatingInstructionsInspectStandardItemVO> it=vo.getOperatingInstructionsInspectStandardItems().iterator();
          
        
               while(it.hasNext())
               {
                  stdVO = it.next().getOperatingInstructionsInspectStandard();
                   if(stdVO==null)
                      continue;
                result+=stdVO.getDescription();
                 if(it.hasNext())
                    result+=";\n";
               }
                
               txtOperatingInstructionsInspectStandardItems.setText(result);


        }
        // Method descriptions are joined the same way.
        if (vo.getOperatingInstructionsInspectMethodItems() != null) 
        {
          String result = "";
            Set<OperatingInstructionsInspectMethodItemVO> operatingInstructionsInspectMethodItems=vo.getOperatingInstructionsInspectMethodItems();
            InspectionReportInspectMethodVO methodVO=null;
           Iterator<OperatingInstructionsInspectMethodItemVO> it = operatingInstructionsInspectMethodItems.iterator();
          
           while (it.hasNext()) 
           {
               methodVO=it.next().getOperatingInstructionsInspectMethod();
                if(methodVO==null)
                   continue;
               result += methodVO.getDescription();
            if (it.hasNext()) 
                result += ";\n";
           }
            

          txtOperatingInstructionsInspectMethodItems.setText(result); 
        }
        // Result rows go to the table built by the latest init call.
        table.installTableData(vo.getOperatingInstructionsInspectResultItems());
         // Visible only when the status matches REQUESTINSPECTION exactly, case included, whereas
         // getVO compares the same word ignoring case.
         btnResolveResultSign.setVisible(vo.getStatus().equals("REQUESTINSPECTION"));
    }

    /**
     * Calls init() again on the same fields, in place of the components of the earlier call; the
     * result rows move to the table that init builds.
     */
    public void setEditable(boolean setEditable) {
        editable = setEditable;
        // The rows must be read out before init runs, because init replaces table with a new,
        // empty one.
        Object rows = table.getAllObject();
        // Clears the components of the earlier build so that init adds its panes to an empty
        // panel; field values such as the text areas' text are kept.
        removeAll();
        init();
        table.installTableData(rows);
    }

    /**
     * Writes the widgets back into the record set by setVO and returns true; returns false and
     * leaves the record unchanged when result rows are required but missing.
     */
    public boolean getVO() {
        // Trimming first means the texts copied below are the trimmed values.
        ClientUtil.trimWindowTextFields(this);
        // Result rows are required when editing a record whose status is REQUESTINSPECTION in any
        // letter case, or whenever the action is FinishInspection, even in read-only mode.
        if ((editable&&"REQUESTINSPECTION".equalsIgnoreCase(vo.getStatus()))||action instanceof OperatingInstructionAction.FinishInspection) {
            if (ClientUtil.isNullObject(table.getAllObject())) {
                CommonUI.
                        showMessage(this,
                                    BB2Translator.getGeneralString(
                                            "CommonUI.Required",
                                            StringUtil.removeLastColon(ManufacturingUtil.getString("OperatingInstructionsResultPane.InspectionResult"))));
                return false;
            }
        }
        // From here every field is copied, and the output-file flag and the standard and method
        // items come from the edit widgets that setVO loaded from the same record.
        vo.setOperatingInstructionsInspectResultItems(table.getAllObject());
        vo.setInspectionContent(txtInspectionContent.getText());
        vo.setResolveResult(txtResolveResult.getText());
        vo.setResolveResultSign(txtResolveResultSign.getText());
        vo.setInspectionOutputFileNumber(txtInspectionOutputFileNumber.getText());
        vo.setInspectionOutputFile(txtEditInspectionOutputFile.isSelected());
        vo.setOperatingInstructionsInspectStandardItems(txtEditOperatingInstructionsInspectStandardItems.
                getOperatingInstructionResult());
        vo.setOperatingInstructionsInspectMethodItems(txtEditOperatingInstructionsInspectMethodItems.getOIResult());
        vo.setInspectionResult(txtInspectionResult.getText());
        return true;
    }

}
