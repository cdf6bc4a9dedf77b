/*
 * Forms the bottom strip of the credit/debit general ledger list: the table's own operation pane
 * in the centre and a print button on the right. Pressing the button takes the table's selected
 * objects and opens a print-settings dialog whose settings pane and generator work on the same
 * selection.
 */
package bb.gui.acc.gl;

import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ListUIInfoPane;
import bb.gui.print.PrintDetailSettingUI;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PrintButton;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JPanel;

public class GLWithCreditDebitListUIInfoPane extends JPanel implements ListUIInfoPane {
    private PrintButton       btnPrint = new PrintButton();
    private HyperElementTable table    = null;

    public GLWithCreditDebitListUIInfoPane(GLWithCreditDebitListUI listUI) {
        // The cast holds for GLWithCreditDebitListUI, whose createTable returns a
        // HyperElementTable.
        table = (HyperElementTable)listUI.getTable();

        setLayout(new BorderLayout());
        JPanel operationPane = table.getOperationPane();
        // Added without a constraint, the operation pane goes to BorderLayout's centre.
        add(operationPane);

        JPanel rightPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        add(rightPane, BorderLayout.EAST);

        rightPane.add(btnPrint);

        btnPrint.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                multiplePrint();

            }
        });

        btnPrint.setText(AccountingUtil.getString("GLWithCreditDebitListUIInfoPane.MultiplePrint"));
    }

    private void multiplePrint() {
        // An empty selection shows a message and opens no dialog.
        Vector results = table.getSelectedObjects();
        if(results.isEmpty()){
            CommonUI.showMessage(this,WareHouseUtil.getString("PartWithoutClassListUIInfoPane.NoSelection"));
            return;
        }
        
        PrintDetailSettingUI ui = new PrintDetailSettingUI(this);
        // The same settings pane object is handed to the generator, so printing follows the
        // options chosen in the dialog.
        GLPrintSettingPane settingPane = new GLPrintSettingPane(results,true);
        ui.setPrintSettingPane(settingPane);
        ui.setGenerator(new GLPrintGenerator(results,settingPane));
        ui.setVisible(true);
    }

    public String getLayoutLocation() {
        // The list UI places this pane at its bottom edge.
        return BorderLayout.SOUTH;
    }

    /**
     * Nothing is loaded; the pane keeps no data of its own.
     */
    public void setData(Object data) throws Exception {
    }
}
