/*
 * Add dialog body for a new currency, with a required code field and an optional symbol. add()
 * upper-cases and trims the code and rejects an empty, too long or already cached code with a
 * message. It then creates the currency on the server and clears CurrencyActionManager's cache.
 * After a successful add, getFollowingUI opens the update wizard for the new currency in the
 * current fiscal year, using the result add stored.
 */
package bb.gui.company;

import bb.common.CompanyVO;
import bb.common.CurrencyAgent;
import bb.common.CurrencyVO;
import bb.common.FiscalYearSettingsVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.TableLayout;
import bb.gui.swing.VerticalLayout;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CurrencyAddPane extends AddActionPane {
    JLabel jLabel1 = new JLabel();
    JTextField txtCurrency = new JTextField(15);
    VerticalLayout verticalLayout = new VerticalLayout();
    CurrencyVO returnVo = null;
    JTextField txtSymbol = new JTextField(5);
    JPanel upPane = new JPanel();
    /**
     * Codes longer than three characters are rejected in add.
     */
    final private static int CURRENCY_MAX_LENGTH = 3;
    public CurrencyAddPane() {
        try {
            init();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void init() {
        this.setLayout(new BorderLayout());
        upPane.setLayout(new TableLayout());
        jLabel1.setText(CompanySettingsUtil.getString("CurrencyAddPane.CurrencyName"));

        // Marks the code label as a required field.
        ClientUtil.setRequisiteLabel(jLabel1);

        upPane.add(jLabel1);
        upPane.add(txtCurrency);

        upPane.add(new JLabel(CompanySettingsUtil.getString("UWCurrencyPane.Symbol")));
        upPane.add(txtSymbol);

        this.add(upPane, BorderLayout.CENTER);

        this.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

    }

    public boolean add() throws Exception {
        // Upper-cased and then trimmed, so " usd " becomes "USD".
        String currency=txtCurrency.getText().toUpperCase().trim();
        if(currency==null||currency.equals("")){
            CommonUI.showMessage(this,CompanySettingsUtil.getString("CurrencyAddPane.missing"));
             txtCurrency.requestFocus();
             return false;
        }
        int length = currency.length();
        // "EURO" has length 4 and is rejected; "EU" and "USD" pass this check.
        if (length > CURRENCY_MAX_LENGTH ) {
            CommonUI.showMessage(this,
                                 CompanySettingsUtil.getString("CurrencyAddPane.IllegalCurrencyNumber"));
            this.txtCurrency.requestFocus();
            return false;

        } else {
             // A duplicate is found case-insensitively against the cache, which may be loaded from
             // the server here; the field is cleared so the user can type a new code.
             if(CurrencyActionManager.isInCurrencyCache(currency)){
                CommonUI.showMessage(this,
                                 CompanySettingsUtil.getString("CurrencyAddPane.Currency",currency));
                this.txtCurrency.setText("");
                txtCurrency.requestFocus();
                 return false;
            }
        CurrencyVO vo = new CurrencyVO();
        vo.setCurrency(currency);
        // The symbol is taken as typed, untrimmed, and may be empty.
        vo.setSymbol(txtSymbol.getText());
        try {
            returnVo = CompanySettingServerActionManager.getInstance().addCurrency(vo);
            // A null result from the server counts as failure and shows no message.
            if (returnVo == null) {
                return false;
            }
            // Clearing the cache makes the new code visible to later duplicate checks and currency
            // lists.
            CurrencyActionManager.clearCache();
            return true;
        }
        catch (ServerActionException re) {
            ClientUtil.showException(re);
            return false;
        }
    }
    }

    public CurrencyVO getCurrency() {
        return returnVo;
    }

    /**
     * The code is filled from the company and locked, but add still runs the same checks, so a
     * code already in the cache is rejected.
     */
    public void setVO(CompanyVO vo) {
        txtCurrency.setText(vo.getCurrency());
        txtCurrency.setEditable(false);
    }

    public ClientUI getFollowingUI() throws Exception {
        CurrencyAgent agent = new CurrencyAgent();
        // Uses the VO stored by add, which is null unless add has succeeded.
        agent.setVo(returnVo);
        FiscalYearSettingsVO fyVO = AccountingServerActionManager.getInstance().
                                   getCurrentFiscalYearSettings();
        agent.setFiscalYearSettingsVO(fyVO);
        return CurrencyActionManager.createUpdateUI(this, agent, false);
    }
}
