/*
 * Edits a sales order's general fields as one step of the update wizard. The constructor lays out
 * two columns of labels and inputs and fills them from the order. It then loads the carrier box
 * for the order's customer, bill-to, ship-to and company. Carrier choices are copied into the
 * write-in and carrier-account fields. When beforeLeave writes the carrier back, it reads those
 * two fields rather than the box. The order object is changed in place.
 */
package bb.gui.sales.so;

import bb.common.SalesOrderVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.CurrencyComboBox;
import bb.gui.base.LanguageComboBox;
import bb.gui.sales.CarrierComboBox;
import bb.gui.sales.IncotermComboBox;
import bb.gui.sales.SalesUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TermsBrowsePane;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Wizard step for a sales order's general fields: salesman, shipping, carrier, account, contact,
 * language, currency and terms. The fields are written back only in beforeLeave, and only when the
 * sales order is not null.
 */
public class UWSalesOrderGeneralPane extends JPanel implements UpdateStep
{
    BorderLayout layout = new BorderLayout();
    JPanel leftPane = new JPanel();
    BorderLayout leftPaneLayout = new BorderLayout();
    JLabel jLabel1 = new JLabel();
    JTextField txtSalesman = new JTextField();
    JTextField txtProject = new JTextField();
    JLabel jLabel2 = new JLabel();
    JTextField txtShipVia = new JTextField();
    JLabel jLabel3 = new JLabel();
    /**
     * Typed as a plain JComboBox; beforeLeave stores the text of its selected item.
     */
    JComboBox txtIncoterm = new IncotermComboBox();
    JLabel jLabel4 = new JLabel();
    JTextField txtPlacePort = new JTextField();
    JLabel jLabel5 = new JLabel();
    /**
     * Its selection is never saved directly; the constructor wires it to fill txtWriteIn and
     * txtCarrierAccount.
     */
    CarrierComboBox txtCarrier = new CarrierComboBox();
    JLabel lbWriteIn = new JLabel();
    /**
     * Holds the carrier name that is saved. It starts with the order's carrier and can also be
     * typed freely.
     */
    JTextField txtWriteIn = new JTextField();
    JLabel lbCarrierAccount = new JLabel();
    JTextField txtCarrierAccount = new JTextField();
    JLabel jLabel6 = new JLabel();
    /**
     * Holds both the company unit id and the credit account; beforeLeave reads the unit id and the
     * account text from it.
     */
    CompanyUnitAccountPickPane txtChartOfAccount = new CompanyUnitAccountPickPane();
    JLabel lbChartofAccount = new JLabel();

    /**
     * The order being edited. When the constructor receives null, it stays null and no field is
     * filled or saved.
     */
    SalesOrderVO vo = null;
    JTextField txtRequestor = new JTextField();
    JLabel jLabel11 = new JLabel();
    JLabel jLabel12 = new JLabel();
    JTextField txtContact = new JTextField();
    LanguageComboBox txtLanguage = new LanguageComboBox();
    JLabel jLabel15 = new JLabel();
    JLabel jLabel14 = new JLabel();
    CurrencyComboBox txtCurrency = new CurrencyComboBox(false);
    TermsBrowsePane txtTerms = new TermsBrowsePane();
    JLabel jLabel16 = new JLabel();
    /**
     * Two equal columns: panel2 on the left and panrl3 on the right.
     */
    GridLayout layout1 = new GridLayout(1,2);
    /**
     * The same TableLayout instance is shared by both column panels.
     */
    TableLayout layout2 = new TableLayout(10,1);
    JPanel panel1 = new JPanel();
    JPanel panel2 = new JPanel();
    JPanel panrl3 = new JPanel();

    /**
     * @param vo SalesOrderVO the sales order whose general data is edited
     */
    public UWSalesOrderGeneralPane(SalesOrderVO vo) throws ServerActionException
    {
        try
        {
            // Components are laid out before any value is set, so the fields exist when the
            // order's data is written into them.
            init();
            this.vo = vo;

            if(vo != null)
            {
                // The write-in field, not the carrier box, gets the order's carrier text first.
                txtWriteIn.setText(vo.getCarrier());
                txtCarrierAccount.setText(vo.getCarrierAccount());
                txtContact.setText(vo.getContact());
                // On the pick pane the account is set before the company unit id.
                txtChartOfAccount.setChartOfAccount(vo.getCreditAccount());
                txtChartOfAccount.setCompanyUnitID(vo.getCompanyUnitId());
                txtCurrency.setSelectedItem(vo.getCurrency());
                txtIncoterm.setSelectedItem(vo.getIncoterm());
                txtLanguage.setSelectedItem(vo.getLanguage());
                // The language box receives the sales order itself in addition to the selected language.
                txtLanguage.setValueObject(vo);
                txtPlacePort.setText(vo.getIncotermPlacePort());
                txtProject.setText(vo.getProjectName());
                txtRequestor.setText(vo.getRequester());
                txtSalesman.setText(vo.getSalesman());
                txtShipVia.setText(vo.getShipVia());
                txtTerms.setText(vo.getTerms());

                // The carrier list is keyed by customer, bill-to, ship-to and company id, in that
                // order. This must happen before the sales order's carrier is added and selected below.
                txtCarrier.setData(new String[]{vo.getCustomerId(),
                    vo.getBillToId(),
                    vo.getShipToId(),
                    CompanySettingServerActionManager.getInstance().getCompanyId()});

                // The sales order's own carrier is added even when the lookup did not return it. The
                // listener then copies later choices into the write-in and account fields, which
                // are the fields that are saved.
                txtCarrier.addAndSelectItem(vo.getCarrier(),vo.getCarrierAccount());
                txtCarrier.addActionListener(txtWriteIn, txtCarrierAccount);

            }


        }
        catch(RuntimeException ex)
        {
            // Only RuntimeException is caught and printed here, and the pane is still created,
            // possibly only partly filled. The declared ServerActionException passes to the
            // caller.
            ex.printStackTrace();
        }
    }


    private void init()
    {
        panel1.setLayout(layout1);
        // Puts a 10-pixel gap between the two columns.
        layout1.setHgap(10);
        panel2.setLayout(layout2);
        panrl3.setLayout(layout2);
        this.setLayout(layout);
        leftPane.setLayout(leftPaneLayout);

        jLabel1.setText(SalesUtil.getString("UWSalesOrderGeneralPane.Salesman"));
        jLabel2.setText(SalesUtil.getString("UWSalesOrderGeneralPane.Project"));
        jLabel3.setText(SalesUtil.getString("UWSalesOrderGeneralPane.ShipVia"));
        jLabel4.setText(SalesUtil.getString("UWSalesOrderGeneralPane.Incoterm"));
        jLabel5.setText(SalesUtil.getString("UWSalesOrderGeneralPane.PlacePort"));
        jLabel6.setText(SalesUtil.getString("UWSalesOrderGeneralPane.Carrier"));
        lbChartofAccount.setText(SalesUtil.getString("UWSalesOrderGeneralPane.CreditAccount"));
        jLabel11.setText(SalesUtil.getString("UWSalesOrderGeneralPane.Requestor"));
        jLabel12.setText(SalesUtil.getString("UWSalesOrderGeneralPane.Contact"));
        jLabel15.setText(SalesUtil.getString("UWSalesOrderGeneralPane.Language"));
        jLabel14.setText(SalesUtil.getString("UWSalesOrderGeneralPane.Currency"));
        jLabel16.setText(SalesUtil.getString("UWSalesOrderGeneralPane.Terms"));
        lbWriteIn.setText(SalesUtil.getString("UWSalesOrderGeneralPane.Writein"));
        lbCarrierAccount.setText(SalesUtil.getString("UWSalesOrderGeneralPane.CarrierAcc"));


        this.add(leftPane, BorderLayout.CENTER);
        leftPane.add(panel1,  BorderLayout.CENTER);
        panel1.add(panel2);
        panel1.add(panrl3);
        // Left column, top to bottom: salesman, project, ship via, incoterm, place or port,
        // carrier box and write-in. That is seven label-field pairs, or 14 components.
        panel2.add(jLabel1, null);
        panel2.add(txtSalesman, null);
        panel2.add(jLabel2, null);
        panel2.add(txtProject, null);
        panel2.add(jLabel3, null);
        panel2.add(txtShipVia, null);
        panel2.add(jLabel4, null);
        panel2.add(txtIncoterm, null);
        panel2.add(jLabel5, null);
        panel2.add(txtPlacePort, null);
        panel2.add(jLabel6, null);
        panel2.add(txtCarrier, null);
        panel2.add(lbWriteIn);
        panel2.add(txtWriteIn);

        // Right column: carrier account, credit account, requestor, contact, language, currency
        // and terms, also seven pairs.
        panrl3.add(lbCarrierAccount, null);
        panrl3.add(txtCarrierAccount, null);
        panrl3.add(lbChartofAccount, null);
        panrl3.add(txtChartOfAccount, null);
        panrl3.add(jLabel11, null);
        panrl3.add(txtRequestor, null);
        panrl3.add(jLabel12, null);
        panrl3.add(txtContact, null);
        panrl3.add(jLabel15, null);
        panrl3.add(txtLanguage, null);
        panrl3.add(jLabel14, null);
        panrl3.add(txtCurrency, null);
        panrl3.add(jLabel16, null);
        panrl3.add(txtTerms, null);
    }

    public void afterActive()
    {

    }

    public boolean beforeCancel()
    {
        // Cancelling goes ahead only when the user answers yes to the warning.
        int answer = CommonUI.showCancelWarningMessage(this);
        return (answer == JOptionPane.YES_OPTION);
    }

    public boolean beforeFinish()
    {

        // Finishing is never checked here; this step's values reach the order only through
        // beforeLeave.
        return true;
    }


    public String getDescription()
    {
        // Fails when the pane was built with a null sales order, because the sales order number is read
        // without a check.
        return SalesUtil.getString("UWSalesOrderGeneralPane.ReturnTextMessage",vo.getSalesOrderNumber());
    }

    public String getTitle()
    {
        return SalesUtil.getString("UWSalesOrderGeneralPane.ReturnText");
    }

    public void doHelp()
    {

    }

    public boolean isCancelable()
    {
        return true;
    }

    public boolean isFinishable()
    {
        return true;
    }

    public boolean beforeLeave()
    {
        // Fields are trimmed before they are read, so the sales order gets values with no leading or
        // trailing blanks.
        ClientUtil.trimWindowTextFields(this);

        if (vo != null)
        {
            vo.setSalesman(txtSalesman.getText());
            vo.setProjectName(txtProject.getText());
            vo.setShipVia(txtShipVia.getText());
            // The incoterm is left empty if none is selected.
            vo.setIncoterm(txtIncoterm.getSelectedItem() == null ? null : txtIncoterm.getSelectedItem().toString());
            vo.setIncotermPlacePort(txtPlacePort.getText());
            // The carrier comes from the write-in field, which the carrier box listener fills, so
            // a name the user typed there is kept as well.
            vo.setCarrier(txtWriteIn.getText());
            vo.setCarrierAccount(txtCarrierAccount.getText());
            // The company unit and the credit account both come from the pick pane, the account as
            // its text.
            vo.setCompanyUnitId(txtChartOfAccount.getCompanyUnitID());
            vo.setCreditAccount(txtChartOfAccount.getText());
            vo.setRequester(txtRequestor.getText());
            vo.setContact(txtContact.getText());
            // The language is stored as the selected language code, not as the displayed item.
            vo.setLanguage(txtLanguage.getSelectedLanguageCode());
            // Unlike the incoterm, the currency is read without a null check, so a currency must
            // be selected.
            vo.setCurrency(txtCurrency.getSelectedItem().toString());
            vo.setTerms(txtTerms.getText());
        }

        // This step never blocks leaving.
        return true;
    }


}
