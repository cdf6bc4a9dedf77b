/*
 * Shows a manufacturer address's multilingual descriptions in a table, with a heading label above
 * and add, update and delete buttons below, as one UpdateStep. The constructor loads the vo's
 * multilingual descriptions into the table. Add and update both open
 * AddMfrAddressMultilingualItemUI in a new tab with this pane, flagged true for add and false for
 * update; delete removes the selected row from the table only. beforeLeave writes the whole table
 * list back to the vo. The pane also supplies a title, a description built from the vo's ID, and a
 * cancel confirmation.
 */
package bb.gui.addr.mfr;

import bb.common.ManufacturerAddressVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.addr.AddressUtil;
import bb.gui.base.ClientUI;
import bb.gui.i18n.BB2Translator;
import bb.gui.swing.AddButton;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class UWMfrAddressMultilingualTablePane extends JPanel implements
        UpdateStep {
    BorderLayout layout = new BorderLayout();
    /**
     * A plain JPanel with a BorderLayout, despite its name.
     */
    JPanel jTabbedPane1 = new JPanel();
    JPanel mainPane = new JPanel();
    BorderLayout mainPaneLayout = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    JPanel operationButtonPane = new JPanel();
    JButton btnAdd = new AddButton();
    JButton btnEdit = new BB2UIButton();
    JButton btnRemove = new DeleteButton();
    MfrAddressMultilingualTable table = new MfrAddressMultilingualTable();
    ManufacturerAddressVO vo = null;
    /**
     * Right-aligned with zero gaps, so the three buttons sit flush against each other at the right
     * edge.
     */
    FlowLayout flowLayout1 = new FlowLayout(FlowLayout.RIGHT, 0, 0);
    BorderLayout borderLayout1 = new BorderLayout();
    JLabel jLabel1 = new JLabel();

    public UWMfrAddressMultilingualTablePane(ManufacturerAddressVO vo) {
        init();
        this.vo = vo;
        if(vo != null)
            table.installTableData(vo.getMultiDescription());
    }

    private void init() {
        this.setLayout(layout);
        mainPane.setLayout(mainPaneLayout);
        operationButtonPane.setLayout(flowLayout1);
        // btnEdit is a generic BB2UIButton, so its update text, icon and 'E' mnemonic are all set
        // here.
        btnEdit
                .setText(BB2Translator
                        .getString("EditButton.Update"));
        btnEdit
                .setIcon(IconStore.UPDATE_ICON);
         btnEdit.setMnemonic('E');
        btnAdd.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                btnAdd_actionPerformed(e);
            }
        });
        btnEdit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnEdit_actionPerformed(e);
            }
        });
        
        btnRemove.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnRemove_actionPerformed(e);
            }
        });
        table.setUpdateButton(btnEdit);
        table.setDeleteButton(btnRemove);
        jTabbedPane1.setLayout(borderLayout1);
        jLabel1.setText(AddressUtil.getString("UWCVAddressMultilingualTablePane.MultilingualDescripition"));
        this.add(jTabbedPane1, BorderLayout.CENTER);
        jTabbedPane1.add(mainPane, BorderLayout.CENTER);
        mainPane.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(table, null);
        mainPane.add(operationButtonPane, BorderLayout.SOUTH);
        operationButtonPane.add(btnAdd, null);
        operationButtonPane.add(btnEdit, null);
        operationButtonPane.add(btnRemove, null);
        mainPane.add(jLabel1, BorderLayout.NORTH);
 
    }

    void btnAdd_actionPerformed(ActionEvent e) {
        // true selects add mode; update uses the same UI class with false.
        AddMfrAddressMultilingualItemUI itemUI = new AddMfrAddressMultilingualItemUI(this, true);
        AbstractMainUI.getInstance().showTab(itemUI);
    }

    void btnEdit_actionPerformed(ActionEvent e) {
        // getSelectedRow is negative when nothing is selected, and then the click does nothing.
        if(table.getSelectedRow() < 0)
            return;
        ClientUI  ui = new AddMfrAddressMultilingualItemUI(this, false);
        AbstractMainUI.getInstance().showTab(ui);
    }

    void btnRemove_actionPerformed(ActionEvent e) {
        // Only the table changes; the vo is updated on the next beforeLeave.
        table.deleteSelectedRow();
    }
    /* (non-Javadoc)
     * @see bb.gui.swing.UpdateStep#afterActive()
     */
    public void afterActive() {
        
    }

    public boolean beforeCancel() {
        // Cancelling goes ahead only on a YES answer; any other answer returns false.
        int answer = CommonUI.showCancelWarningMessage(this);
        return (answer == JOptionPane.YES_OPTION);
    }

    /* (non-Javadoc)
     * @see bb.gui.swing.UpdateStep#beforeFinish()
     */
    public boolean beforeFinish() {
        
        return true;
    }

    public String getDescription() {
        // Reads the vo's ID with no null check, so it expects this pane to have been built with a
        // non-null vo.
        return AddressUtil.getString("UWCVAddressMultilingualTablePane.Description", vo.getId());
    }

    public String getTitle() {
        return AddressUtil.getString("UWCVAddressMultilingualTablePane.Title");
    }

    /* (non-Javadoc)
     * @see bb.gui.swing.UpdateStep#doHelp()
     */
    public void doHelp() {
        
    }

    /* (non-Javadoc)
     * @see bb.gui.swing.UpdateStep#isCancelable()
     */
    public boolean isCancelable() {
        
        return true;
    }

    /* (non-Javadoc)
     * @see bb.gui.swing.UpdateStep#isFinishable()
     */
    public boolean isFinishable() {
        
        return true;
    }

	@Override
	public boolean beforeLeave() {
		// Text fields are trimmed before the table list is copied.
		ClientUtil.trimWindowTextFields(this);
		// Replaces the vo's multilingual descriptions with every row now in the table; with a null
		// vo nothing is written, and leaving is always allowed.
		if(vo != null)
			vo.setMultiDescription(table.getAllObject());
		return true;
	}
}
