/*
 * Dialog that sets the required date and/or start date of the rows in the owning
 * disassemble-work-order item pane's table in one step. Each date has a checkbox that turns its
 * picker on or off, and a third checkbox decides whether rows with status "CLOSED" are changed
 * too. The OK button runs changeAction, which checks the dates, writes them into each row's VO in
 * place, repaints the table and then closes the dialog.
 */
package bb.gui.wo.disassembleworkorder;

import bb.common.DisassembleWorkOrderItemVO;
import bb.gui.ClientUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.VerticalLayout;
import bb.gui.wo.WorkOrderUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class BatchUpdateDWOShipDateDialog  extends JDialog {

    /**
     * Checked by default in init, so the required-date picker starts enabled.
     */
    private JCheckBox cbRequiredDate = new JCheckBox(
            WorkOrderUtil.getStringWithColon("BatchUpdateWOShipDateDialog.RequiredDate"));

    /**
     * Unchecked by default, so closed rows are skipped unless the user ticks it.
     */
    private JCheckBox cbChangeCloseItem = new JCheckBox(
    	PurchasingUtil.getString("TimeChangePane.ChangeCloseItem")
    );
    
    /**
     * Unchecked by default; its picker is disabled in init to match.
     */
    private JCheckBox cbStartDate = new JCheckBox(
            WorkOrderUtil.getStringWithColon("BatchUpdateWOShipDateDialog.StartDate"));

    private JDatePicker txtStartDate = new JDatePicker();
    
    private JDatePicker txtRequiredDate = new JDatePicker();

    /**
     * Owning pane; changeAction reads and updates its table directly.
     */
    private UWDisassembleWorkOrderItemPane parent = null;

    public BatchUpdateDWOShipDateDialog(UWDisassembleWorkOrderItemPane parent) {
        // Parents the dialog to the window that holds the pane, and makes it modal, so the pane
        // waits until the dialog is closed.
        super(ClientUtil.getWindowForComponent(parent));
        this.parent = parent;

        this.setModal(true);
        this.setTitle(WorkOrderUtil
                .getString("UWWorkOrderItemPane.BatchUpdate"));
        init();
        this.pack();
        ClientUtil.setupWindow(this);
    }

    private void init() {
        cbRequiredDate.setSelected(true);
        // The "okWithoutClose" button does not close the dialog itself, which is why changeAction
        // calls dispose on each path that should end the dialog.
        final ButtonPane buttonPane = ButtonPaneFactory
                .createButtonPane("help|okWithoutClose,addCancel");
        JPanel mainPane = new JPanel(new VerticalLayout(10));

        setLayout(new BorderLayout());
        add(mainPane);
        add(buttonPane, BorderLayout.SOUTH);
        JPanel requiredDatePane = new JPanel(new TableLayoutEx(
                new double[] { -2, -1 }, new double[] { -2 }, 5, 5));
        requiredDatePane.add(cbRequiredDate, "0,0");
        requiredDatePane.add(txtRequiredDate, "1,0");
        mainPane.add(cbChangeCloseItem);
        mainPane.add(requiredDatePane);
        JPanel startDatePane = new JPanel(new TableLayoutEx(
                new double[] { -2, -1 }, new double[] { -2 }, 5, 5));
        startDatePane.add(cbStartDate, "0,0");
        startDatePane.add(txtStartDate, "1,0");
        mainPane.add(startDatePane);
        mainPane.setBorder(ClientUtil.createEmptyBorder());

        cbRequiredDate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                txtRequiredDate.setEnabled(cbRequiredDate.isSelected());
            }
        });

        cbStartDate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                txtStartDate.setEnabled(cbStartDate.isSelected());
            }
        });

        buttonPane.getOkButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                changeAction();
            }
        });
        // Queued on the event thread rather than called at once, so the start-date picker is
        // disabled after the current event work ends, which includes the rest of construction when
        // the dialog is built on that thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                txtStartDate.setEnabled(false);
            }
        });
    }

    private void changeAction() {
        // With neither date checked there is nothing to apply, so the dialog just closes.
        if (!cbRequiredDate.isSelected() && !cbStartDate.isSelected()) {
            dispose();
            return;
        }
        // Each checked date must be filled in; if ClientUtil.isNullDate reports it missing, the
        // method returns and the dialog stays open for correction.
        if (cbRequiredDate.isSelected()
                && ClientUtil.isNullDate(WorkOrderUtil
                        .getString("BatchUpdateWOShipDateDialog.RequiredDate"),
                        txtRequiredDate, this)){//RequiredDate
            return;
        }
        if (cbStartDate.isSelected()
                && ClientUtil.isNullDate(WorkOrderUtil
                        .getString("BatchUpdateWOShipDateDialog.StartDate"),
                        txtStartDate, this)) {//StartDate
            return;
        }
        // Walks every row in the table, not only the selected ones.
        Iterator iter = parent.table.getAllObject().iterator();
        while (iter.hasNext()) {
        	DisassembleWorkOrderItemVO itemVo = (DisassembleWorkOrderItemVO) iter.next();
        	// For example, with the close-item box unchecked, a row with status "CLOSED" keeps
        	// both its dates while an open row gets the new values.
        	if("CLOSED".equals(itemVo.getStatus()) && !cbChangeCloseItem.isSelected()){
        		continue;
        	}
            // An unchecked date leaves that field of the row as it was.
            if (cbRequiredDate.isSelected()) {
            	itemVo.setDateRequired(txtRequiredDate.getSelectedDate());
            }

            if (cbStartDate.isSelected()) {
            	itemVo.setStartDate(txtStartDate.getSelectedDate());
            }
        }

        // The VOs were changed in place, so a repaint is enough to show the new dates.
        parent.table.updateUI();
        dispose();
    }
}
