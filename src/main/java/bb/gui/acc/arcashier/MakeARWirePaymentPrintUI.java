/*
 * Modal dialog shown after a wire transfer or prepayment wire transfer is finished. It offers
 * printing and an add button that opens a new add-wire-transfer tab. isAR picks the label, title,
 * add-button text, the add pane and the help key. As the PrintableDetailUI, getConcretGenerator
 * builds a MakeARWirePaymentPrintGenarator that reads the payment run number from this dialog. The
 * run number should therefore be set through setParam or setPaymentRunNum before a generator is
 * requested.
 */
package bb.gui.acc.arcashier;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.help.HelpTarget;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class MakeARWirePaymentPrintUI extends JDialog implements PrintableDetailUI, HelpTarget
{

    /**
     * The button set comes from a spec string; init relabels the add button it creates and
     * attaches a listener to it.
     */
    ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,print,add|close");;
    BorderLayout layout = new BorderLayout();
    JPanel mainPane = new JPanel();
    BorderLayout mainPaneLayout = new BorderLayout();
    JButton btnPrint = new JButton(AccountingUtil.getString("MakeARWirePaymentPrintUI.Print"));
    JLabel jLabel5 = new JLabel();
    boolean isAR;

    private String paymentRunNum;
    private String paymentNum;

    public MakeARWirePaymentPrintUI(Window parent, boolean isAR)
    {
        super(parent);
        // Being modal, showing the dialog blocks the caller until it is closed.
        setModal(true);
        this.isAR = isAR;
        // Texts depend on isAR, so init runs only after the flag is assigned.
        init();
        this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        ClientUtil.setupWindow(this);
    }

    private void init()
    {
        setSize(400, 150);
        
        if (isAR)
        {
            jLabel5.setText(AccountingUtil.getString("MakeARWirePaymentPrintUI.WireTransferFinishedClickHeretoPrintWireTransfer"));
            setTitle(AccountingUtil.getString("MakeARWirePaymentPrintUI.WireTransferFinished"));
            windowButtonPane.getAddButton().setText(AccountingUtil.getString("MakeARWirePaymentPrintUI.2AddARWireTransfer"));
        }
        else
        {
            jLabel5.setText(AccountingUtil.getString("MakeARWirePaymentPrintUI.PrepaymentWireTransferFinishedPrint"));
            setTitle(AccountingUtil.getString("MakeARWirePaymentPrintUI.PrepaymentWireTransferFinished"));
            windowButtonPane.getAddButton().setText(AccountingUtil.getString("MakeARWirePaymentPrintUI.2AddARPWireTransfer"));
        }
        setLayout(layout);
        mainPane.setLayout(mainPaneLayout);
        jLabel5.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        this.add(mainPane, BorderLayout.CENTER);
        mainPane.add(jLabel5, BorderLayout.CENTER);
        mainPane.add(windowButtonPane, BorderLayout.SOUTH);
        // Each click opens a new add dialog as a tab in the main window; this dialog is not closed
        // by the click.
        windowButtonPane.getAddButton().addActionListener(new ActionListener() {
            @Override public void actionPerformed(ActionEvent e)
            {
                ClientUI ui=null;
                if(isAR)
                {
                    // The AR branch reuses the add-button label as the dialog title; the
                    // prepayment branch uses a separate key.
                    ui=AddUI.createAddDialog(new ARAddWireTransferPane(),AccountingUtil.getString("MakeARWirePaymentPrintUI.2AddARWireTransfer"));
                }
                else
                {
                    ui=AddUI.createAddDialog(new ARPrepaymentAddWireTransferPane(), AccountingUtil.getString("ARCashierHomePage.AddWireTransferPrepayment"));
                }
                AbstractMainUI.getInstance().showTab(ui);
            }
        });
    }

    @Override public PrintSettingPane getConcretSettingPane()
    {
        // No extra print settings pane is offered.
        return null;
    }

    @Override public TemplateGenerator getConcretGenerator()
    {
        // A fresh generator is built on each call, so the run's payments are reloaded from the
        // server each time.
        return new MakeARWirePaymentPrintGenarator(this,isAR);
    }

    /**
     * Same effect as setPaymentRunNum.
     */
    public void setParam(String paymentRunNum)
    {
        this.paymentRunNum = paymentRunNum;
    }

    public String getPaymentNum()
    {
        return paymentNum;
    }

    public void setPaymentNum(String paymentNum)
    {
        this.paymentNum = paymentNum;
    }

    public String getPaymentRunNum()
    {
        return paymentRunNum;
    }

    public void setPaymentRunNum(String paymentRunNum)
    {
        this.paymentRunNum = paymentRunNum;
    }

    public String getHelpKey()
    {
        // AR mode uses this class's simple name as the help key; prepayment mode uses a fixed key.
        if (isAR)
        {
            return ClientUtil.getClassNameWithoutPackage(this);
        }
        return "MakeARWirePrepaymentPrintUI";
    }

    public Object[] getTemplatePrintData()
    {
        // No template data is supplied here; the generator loads its own.
        return null;
    }

}
