/*
 * Modal completion dialog shown after an AR payment run is made, offering to print the run or
 * start another. The caller sets paymentRunNumber, which getConcretGenerator passes to the print
 * generator with the flag true. The add button opens a new payment run dialog in a main window tab
 * and closes this one.
 */
package bb.gui.acc.arcashier;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.PrintButton;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class MakeARPaymentRunPrintUI extends JDialog implements PrintableDetailUI{
    ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,print,add|close");

    JPanel mainPane = new JPanel();

    PrintButton btnPrint = new PrintButton();

    JLabel label = new JLabel();

    private String paymentRunNumber;

    /**
     * Constructor for the MakeARPaymentRunPrintUI object
     */
    public MakeARPaymentRunPrintUI() {
        // Owned by the main window and modal, so it blocks that window until closed.
        super(AbstractMainUI.getInstance(), true);
        init();
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        ClientUtil.setupWindow(this);
    }

    private void init() {
        this.setSize(400, 150);
        label.setText(AccountingUtil.getString("MakeARPaymentRunPrintUI.ARPaymentFinishClickHeretoPrintARPayment"));
        this.setTitle(AccountingUtil.getString("MakeARPaymentRunPrintUI.ARPaymentFinish"));
        this.setLayout(new BorderLayout());
        mainPane.setLayout(new BorderLayout());
        label.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        this.add(mainPane, BorderLayout.CENTER);
        mainPane.add(label, BorderLayout.CENTER);
        mainPane.add(windowButtonPane, BorderLayout.SOUTH);
        windowButtonPane.getAddButton().setText(AccountingUtil.getString("MakeARPaymentRunPrintUI.2AddAnotherPaymentRun"));
        windowButtonPane.getAddButton().addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                // Opens a fresh add dialog for another payment run; this dialog is disposed only
                // after the new tab is shown.
                ClientUI ui = AddUI.createAddDialog(new ARAddPaymentRunPane(), AccountingUtil.getString("MakeARPaymentRunPrintUI.2AddARPaymentRun") );
                AbstractMainUI.getInstance().showTab(ui);
                MakeARPaymentRunPrintUI.this.dispose();
            }
        });
    }
    
    /* (non-Javadoc)
     * @see bb.gui.print.PrintableDetailUI#getConcretSettingPane()
     */
    public PrintSettingPane getConcretSettingPane() {
        // No setting pane is supplied for printing.
        return null;
    }
    
    /* (non-Javadoc)
     * @see bb.gui.print.PrintableDetailUI#getConcretGenerator()
     */
    public TemplateGenerator getConcretGenerator() {
        // Reads paymentRunNumber at call time, so setPaymentRunNumber must be called before
        // printing; the true flag is what distinguishes this from the prepayment dialog's
        // generator.
        return new MakeARWireCheckRunPrintGenarator(this.paymentRunNumber, true);
    }


    public String getPaymentRunNumber() {
        return paymentRunNumber;
    }


    public void setPaymentRunNumber(String paymentRunNumber) {
        this.paymentRunNumber = paymentRunNumber;
    }

    /* (non-Javadoc)
     * @see bb.gui.print.PrintableDetailUI#getTemplatePrintData()
     */
    public Object[] getTemplatePrintData() {
        // Unlike the prepayment dialog, returns no template data; the generator built above
        // carries the run number instead.
        return null;
    }
    
    
}
