/*
 * Pane that picks the company currency from an editable combo box and shows its symbol. Each item
 * event looks up the selected currency on the server and copies its symbol into the text field.
 * initUIData must run before saveUIData, because save writes the selection into the settings
 * object that initUIData loads. Save changes only that in-memory object and makes no server call.
 */
package bb.gui.company.init;

import bb.common.CompanyVO;
import bb.common.CurrencyVO;
import bb.gui.ClientUtil;
import bb.gui.base.CurrencyComboBox;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Add ,modify or get current currency infor.
 */

public class SetCompanyCurrencyPane extends JPanel implements InitializePane {

    CompanyVO vo = null;

    JPanel mainPane = new JPanel(new TableLayout());

    JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 5));

    CurrencyComboBox txtCurrency = new CurrencyComboBox(false);

    JTextField txtSymbol = new JTextField();

    public SetCompanyCurrencyPane() {
        setLayout(new BorderLayout());
        add(mainPane);
        add(buttonPane, BorderLayout.SOUTH);

        mainPane.add(new JLabel("Currency:"));
        txtCurrency.setEditable(true);
        mainPane.add(txtCurrency);
        mainPane.add(new JLabel("Symbol:"));
        mainPane.add(txtSymbol);

        // Item events fire for both deselection and selection, so changeCurrency may run twice per
        // change; each run reads the current selection.
        txtCurrency.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                try {
                    changeCurrency();
                } catch (Exception ex) {
                    ClientUtil.showException(ex);
                }
            }
        });

    }

    /**
     * change currency
     */
    private void changeCurrency() throws Exception {
        if (txtCurrency.getSelectedItem() != null) {
            String currency = txtCurrency.getSelectedItem().toString();
            // This local shadows the vo field, so the lookup never touches the company settings.
            // An unknown currency leaves the symbol as it was.
            CurrencyVO vo = CompanySettingServerActionManager.getInstance()
                    .getCurrencyByPk(currency);
            if (vo != null) {
                txtSymbol.setText(vo.getSymbol());
            }
        }
    }

    @Override
    public String checkError() {
        // Null means no error: a currency must be loaded and non-empty.
        if (vo != null && vo.getCurrency() != null
                && !vo.getCurrency().isEmpty())
            return null;
        return "No Company Currency";
    }

    @Override
    public String getInitStep() {
        return "SetCompanyCurrency";
    }

    @Override
    public void initUIData() throws Exception {
        CompanyVO vo = CompanySettingServerActionManager.getInstance()
                .getCompanySettings();
        this.vo = vo;

        // Selecting the empty string first makes the next call a real change, so item events fire
        // and the symbol refreshes even when the company currency is already shown.
        txtCurrency.setSelectedItem("");
        txtCurrency.setSelectedItem(vo.getCurrency());

    }

    @Override
    public boolean saveUIData() {
        vo.setCurrency(txtCurrency.getSelectedItem().toString());
        return true;
    }

}
