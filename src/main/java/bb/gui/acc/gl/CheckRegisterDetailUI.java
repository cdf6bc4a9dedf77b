/*
 * Shows one check-register result: account number, description and check type at the top, the
 * register items in a tab, and a title summarising the account, check type and month-year range.
 * setVO fills all of these from the result. retrieveVO ignores its key and repeats the server
 * search using the stored result's period, company unit, account, id and check type. For printing,
 * getConcretGenerator passes this pane to CheckRegisterPrintGenerator, and getTemplatePrintData
 * supplies the stored result.
 */
package bb.gui.acc.gl;

import bb.common.GLCheckRegisterResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.GeneralUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * retrieveVO and getTemplatePrintData both read the stored result, which starts null, so setVO
 * must first receive a non-null result.
 */
public class CheckRegisterDetailUI extends ClientUI implements DetailUI,PrintableDetailUI
{

    private JTextField txtAccountNumber = new DisplayTextField();

    private JTextField txtAccountDescription = new DisplayTextField();

    private JTextField txtCheckType = new DisplayTextField();

    private ButtonPane buttonPane = ButtonPaneFactory
        .createButtonPane("help,print,refresh|close");

    private CheckRegisterItemsTable table = new CheckRegisterItemsTable();

    private JPanel mainPane = new JPanel(new BorderLayout());

    private JPanel generalPane = new JPanel(new BorderLayout());

    private JTabbedPane tab = new JTabbedPane();

    /**
     * Stays null until setVO receives a non-null result.
     */
    GLCheckRegisterResult vo = null;

    public CheckRegisterDetailUI()
    {
        this.setLayout(new BorderLayout());
        this.add(mainPane);
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        add(buttonPane, BorderLayout.SOUTH);
        mainPane.add(generalPane, BorderLayout.NORTH);

        mainPane.add(tab);
        tab.addTab(GeneralUtil.getString("General.Item"),
            new JScrollPane(table));
        
        // -2.0 = preferred size, -1.0 = fill
        generalPane.setLayout(new TableLayoutEx(new double[]
            {-2.0, -2.0, -2.0,
             -1.0, -2.0, -2.0 }
                                                , new double[]            
                                                                                                                        { -1.0 },
                                                5, 5));
        generalPane.add(new JLabel(AccountingUtil
            .getString("GLHomePageSearchJounalEntry.account")), "0,0");
        generalPane.add(txtAccountNumber, "1,0");
        generalPane.add(new JLabel(AccountingUtil
            .getString("CheckRegisterDetailUI.AccountDescription")), "2,0");
        generalPane.add(txtAccountDescription, "3,0");
        generalPane.add(new JLabel(AccountingUtil
            .getString("GLHomePageSearchCheckRegisterPane.CheckType")), "4,0");
        generalPane.add(txtCheckType, "5,0");
        ClientUtil.setupWindow(this);
    }

    public void setVO(GLCheckRegisterResult vo)
    {
        // A null result leaves the fields, table and stored result unchanged.
        if (vo != null)
        {
            this.vo = vo;
            table.setVO(vo);
            txtAccountNumber.setText(vo.getAccountNumber());
            txtAccountDescription.setText(vo.getAccountDescription());
            // Shows the localized text under the key "CheckTypeComboBox." followed by the check
            // type code.
            txtCheckType.setText(GeneralUtil.getString("CheckTypeComboBox."
                + vo.getCheckType()));
            // Two-line title split at "\n": first the account number and description, then the
            // check type and the from and to months formatted by getYearMonthString.
            setTitle(
                      AccountingUtil.getString("CheckRegisterDetailUI.CheckRegister",vo.getAccountNumber())+ ", " + 
                      vo.getAccountDescription() + "\n" +
                      AccountingUtil.getString("GLHomePageSearchCheckRegisterPane.CheckType")+ " " +
                      GeneralUtil.getString("CheckTypeComboBox."+ vo.getCheckType()) + "   "+
                      AccountingUtil.getString("GLHomePageSearchJounalEntry.fromDate") +" "+
                      ClientUtil.getYearMonthString(vo.getFMonthYear()) +"   "+
                      AccountingUtil.getString("GLHomePageSearchJounalEntry.toDate") +" "+
                      ClientUtil.getYearMonthString(vo.getTMonthYear()));

        }
    }

    @Override
    public Object getLookUpPK(String text)
    {
        // No lookup by typed text; it always returns null.
        return null;
    }

    @Override
    public Object retrieveVO(Object key) throws ServerActionException
    {
        // The key argument is unused; the query is rebuilt from the stored result, so setVO must
        // already have stored one.
        return AccountingServerActionManager.getInstance().findBackOrCashCheckRegister(vo.getFMonthYear(),
            vo.getTMonthYear(), vo.getCompanyUnit(), vo.getAccountNumber(),
            vo.getId(), vo.getCheckType());
    }

    @Override
    public TemplateGenerator getConcretGenerator()
    {
        // The generator receives this pane rather than the result itself.
        return new CheckRegisterPrintGenerator(this);
    }

    @Override
    public PrintSettingPane getConcretSettingPane()
    {
        // Supplies no print settings pane.
        return null;
    }

    @Override
    public Object[] getTemplatePrintData()
    {
        // The stored result is the only template data item.
        return new Object[]
            {vo};
    }
}
