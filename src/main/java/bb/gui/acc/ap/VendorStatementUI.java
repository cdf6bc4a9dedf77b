/*
 * Shows a vendor's payables statement and prepayment statement as two titled panels stacked in one
 * column, each with a detail table above a totals table, below an info strip and above a button
 * bar. setVO copies a StatementData into the instance fields and fills the info strip, both tables
 * and both totals tables. retrieveVO builds a new StatementData from server queries, using the id
 * and currency left by the last setVO. For printing, getConcretSettingPane creates and stores the
 * setting pane, and getConcretGenerator passes that stored pane on, so a generator requested
 * before the setting pane receives null.
 */
package bb.gui.acc.ap;

import bb.common.CustomerStatementTotalResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.StatementData;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class VendorStatementUI extends ClientUI implements PrintableDetailUI,DetailUI {
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,print,refresh@false|close");
    HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/VendorStatementListResult.xml");
    HyperElementTable prepayTable = new HyperElementTable("/bb/gui/conf/resource/VendorPrepayStatementListResult.xml");
    VendorStatementUIInfoPane infoPane1 = new VendorStatementUIInfoPane();
    /**
     * One column and two rows; init puts the payables pane in row 0 and the prepayment pane in row
     * 1.
     */
    JPanel mainPane = new JPanel(new TableLayoutEx(new double[]{-1.0},
                                               new double[]{-1.0, -1.0}));
    JPanel apPane = new JPanel();
    JPanel prepayPane = new JPanel();
    VendorStatementUINumberTable numberPane = new VendorStatementUINumberTable();
    VendorStatementUINumberTable prepayNumberPane = new VendorStatementUINumberTable();
    /**
     * Set only by setVO; retrieveVO reads these, so before any setVO both are null in its queries.
     */
    String id;
    String currency;
    Date asOf;
    Collection result;
    Collection money;
    Collection prepayResult;
    Collection prepayMoney;
    /**
     * The last StatementData given to setVO; getTemplatePrintData hands it to printing as is.
     */
    StatementData data;
    VendorStatementPrintSttingPane settingPane;

    public VendorStatementUI() {
        init();
        ClientUtil.setupWindow(this);
    }

    private void init() {
        setLayout(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        apPane.setLayout(new BorderLayout(0, 5));
        apPane.setBorder(ClientUtil.
                         createTitleBorder(AccountingUtil.getString("VendorStatementUI.APStatement"), new Insets(0, 3, 0, 3)));
        apPane.add(WindowUtil.getPanelfromTable(numberPane),BorderLayout.SOUTH);
        table.setEditable(true);
        apPane.add(new JScrollPane(table), BorderLayout.CENTER);
        prepayPane.setLayout(new BorderLayout(0, 5));
        prepayPane.setBorder(ClientUtil.
                             createTitleBorder(AccountingUtil.getString("VendorStatementUI.PrepayStatement"), new Insets(0, 3, 0, 3)));
        prepayPane.add(new JScrollPane(prepayTable), BorderLayout.CENTER);
        prepayPane.add(WindowUtil.getPanelfromTable(prepayNumberPane),BorderLayout.SOUTH);
        add(infoPane1, BorderLayout.NORTH);
        add(buttonPane, BorderLayout.SOUTH);
        buttonPane.setBorder(BorderFactory.createEmptyBorder());
        add(mainPane, BorderLayout.CENTER);
        mainPane.add(apPane, "0,0");
        mainPane.add(prepayPane, "0,1");
    }

    @Override
    public TemplateGenerator getConcretGenerator() {
        return new VendorStatementPrintGenerator(settingPane);
    }

    @Override
    public PrintSettingPane getConcretSettingPane() {
        settingPane = new VendorStatementPrintSttingPane(this);
        return settingPane;
    }

    @Override
    public Object getLookUpPK(String text) {
        return null;
    }

    @Override
    public Object retrieveVO(Object key) throws ServerActionException {
        // The key argument is ignored; all four queries use the id and currency fields, with 0 and
        // Integer.MAX_VALUE as the last two arguments of the two list queries.
        result = AccountingServerActionManager.getInstance()
                 .findVendorStatementById(id, currency, 0, Integer.MAX_VALUE);
        money = AccountingServerActionManager.getInstance()
                .findVendorStatementsTotal(id, currency);
        prepayResult = AccountingServerActionManager.getInstance()
                       .findVendorPrepayStatementById(id, currency, 0, Integer.MAX_VALUE);
        prepayMoney = AccountingServerActionManager.getInstance()
                      .findVendorPrepayStatementsTotal(id , currency);
        // No as-of date is passed here, although setVO reads one from its input.
        return new StatementData(id, currency, result, money,prepayResult , prepayMoney);
    }

    public void setVO(StatementData data) {
        // Kept whole so printing gets the same object that was shown, not a rebuilt one.
        this.data = data;
        id = data.getId();
        currency = data.getCurrency();
        asOf = data.getAsOf();
        result = data.getArResult();
        money = data.getArMoney();
        prepayMoney = data.getPrepayMoney();
        prepayResult = data.getPrepayResult();
        // The info strip adds its as-of fields only when asOf is non-null.
        infoPane1.setVO(id, currency, asOf);
        this.setTitle(AccountingUtil.getString("VendorStatementUI.VendorStatement"));
        table.installTableData(result);
        prepayTable.installTableData(prepayResult);
        // The vendor id is stored on the totals table before its rows are replaced.
        numberPane.setVendorID(id);
        // Only the first element is checked: the totals table is filled when that element is a
        // CustomerStatementTotalResult. Otherwise the old totals rows are left in place; on null
        // or empty input the totals rows are cleared.
        if(money != null && !money.isEmpty())
        {
            Iterator iter = money.iterator();
            if(iter.hasNext())
            {
                Object om = iter.next();
                if(om instanceof CustomerStatementTotalResult)
                {
                    numberPane.installTableData(money);
                }
            }
        }
        else
        {
            numberPane.installTableData(Collections.EMPTY_LIST);
        }
        prepayNumberPane.setVendorID(id);
        // Same first-element test as the payables totals above. For example, a prepayMoney holding
        // one CustomerStatementTotalResult fills prepayNumberPane; one holding another type leaves
        // its old rows; null or empty clears them.
        if(prepayMoney != null && !prepayMoney.isEmpty())
        {
            Iterator iter = prepayMoney.iterator();
            if(iter.hasNext())
            {
                Object om = iter.next();
                if(om instanceof CustomerStatementTotalResult)
                {
                    prepayNumberPane.installTableData(prepayMoney);
                }
            }
        }
        else
        {
            prepayNumberPane.installTableData(Collections.EMPTY_LIST);
        }
    }

    @Override
    public Object[] getTemplatePrintData() {
        // A one-element array holding the data from the last setVO, or null inside it before any
        // setVO.
        return new Object[]{data};
    }
}
