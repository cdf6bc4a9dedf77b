/*
 * Modal dialog that adds a part category (a big code plus a small code, with a name) or edits an
 * existing category's name. init picks the mode from the node it is given. With no node, both
 * codes are entered. With a node flagged BigCatagory, a small code is added under that fixed big
 * code. Any other node allows only the name to be edited. On OK, addOrUpdate validates the input
 * and calls the server. Only when that succeeds does it dispose the dialog and refresh the parent
 * PartCatagoryUI.
 */
package bb.gui.eng.part.catagory;

import bb.common.PartCatagoryPK;
import bb.common.PartCatagoryVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.AddPartPane;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.CancelButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.OKWithoutCloseButton;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class PartCatagoryAddEditDialog extends JDialog {
    /**
     * Both code fields are made editable and white only in the add modes that let the user type
     * that code.
     */
    private JTextField txtBigCatagory = new DisplayTextField();

    private JTextField txtSmallCatagory = new DisplayTextField();

    private JTextArea txtName = new JTextArea();

    private JPanel mainPane = new JPanel(new BorderLayout());

    private JPanel contentPane = new JPanel(new TableLayout(5, 5));

    private JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0,
            0));

    private OKWithoutCloseButton btnOK = new OKWithoutCloseButton();

    private CancelButton btnCancel = new CancelButton();

    private PartCatagoryUI parent;

    private BB2Node node = null;

    /**
     * Starts as add mode. When a node is given, init overwrites it with that node's BigCatagory
     * flag.
     */
    private boolean add = true;

    public PartCatagoryAddEditDialog(PartCatagoryUI parent) {
        super(ClientUtil.getWindowForComponent(parent));
        this.parent = parent;
        setModal(true);
        init();
    }

    public PartCatagoryAddEditDialog(PartCatagoryUI parent, BB2Node node) {
        super(ClientUtil.getWindowForComponent(parent));
        this.parent = parent;
        this.node = node;
        setModal(true);
        init();
    }

    private void init() {
        setLayout(new BorderLayout());
        setSize(250, 200);

        if (node != null) {
            // PartCatagoryTreeTable sets this property to true only on big-code parent nodes.
            // Small-category nodes lack it, so b is null and the dialog enters edit mode.
            Boolean b = (Boolean) node.getClientProperty("BigCatagory");
            add = b != null && b.booleanValue();
            if (add) {
                setTitle(EngineeringUtil
                        .getString("PartCatagoryUI.AddSmallCatagory"));
                txtSmallCatagory.setEditable(true);
                txtSmallCatagory.setBackground(Color.white);
            } else
                setTitle(EngineeringUtil
                        .getString("PartCatagoryAddEditDialog.EditTitle"));
        } else {
            setTitle(EngineeringUtil
                    .getString("PartCatagoryUI.AddBigCatagory"));
            txtBigCatagory.setEditable(true);
            txtBigCatagory.setBackground(Color.white);
            txtSmallCatagory.setEditable(true);
            txtSmallCatagory.setBackground(Color.white);
        }

        add(mainPane);
        mainPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
        mainPane.add(contentPane);
        mainPane.add(buttonPane, BorderLayout.SOUTH);

        contentPane.add(new JLabel(EngineeringUtil
                .getString("PartCatagoryAddEditDialog.BigCatagory")), null);
        contentPane.add(txtBigCatagory, null);

        contentPane.add(new JLabel(EngineeringUtil
                .getString("PartCatagoryAddEditDialog.SmallCatagory")), null);
        contentPane.add(txtSmallCatagory, null);

        contentPane.add(new JLabel(EngineeringUtil
                .getString("PartCatagoryAddEditDialog.Name")), null);
        contentPane.add(new JScrollPane(txtName));
        txtName.setRows(4);
        txtName.setWrapStyleWord(true);
        txtName.setLineWrap(true);

        buttonPane.add(btnOK);
        buttonPane.add(btnCancel);

        // A big-code node's user object carries empty small-code and name values. So in add-small
        // mode only the big field starts filled.
        if (node != null) {
            PartCatagoryVO vo = (PartCatagoryVO) node.getUserObject();
            txtBigCatagory.setText(vo.getPk().getBigCatagory());
            txtSmallCatagory.setText(vo.getPk().getSmallCatagory());
            txtName.setText(vo.getName());
        }
        // The dialog closes only through dispose in addOrUpdate. A validation message or a server
        // exception leaves it open for another try.
        btnOK.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    addOrUpdate();
                } catch (ServerActionException se) {
                    ClientUtil.showException(se);
                }
            }
        });
        ClientUtil.setupEnterKey(mainPane, btnOK);
        ClientUtil.setupWindow(this);
    }

    private void addOrUpdate() throws ServerActionException {
        if (add) {
            // Trimming happens before the length check. For example, " ab " becomes "AB" and
            // counts as length 2.
            String bigCatagory = txtBigCatagory.getText().trim().toUpperCase(); //统一大写
            String smallCatagory = txtSmallCatagory.getText().trim().toUpperCase();
            
            // getCatagoryLength(true) gives the required big-code length and
            // getCatagoryLength(false) the small-code length. The match must be exact: with a
            // length of 2, both "A" and "ABC" are rejected.
            int length = PartCatagoryUI.getCatagoryLength(true);
            if (bigCatagory.length() != length) {
                CommonUI
                        .showMessage(
                                this,
                                EngineeringUtil
                                        .getString(
                                                "PartCatagoryAddEditDialog.BigCatagoryLengthshouldbe",
                                                length + ""));
                return;
            }

            length = PartCatagoryUI.getCatagoryLength(false);
            if (smallCatagory.length() != length) {
                CommonUI
                        .showMessage(
                                this,
                                EngineeringUtil
                                        .getString(
                                                "PartCatagoryAddEditDialog.SmallCatagoryLengthshouldbe",
                                                length + ""));
                return;
            }
            
            // The format check reads the raw field text, not the uppercased copy; trimming happens
            // there, and the length check above also counts trimmed characters.
            if(!checkFormat(txtBigCatagory))
            	return;
            
            if(!checkFormat(txtSmallCatagory))
            	return;

            PartCatagoryVO vo = new PartCatagoryVO();
            PartCatagoryPK pk = new PartCatagoryPK();
            pk.setBigCatagory(bigCatagory);
            pk.setSmallCatagory(smallCatagory);
            // The server lookup by primary key rejects an existing pair, and the message shows it
            // as BIG.SMALL, e.g. "AB.01".
            PartCatagoryVO oldVo = EngServerActionManager.getInstance()
                    .getPartCatagoryByPk(pk);
            if (oldVo != null) {
                CommonUI
                        .showMessage(
                                this,
                                EngineeringUtil
                                        .getString(
                                                "PartCatagoryAddEditDialog.Categoryalreadyexist",
                                                bigCatagory + "."
                                                        + smallCatagory));
                return;
            }
            vo.setPk(pk);
            vo.setName(txtName.getText());
            // Any ServerActionException from the add propagates to the OK listener. That skips
            // dispose and refresh, so the dialog stays open.
            EngServerActionManager.getInstance().addPartCatagory(vo);
        } else {
            // Edit mode changes the node's own VO in place. If the server rejects the update, the
            // old name is restored so the tree does not show an unsaved name, and the exception is
            // rethrown.
            PartCatagoryVO vo = (PartCatagoryVO) node.getUserObject();
            String oldName = vo.getName();
            vo.setName(txtName.getText());
            try {
                EngServerActionManager.getInstance().updatePartCatagory(vo);
            } catch (ServerActionException e) {
                vo.setName(oldName);
                throw e;
            }
        }
        // Reached only after a successful add or update, because every validation failure returns
        // earlier.
        dispose();
        parent.refresh();
    }
    
    /**
     * Accepts only letters, digits and the characters . - / ( ). Lowercase passes here because the
     * stored code is uppercased. The field also fails if AddPartPane.showAddPartWarning returns
     * false. On either failure, focus moves back to the rejected field.
     */
    private boolean checkFormat(JTextField txt)
    {
    	if (!txt.getText().trim().matches("[\\.A-Za-z0-9-/()]+")) {
			CommonUI
					.showMessage(
							this,
							EngineeringUtil
									.getString("PartCatagoryAddEditDialog.IllegalCategoryformat"));
			txt.requestFocus();
			return false;
		}
    	
    	if(!AddPartPane.showAddPartWarning(txt.getText().trim()))
		{
    		txt.requestFocus();
			return false;
		}
    	
    	return true;
    }
}
