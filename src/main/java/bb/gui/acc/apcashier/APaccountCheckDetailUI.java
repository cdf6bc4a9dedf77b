/*
 * Shows one accounts-payable check as a read-only detail window and lets the user print it. init
 * lays out labeled display fields in an eight-column grid above a comment pane and wires a print
 * button, while setVO copies each value of an AccountPayableCheckVO into those fields. The vo
 * field is the state every method shares: setVO sets it, retrieveVO replaces it with a copy
 * fetched by check number, and the print button and the template methods read it. The lookup text
 * is the check number, which getLookUpPK passes on unchanged as the key.
 */
package bb.gui.acc.apcashier;

import bb.common.AccountPayableCheckVO;
import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.LanguageTextField;
import bb.gui.swing.NumberDisplayTextField;
import bb.gui.swing.PrintButton;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.AddressBrowserPane;
import bb.gui.swing.browserpane.GLBrowserPane;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;

public class APaccountCheckDetailUI extends ClientUI implements DetailUI ,PrintableDetailUI{
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,refresh,lookup|close");
    JTextField txtCheckNumber = new DisplayTextField();;
    JTextField txtChartofAccount = new DisplayTextField();;
    JTextField txtCheckNumInt = new DisplayTextField();;
    JTextField txtcheckRunNum = new DisplayTextField();;
    JTextField txtCheckRunDateandTime = new DisplayTextField();;
    JTextField txtStatus = new DisplayTextField();;
    /**
     * Vendor ID is an address browser created for the vendor address type, and transaction types
     * TN1 and TN2 use GL browser panes rather than plain display fields.
     */
    AddressBrowserPane txtVendorId =new AddressBrowserPane(Constant.CVAddressType.VENDOR);;
    JTextField txtRemitId = new DisplayTextField();;
    GLBrowserPane txtTranstypeTN1 = new GLBrowserPane();;
    GLBrowserPane txtTranstypeTN2 = new GLBrowserPane();;
    JTextField txtNNAP = new DisplayTextField();;
    JTextField txtDatePaid = new DisplayTextField();;
    NumberDisplayTextField txtPaid = new NumberDisplayTextField();;
    JTextField txtPaidExactly = new DisplayTextField();;
    JTextField txtCurrency = new DisplayTextField();;
    JTextField txtlanguage =new LanguageTextField();;
    JTextField txtName = new DisplayTextField();;
    JTextField txtAddress1 = new DisplayTextField();;
    JTextField txtAddress2 = new DisplayTextField();;
    JTextField txtCity = new DisplayTextField();;
    JTextField txtStates = new DisplayTextField();;
    JTextField txtZip = new DisplayTextField();;
    JTextField txtCountry = new DisplayTextField();;
    JTextField txtLastUser = new DisplayTextField();;
    JTextField txtLastDate = new DisplayTextField();;
    JTextField txtlastChanged = new DisplayTextField();;
    JTextField txtOrigin = new DisplayTextField();;
    JTextPane txtComment = new JTextPane();;
    /**
     * Check on screen; null until setVO or a successful retrieveVO, and read by printing and by
     * retrieveVO when no key is given.
     */
    AccountPayableCheckVO vo = null;
    PrintButton btnPrintCheck = new PrintButton();;

    public APaccountCheckDetailUI() {
        super();
        init();
        // Window setup runs only after init has added every component.
        ClientUtil.setupWindow(this);
    }

    private void init() {
        // The comment is read-only like the display fields, all of which are filled only by setVO.
        txtComment.setEditable(false);
        JPanel topPane = new JPanel(new BorderLayout(5, 5));
        // -2.0 = preferred size, -1.0 = fill remaining space
        JPanel mainPane = new JPanel(new TableLayoutEx(new double[]{-2.0, -1.0, -2.0, -1.0, -2.0, -1.0, -2.0, -1.0}, new double []{-2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -2.0 }, 5, 5));
        topPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        mainPane.setBorder(ClientUtil.createTitleBorder(EngineeringUtil.getString("PartUIGeneralPane.GeneralInformation"), new Insets(0, 3, 0, 3)));

        add(buttonPane, BorderLayout.SOUTH);
        // The grid sits at the top of the center area, so the comment pane added later takes the
        // remaining height.
        topPane.add(mainPane, BorderLayout.NORTH);
        add(topPane, BorderLayout.CENTER);

        mainPane.add(new JLabel(AccountingUtil.getString("APaccountCheckDetailUI.Check")), "0,0");
        mainPane.add(txtCheckNumber, "1,0");

        mainPane.add(new JLabel(AccountingUtil.getString("APaccountCheckDetailUI.ChartofAccounts")), "2,0");
        mainPane.add(txtChartofAccount, "3,0");

        mainPane.add(new JLabel(AccountingUtil.getString("APaccountCheckDetailUI.CheckNumberInt")), "4,0");
        mainPane.add(txtCheckNumInt, "5,0");

        mainPane.add(new JLabel(AccountingUtil.getString("APaccountCheckDetailUI.Status")), "6,0");
        mainPane.add(txtStatus, "7,0");

        mainPane.add(new JLabel(AccountingUtil.getString("APaccountCheckDetailUI.CheckRunNumber")), "0,1");
        mainPane.add(txtcheckRunNum, "1,1");

        mainPane.add(new JLabel(AccountingUtil.getString("APaccountCheckDetailUI.CheckRunDateandTime")), "2,1");
        mainPane.add(txtCheckRunDateandTime, "3,1");

        mainPane.add(new JLabel(AccountingUtil.getString("APaccountCheckDetailUI.ID")), "4,1");
        mainPane.add(txtVendorId, "5,1");

        mainPane.add(new JLabel(AccountingUtil.getString("APaccountCheckDetailUI.RemitID")), "6,1");
        mainPane.add(txtRemitId, "7,1");

        mainPane.add(new JLabel(AccountingUtil.getString("APaccountCheckDetailUI.TransactionTypeTN1")), "0,2");
        mainPane.add(txtTranstypeTN1, "1,2");

        mainPane.add(new JLabel(AccountingUtil.getString("APaccountCheckDetailUI.TransactionTypeTN2")), "2,2");
        mainPane.add(txtTranstypeTN2, "3,2");

        mainPane.add(new JLabel(AccountingUtil.getString("APaccountCheckDetailUI.Currency")), "4,2");
        mainPane.add(txtCurrency, "5,2");

        mainPane.add(new JLabel(AccountingUtil.getString("APaccountCheckDetailUI.Language")), "6,2");
        mainPane.add(txtlanguage, "7,2");

        mainPane.add(new JLabel(AccountingUtil.getString("APaccountCheckDetailUI.NNAP")), "0,3");
        mainPane.add(txtNNAP, "1,3");

        mainPane.add(new JLabel(AccountingUtil.getString("APaccountCheckDetailUI.DatePaid")), "2,3");
        mainPane.add(txtDatePaid, "3,3");

        mainPane.add(new JLabel(AccountingUtil.getString("APaccountCheckDetailUI.Paid")), "4,3");
        mainPane.add(txtPaid, "5,3");

        mainPane.add(new JLabel(AccountingUtil.getString("APaccountCheckDetailUI.PaidExactly")), "6,3");
        mainPane.add(txtPaidExactly, "7,3");

        mainPane.add(new JLabel(AccountingUtil.getString("APaccountCheckDetailUI.Name")), "0,4");
        mainPane.add(txtName, "1,4");

        mainPane.add(new JLabel(AccountingUtil.getString("APaccountCheckDetailUI.City")), "2,4");
        mainPane.add(txtCity, "3,4");

        mainPane.add(new JLabel(AccountingUtil.getString("APaccountCheckDetailUI.States")), "4,4");
        mainPane.add(txtStates, "5,4");

        mainPane.add(new JLabel(AccountingUtil.getString("APaccountCheckDetailUI.Country")), "6,4");
        // Country, the Zip label and the Zip field share the single last cell of row 4; the first
        // two keep preferred width and the zip field fills the rest.
        JPanel zipPane = new JPanel(new TableLayoutEx(new double[]{-2.0, -2.0, -1.0}, new double[]{-2.0}));
        zipPane.add(txtCountry, "0,0");
        zipPane.add(new JLabel(AccountingUtil.getString("APaccountCheckDetailUI.Zip")), "1,0");
        zipPane.add(txtZip, "2,0");
        mainPane.add(zipPane, "7,4");

        mainPane.add(new JLabel(AccountingUtil.getString("APaccountCheckDetailUI.Address1")), "0,5");
        // Cell "1,5,3,5" spans columns 1 through 3 of row 5, so the address takes the width of a
        // field, a label and a field; Address2 spans 5 through 7 the same way.
        mainPane.add(txtAddress1, "1,5,3,5");

        mainPane.add(new JLabel(AccountingUtil.getString("APaccountCheckDetailUI.Address2")), "4,5");
        mainPane.add(txtAddress2, "5,5,7,5");

        mainPane.add(new JLabel(AccountingUtil.getString("APaccountCheckDetailUI.LastUser")), "0,6");
        mainPane.add(txtLastUser, "1,6");

        mainPane.add(new JLabel(AccountingUtil.getString("APaccountCheckDetailUI.LastDate")), "2,6");
        mainPane.add(txtLastDate, "3,6");

        mainPane.add(new JLabel(AccountingUtil.getString("APaccountCheckDetailUI.LastChanged")), "4,6");
        mainPane.add(txtlastChanged, "5,6");

        mainPane.add(new JLabel(AccountingUtil.getString("APaccountCheckDetailUI.Origin")), "6,6");
        mainPane.add(txtOrigin, "7,6");

        JPanel ppPane = new JPanel(new BorderLayout(5, 5));
        ppPane.add(new JLabel(AccountingUtil.getString("APaccountCheckDetailUI.Comment")), BorderLayout.NORTH);
        ppPane.add(new JScrollPane(txtComment));
        // Added without a constraint, so BorderLayout places it in CENTER and it stretches below
        // the grid.
        topPane.add(ppPane);

        // Any listeners PrintButton attached when it was built are removed, so a click runs only
        // the handler added below.
        ActionListener[] listners = btnPrintCheck.getActionListeners();
        for(ActionListener l:listners){
             btnPrintCheck.removeActionListener(l);
        }
        buttonPane.getLeftButtonPane().add(btnPrintCheck);
        buttonPane.getLeftButtonPane().add(new JLabel(AccountingUtil.getString("APaccountCheckDetailUI.Check")), "0,0");
        btnPrintCheck.setText(AccountingUtil.getString("APaccountCheckDetailUI.PrintChecks"));
        btnPrintCheck.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                try {
                    // Run number "SINGLE CHECK", in any letter case, means the check is printed
                    // directly with this window as parent; any other run number opens the run
                    // print window for the whole run instead.
                    if(vo.getCheckRunNumber().equalsIgnoreCase("SINGLE CHECK")){
                        new MakeAPSingleCheckPrintGenarator(vo).generate(APaccountCheckDetailUI.this);
                    }else{
                        MakeAPCheckRunPrintUI printUI = new MakeAPCheckRunPrintUI(true);
                        printUI.setCheckRunNumber(vo.getCheckRunNumber());
                        printUI.setVisible(true);
                    }
                } catch (Exception e1) {
                    // Any failure while printing is shown to the user rather than leaving the
                    // event handler.
                    ClientUtil.showException(APaccountCheckDetailUI.this, e1);
                }
            }
        });
    }

    public void setVO(AccountPayableCheckVO vo) {
        this.vo = vo;
        // A null VO is stored, but the fields keep whatever they showed before because nothing
        // below runs.
        if (vo == null) {
            return;
        }
        // The title is the localized prefix followed by the integer check number and a closing
        // quote, for example the prefix, then 1042, then '.
        setTitle(AccountingUtil.getString("APaccountCheckDetailUI.APCheckNumberis") + vo.getCheckNumberInt() + "'");
        // Lookup text is set to the check number, which getLookUpPK hands on unchanged as the key
        // for retrieveVO.
        buttonPane.getLookUpPane().setLookupText(vo.getCheckNumber());

        txtAddress1.setText(vo.getAddress1());
        txtAddress2.setText(vo.getAddress2());
        txtChartofAccount.setText(vo.getAccountNumber());
        txtCheckNumber.setText(vo.getCheckNumber());
        txtCheckNumInt.setText(String.valueOf(vo.getCheckNumberInt()));
        txtcheckRunNum.setText(vo.getCheckRunNumber());
        txtCity.setText(vo.getCity());
        txtCountry.setText(vo.getCountry());
        txtCurrency.setText(vo.getCurrency());
        txtDatePaid.setText(ClientUtil.getDateLocalString(vo.getDatePaid()));
        txtVendorId.setText(vo.getVendorId());
        txtlanguage.setText(vo.getLanguage());
        // The version number fills the last-changed field, turned into text by string
        // concatenation, as is the count of APs below.
        txtlastChanged.setText("" + vo.getVersion());
        txtLastDate.setText(ClientUtil.getDateLocalString(vo.getLastChangeDate()));
        txtLastUser.setText(vo.getLastChangeUser());
        txtName.setText(vo.getName());
        txtNNAP.setText("" + vo.getNumberOfAPs());
        txtOrigin.setText(vo.getOrigin());
        // The paid amount is formatted with two decimal places.
        txtPaid.setText(ClientUtil.getNumberString(vo.getPaid(), 2));
        txtPaidExactly.setText(vo.getPaidExactly());
        // Only the comment goes through getStringWithoutNull; every other value is passed to
        // setText as it comes.
        txtComment.setText(ClientUtil.getStringWithoutNull(vo.getComment()));
        txtRemitId.setText(vo.getRemitId());
        txtStates.setText(vo.getState());
        txtStatus.setText(vo.getStatus());
        txtTranstypeTN1.setText(vo.getTn1());
        txtTranstypeTN2.setText(vo.getTn2());
        txtZip.setText(vo.getZip());
    }

    @Override
    public Object retrieveVO(Object key) throws ServerActionException {
        AccountPayableCheckVO temp = null;
        // With no key, the current VO's check number is fetched again.
        if (key == null) {
            temp = AccountingServerActionManager.getInstance().getAccountPayableCheckByCheckNo(vo.getCheckNumber());
        } else {
            temp = AccountingServerActionManager.getInstance().getAccountPayableCheckByCheckNo(key.toString());
        }
        // Only a found record replaces vo; when the server returns null the previous check stays
        // and null is returned. The fields are not updated here, since only setVO does that.
        if (temp != null) {
            vo = temp;
            return vo;
        } else {
            return null;
        }
    }

    @Override
    public Object getLookUpPK(String text) {
        // The lookup text becomes the key as it stands, with no trimming or parsing.
        return text;
    }

    @Override
    public TemplateGenerator getConcretGenerator() {
        // The generator is built from whichever vo is current at the time of the call.
        return new APCheckPrintGenerator(vo);
    }

    @Override
    public PrintSettingPane getConcretSettingPane() {
        // Returns null in place of a print settings pane.
        return null;
    }

    @Override
    public Object[] getTemplatePrintData() {
        // Template data is a one-element array holding the current check.
        return new Object[] { vo};
    }
}
