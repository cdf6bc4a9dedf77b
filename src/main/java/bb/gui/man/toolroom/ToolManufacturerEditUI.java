/*
 * Modal dialog that adds a manufacturer row to, or edits the selected row of, a
 * ToolManufacturerTable for the table's current tool. Each change to the manufacturer ID text runs
 * changeID, which asks the server for that manufacturer's data, fills the form and enables OK.
 * Pressing OK runs addOrEdit, which checks the ID and copies the form into a ToolManufacturerVO
 * held by a BB2Node in the table's data box. The dialog closes only when addOrEdit returns true.
 * In edit mode, initData fills the form from the selected row after the widgets and listeners
 * exist.
 */
package bb.gui.man.toolroom;

import bb.common.PartManufacturerPK;
import bb.common.ToolManufacturerVO;
import bb.common.ToolVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * ToolVO -->Manufacturer Edit UI
 */
public class ToolManufacturerEditUI extends JDialog {

    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose,cancel");

    BorderLayout topLayout = new BorderLayout();

    JPanel centerPane = new JPanel();

    TableLayout centerLayout = new TableLayout(3, 3, true);

    JLabel lbManufID = new JLabel();

    AddressBrowserPickPane txtID = new AddressBrowserPickPane(false, true);

    JLabel lbName = new JLabel();

    JTextField txtName = new JTextField();

    JLabel lbMpn = new JLabel();

    JTextField txtMpn = new JTextField();

    JLabel lbQ = new JLabel();

    JTextField txtQ = new JTextField();

    JTextField txtR = new JTextField();

    JLabel lbR = new JLabel();

    JTextArea txtRemark = new JTextArea();

    JLabel lbRemark = new JLabel();

    JLabel lbS = new JLabel();

    JLabel lbP = new JLabel();

    JCheckBox rbP = new JCheckBox();

    JCheckBox rbS = new JCheckBox();

    /**
     * Source of the tool VO, the selected row, the row list and the next item number; it is also
     * where rows are added.
     */
    private ToolManufacturerTable table = null;

    /**
     * True to append a new row, false to change the table's selected row.
     */
    private boolean isAdd = false;

    /**
     * Tool whose manufacturers are edited, read from the table once in the constructor; changeID
     * skips the server lookup when it is null.
     */
    private ToolVO vo = null;

    JScrollPane jScrollPane1 = new JScrollPane();

    public ToolManufacturerEditUI(Window owner, String title, ToolManufacturerTable table, boolean isAdd) {
        super(owner, title);
        setModal(true);
        this.table = table;
        this.isAdd = isAdd;
        this.vo = table.getToolVO();
        try {
            init();
            pack();
            // Overrides the size that pack just computed, so the dialog always opens at 500 by
            // 360.
            setSize(500, 360);
            ClientUtil.setupWindow(this);
            // Runs after init so that setting the ID text in edit mode fires the document
            // listener: changeID then reloads the name from the server and enables OK.
            initData();
        } catch (Exception exception) {
            ClientUtil.showException(exception);
        }
    }

    private void init() {
        // In add mode OK stays disabled until changeID accepts a non-empty ID; in edit mode it
        // starts enabled.
        buttonPane.getOkButton().setEnabled(!isAdd);
        // Cancel is the default button, so pressing Enter dismisses the dialog instead of
        // committing.
        this.getRootPane().setDefaultButton(buttonPane.getCancelButton());
        this.setLocationRelativeTo(this.getOwner());
        centerPane.setLayout(centerLayout);
        lbManufID.setText(ManufacturingUtil.getString("ToolManufacturerEditUI.MfrID"));
        txtName.setEditable(false);
        lbMpn.setText(ManufacturingUtil.getString("ToolManufacturerEditUI.MPN"));
        lbQ.setText(ManufacturingUtil.getString("ToolManufacturerEditUI.Q"));
        lbR.setText(ManufacturingUtil.getString("ToolManufacturerEditUI.R"));
        txtRemark.setLineWrap(true);
        txtRemark.setWrapStyleWord(true);
        lbRemark.setText(ManufacturingUtil.getString("ToolManufacturerEditUI.Remark"));
        lbS.setText(ManufacturingUtil.getString("ToolManufacturerEditUI.S"));
        lbP.setText(ManufacturingUtil.getString("ToolManufacturerEditUI.P"));
        rbP.setBorder(BorderFactory.createEmptyBorder(3, 0, 3, 0));
        rbS.setBorder(BorderFactory.createEmptyBorder(3, 0, 3, 0));
        lbName.setText(ManufacturingUtil.getString("ToolManufacturerEditUI.MfrName"));
        centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        centerPane.add(lbManufID);
        centerPane.add(txtID);
        this.add(buttonPane, BorderLayout.SOUTH);
        this.add(centerPane, BorderLayout.CENTER);
        centerPane.add(lbName);
        centerPane.add(txtName);
        centerPane.add(lbMpn);
        centerPane.add(txtMpn);
        centerPane.add(lbQ);
        centerPane.add(txtQ);
        centerPane.add(lbR);
        centerPane.add(txtR);
        centerPane.add(lbP);
        centerPane.add(rbP);
        centerPane.add(lbS);
        centerPane.add(rbS);
        centerPane.add(lbRemark);
        centerPane.add(jScrollPane1, null);
        jScrollPane1.getViewport().add(txtRemark, null);
        buttonPane.getOkButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                if (addOrEdit())
                    ToolManufacturerEditUI.this.dispose();
            }
        });
        // Every insert, removal or attribute change in the ID text, each keystroke included,
        // triggers a fresh server lookup.
        txtID.getTextField().getDocument().addDocumentListener(new DocumentListener() {

            public void changedUpdate(DocumentEvent e) {
                changeID();
            }

            public void insertUpdate(DocumentEvent e) {
                changeID();
            }

            public void removeUpdate(DocumentEvent e) {
                changeID();
            }
        });
    }

    /**
     * Looks up the typed ID for this tool and refreshes the form. An empty ID clears the name and
     * disables OK. An unknown ID shows a message, refocuses the field and leaves OK as it was. A
     * known ID enables OK. In add mode a known ID also loads all server defaults and clears both
     * preferred flags; in edit mode only the name is replaced, which keeps the user's other
     * values.
     */
    private void changeID() {
        String id = txtID.getText();
        if ("".equals(id)) {
            txtName.setText("");
            buttonPane.getOkButton().setEnabled(false);
            return;
        }
        try {
            if (vo != null) {
                ToolManufacturerVO manuf = ManServerActionManager.getInstance()
                        .InitToolManufacturerVoByAddressId(vo.getPk(), id);
                if (manuf == null || manuf.getPk() == null) {
                    CommonUI.showMessage(this,
                            ManufacturingUtil.getString("ToolManufacturerEditUI.MfrNotExist", id));
                    txtID.requestFocus();
                    return;
                }
                if (isAdd) {
                    txtName.setText(manuf.getManufacturerName());
                    txtMpn.setText(manuf.getManufacturerPartNumber());
                    txtQ.setText(manuf.getQualityCode());
                    txtR.setText(manuf.getRatingCode());
                    rbP.setSelected(false);
                    rbS.setSelected(false);

                    txtRemark.setText(manuf.getRemarks());
                } else {
                    txtName.setText(manuf.getManufacturerName());
                }
            }

            // Document listeners run on whatever thread changed the text, so the button change is
            // moved onto the Swing event thread when needed.
            if (SwingUtilities.isEventDispatchThread()) {
                buttonPane.getOkButton().setEnabled(true);
            } else {
                SwingUtilities.invokeLater(new Runnable() {

                    public void run() {
                        buttonPane.getOkButton().setEnabled(true);
                    }
                });
            }
        } catch (ServerActionException se) {
            ClientUtil.showException(se);
        }
    }

    /**
     * Builds or updates the row's value object; returns false, leaving the dialog open, when the
     * ID is empty, unknown on the server, or already held by another row of the table.
     */
    private boolean addOrEdit() {
        // Shadows the field vo; in this method this.vo is the tool and vo is the manufacturer row.
        ToolManufacturerVO vo = null;
        if (isAdd) {
            vo = new ToolManufacturerVO();
            // A new row's key takes the tool's part number and type plus the table's next free
            // item number, e.g. 3 when the existing items are 1 and 2.
            PartManufacturerPK pk = new PartManufacturerPK(this.vo.getPk().getPartNumber(), this.vo.getPk().getPartType(),
                    table.getNewManufacturerItemNumber());
            pk.setPartNumber(this.vo.getPk().getPartNumber());
            vo.setPk(pk);
        } else {
            // Edit mode changes the selected row's object in place.
            vo = (ToolManufacturerVO)((BB2Node)(table.getDataBox().getSelectionModel().lastElement())).getUserObject();
        }

        String id = txtID.getText();
        if (ClientUtil.isNullObject(id)) {
            CommonUI.showMessage(this, ManufacturingUtil.getString("ToolManufacturerEditUI.PleaseInputMFRIDfirst"));
            return false;
        }
        boolean manExist = false;
        try {
            // If the server call fails, the exception is shown and manExist stays false, so the
            // "does not exist" message also appears and OK fails.
            manExist = AddressServerActionManager.getInstance().isManufacturerIdExist(id);
        } catch (ServerActionException e1) {
            ClientUtil.showException(e1);
        }
        if (!manExist) {
            CommonUI.showMessage(this, ManufacturingUtil.getString("ToolManufacturerEditUI.MfrIDisnotexist"));
            return false;
        }
        // Another row may not hold the same ID; in edit mode the row being edited is skipped.
        for (Iterator it = table.getAllObject().iterator(); it.hasNext();) {
            ToolManufacturerVO o = (ToolManufacturerVO)it.next();
            // The reference check excludes only the edited row itself. In add mode vo is a new
            // object, so every existing row is compared.
            if (o != vo && o.getManufacturerId().equals(id)) {
                CommonUI.showMessage(this, ManufacturingUtil.getString("ToolManufacturerEditUI.MfrHasExisted",
                        id));
                return false;
            }
        }

        // Fields are written only after all checks pass, so a rejected OK leaves the edited row
        // unchanged.
        vo.setManufacturerId(id);
        vo.setManufacturerName(txtName.getText());
        vo.setManufacturerPartNumber(txtMpn.getText());
        vo.setRatingCode(txtR.getText());
        vo.setQualityCode(txtQ.getText());
        vo.setPreferredPo(rbP.isSelected());
        vo.setPreferredSo(rbS.isSelected());
        vo.setRemarks(txtRemark.getText());
        if (isAdd) {
            BB2Node node = new BB2Node();
            node.setUserObject(vo);
            table.getDataBox().addElement(node);
        } else {
            // Uses the same selected node as above. Setting its user object again and calling
            // updateUI redraws the row with the new values.
            BB2Node node = (BB2Node)(table.getDataBox().getSelectionModel().lastElement());
            node.setUserObject(vo);
            node.updateUI();
        }
        return true;
    }

    /**
     * Fills every field from the table's selected row in edit mode; add mode leaves the form
     * blank. Setting the ID text fires changeID.
     */
    public void initData() {
        if (!isAdd) {
            ToolManufacturerVO vo = (ToolManufacturerVO)table.getSelectedObject();
            txtID.setText(vo.getManufacturerId());
            txtName.setText(vo.getManufacturerName());
            txtMpn.setText(vo.getManufacturerPartNumber());
            txtQ.setText(vo.getQualityCode());
            txtR.setText(vo.getRatingCode());
            rbP.setSelected(vo.isPreferredPo());
            rbS.setSelected(vo.isPreferredSo());
            txtRemark.setText(vo.getRemarks());
        }
    }
}
