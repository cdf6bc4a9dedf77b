/*
 * Shows a manufacturer address's contacts in a table inside a single "Contacts" tab, with add,
 * edit and delete buttons beneath it, as one step driven through the UpdateStep methods. The
 * constructor loads the contacts of the given ManufacturerAddressVO into the table. Add and edit
 * open separate tabs that receive that same vo and this pane, while delete changes only the table.
 * Table and vo meet only twice: at construction, and in beforeLeave, which trims the text fields
 * and writes the table's whole row list back into the vo.
 */
package bb.gui.addr.mfr;

import bb.common.ManufacturerAddressVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.addr.AddressContactsTable;
import bb.gui.addr.AddressUtil;
import bb.gui.swing.AddButton;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.EditWithoutCloseButton;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class UWMfrAddressContactTablePane extends JPanel implements UpdateStep {
    BorderLayout layout = new BorderLayout();
    JTabbedPane tab = new JTabbedPane();
    JPanel generalPane = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JScrollPane scroll = new JScrollPane();
    JPanel operationButtonPane = new JPanel();
    JButton btnAdd = new AddButton();
    JButton btnEdit = new EditWithoutCloseButton();
    JButton btnRemove = new DeleteButton();

    AddressContactsTable table = new AddressContactsTable(false, false);
    /**
     * May be null: the table then stays empty and beforeLeave writes nothing back.
     */
    ManufacturerAddressVO vo = null;
    FlowLayout flowLayout1 = new FlowLayout();

    public UWMfrAddressContactTablePane(ManufacturerAddressVO vo) {
        // init only builds and wires components; the listeners read vo when clicked, not here, so
        // they see the value assigned on the next line.
        init();
        this.vo = vo;
        if(vo != null)
            table.installTableData(vo.getContacts());

    }

    private void init() {
        this.setLayout(layout);
        generalPane.setLayout(borderLayout1);
        btnAdd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnAdd_actionPerformed(e);
            }
        });
        btnEdit.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // The click opens the edit tab only when the table reports a selected column count
                // other than zero; otherwise it is ignored.
                if(table.getSelectedColumnCount() != 0)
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
        operationButtonPane.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.RIGHT);
        this.add(tab, BorderLayout.CENTER);
        tab.add(generalPane,
                AddressUtil.getString("UWMfrAddressContactTablePane.Contacts"));
        generalPane.add(scroll, BorderLayout.CENTER);
        scroll.getViewport().add(table, null);
        generalPane.add(operationButtonPane, BorderLayout.SOUTH);
        operationButtonPane.add(btnAdd);
        operationButtonPane.add(btnEdit);
        operationButtonPane.add(btnRemove);

    }

    void btnAdd_actionPerformed(ActionEvent e) {
    	// The add UI receives the vo and this pane; no row is added to the table here.
    	AbstractMainUI.getInstance().showTab(new AddMfrAddressContactUI(vo,this));
    }

    void btnEdit_actionPerformed(ActionEvent e) {
         EditMfrAddressContactUI editUI = new EditMfrAddressContactUI(vo , this);
        AbstractMainUI.getInstance().showTab(editUI);
    }

    void btnRemove_actionPerformed(ActionEvent e) {
        // Only the table row goes; the vo's contact list changes on the next beforeLeave.
        table.deleteSelectedRow();
    }
    /* (non-Javadoc)
     * @see bb.gui.swing.UpdateStep#afterActive()
     */
    public void afterActive() {
        
    }

    /* (non-Javadoc)
     * @see bb.gui.swing.UpdateStep#beforeFinish()
     */
    public boolean beforeFinish() {
        return true;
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
		// Trimming comes first, so any text values written back are already trimmed.
		ClientUtil.trimWindowTextFields(this);
		// Replaces the vo's contacts with every row now in the table, so additions, edits and
		// deletions made in this pane take effect only here; returning true never blocks leaving.
		if(vo != null)
			vo.setContacts(table.getAllObject());
		return true;
	}
}
