/*
 * A read-only detail window for one ZipCodeTaxVO: setVO stores the value and fills four display
 * fields, and the edit button passes that same value to TaxAccountsActionmanager.createUpdateUI.
 * The add button opens an AddTaxAccountPane dialog in a new tab. For printing, the stored value is
 * the only template data and no generator or setting pane is supplied. retrieveVO reloads from the
 * server by the stored value's id, so setVO must have been called first.
 */
package bb.gui.company;

import bb.common.ZipCodeTaxVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.i18n.BB2Translator;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class TaxAccountUI extends ClientUI implements DetailUI, PrintableDetailUI
{
    /**
     * The spec string sets the button set; the edit and add buttons get listeners in the
     * constructor.
     */
    ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,edit,add|close");
    JLabel lbId = new JLabel(CompanySettingsUtil.getString("AddTaxAccountPane.ID"));
    JLabel lbTaxType = new JLabel(CompanySettingsUtil.getString("AddTaxAccountPane.TaxType"));
    JLabel lbZipTo = new JLabel(CompanySettingsUtil.getString("AddTaxAccountPane.Zipto"));
    JLabel lbTaxRate = new JLabel(CompanySettingsUtil.getString("AddTaxAccountPane.TaxRate"));
    JTextField txtID = new DisplayTextField();
    JTextField txtZipto = new DisplayTextField();
    JTextField txtTaxRate = new DisplayTextField();
    JTextField txtTaxType = new DisplayTextField();
    TableLayout mainLayout = new TableLayout(10, 0);
    JPanel mainPane = new JPanel();
    /**
     * Null until setVO runs; the edit button and retrieveVO both read it.
     */
    ZipCodeTaxVO vo;

    /** Constructor */
    public TaxAccountUI()
    {
        setLayout(new BorderLayout());
        add(mainPane, BorderLayout.CENTER);
        add(windowButtonPane, BorderLayout.SOUTH);
        setBorder(BorderFactory.createEmptyBorder(3, 10, 10, 10));
        mainPane.setBorder(ClientUtil.createGeneralTitleBorder());
        mainPane.setLayout(mainLayout);
        // Each of the four values is added as its label followed by its display field.
        mainPane.add(lbId);
        mainPane.add(txtID);
        mainPane.add(lbTaxType);
        mainPane.add(txtTaxType);
        mainPane.add(lbZipTo);
        mainPane.add(txtZipto);
        mainPane.add(lbTaxRate);
        mainPane.add(txtTaxRate);

        windowButtonPane.setBorder(BorderFactory.createEmptyBorder());
        windowButtonPane.getAddButton().addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    AbstractMainUI.getInstance().showTab(
                      AddUI.createAddDialog(new AddTaxAccountPane(), CompanySettingsUtil.getString("TaxAccountsActionmanager.AddTaxAccount")));
                }
            });
        windowButtonPane.getUpdateButton().addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    // Reads vo at click time, so it passes the value from the latest setVO call.
                    ClientUI ui = TaxAccountsActionmanager.createUpdateUI(TaxAccountUI.this, vo);
                    AbstractMainUI.getInstance().showTab(ui);
                }
            });
    }

    public void setVO(ZipCodeTaxVO vo)
    {
        this.vo = vo;
        this.setTitle(CompanySettingsUtil.getString("TaxAccountsActionmanager.TaxAccount"));
        // toString is called on the id and the rate, so both must be non-null.
        txtID.setText(vo.getIi().toString());
        txtTaxRate.setText(vo.getTaxRate().toString());
        // The tax type is shown through a translator key built as "TaxTypeComboBox." plus the type
        // value.
        txtTaxType.setText(BB2Translator.getString("TaxTypeComboBox." + vo.getTaxType()));
        txtZipto.setText(vo.getZipTo());
    }

    public Object getLookUpPK(String text)
    {
        return null;
    }

    public Object retrieveVO(Object key) throws ServerActionException
    {
        // The key argument is not used; the lookup uses the id of the value set by setVO.
        return CompanySettingServerActionManager.getInstance().getZipCodeTaxByPK(vo.getIi());
    }

    public TemplateGenerator getConcretGenerator()
    {
        return null;
    }

    public PrintSettingPane getConcretSettingPane()
    {
        return null;
    }

    public Object[] getTemplatePrintData()
    {
        // Printing gets the current value as a one-element array.
        return new Object[]
        { vo };
    }
}
