/*
 * Setup page where the company currency is chosen and checked against the company's address book
 * entry. The constructor builds a labelled currency combo, loads the company settings and selects
 * their currency. Only then does it attach the listener, so the initial selection never saves.
 * Each later selection re-reads the company settings, stores the chosen currency, saves and reruns
 * checkError. checkError clears the alarms, reports every problem it finds with the address book
 * id and the currency, and adds the OK message only when nothing was reported.
 */
package bb.gui.company.acc.setup;

import bb.common.CompanyVO;
import bb.common.CustomerVendorAddressVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.CurrencyComboBox;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ExceptionWorker;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import twaver.AlarmSeverity;

/**
 * GUI pane for SetupUI.
 */
public class PageCurrencyPane extends SetupPane {

    private JPanel inputPane = new JPanel(new BorderLayout());
    private CurrencyComboBox txtInput = new CurrencyComboBox();
    private String title = null;
    private boolean allowNull = true;
    private JLabel lbSpaceFiller = new JLabel();
    private JLabel txtSpaceFiller = new JLabel();

    public PageCurrencyPane(SetupUI setupUI) {
        super(setupUI);
        initComponent();
        initData();
    }

    private void initData() {
        try {
            CompanyVO vo = CompanySettingServerActionManager.getInstance().getCompanySettings();
            txtInput.setSelectedItem(getValueFromVO(vo));
            txtInput.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    updateInventoryCostMothed();
                }
            });
            checkError(vo);
        } catch (ServerActionException ex) {
            // A failed load is shown as a critical alarm on the page; a failure while saving shows
            // an exception dialog instead.
            ExceptionWorker worker = new ExceptionWorker(ex);
            addAlarm(worker.getMessage(), AlarmSeverity.CRITICAL);
        }
    }

    private void updateInventoryCostMothed() {
        try {
            // Fresh settings are fetched so that only the currency changes in what is saved.
            CompanyVO vo = CompanySettingServerActionManager.getInstance().getCompanySettings();
            vo.setCurrency(txtInput.getSelectedItem().toString());
            CompanySettingServerActionManager.getInstance().updateCompanySettings(vo);
            checkError(vo);
        } catch (ServerActionException ex) {
            ClientUtil.showException(this, ex);
        }
    }

    private void checkError(CompanyVO vo) throws ServerActionException {
        clearAlarm();
        String id = vo.getId();
        // A blank or missing id raises one alarm; a set id must also exist in the address book, or
        // a second kind of alarm is raised.
        if (id == null || id.trim().isEmpty()) {
            addAlarm(CompanySettingsUtil.getString("PageCurrencyPane.CompanydidnotsetAddressBookID"), AlarmSeverity.CRITICAL);
        } else {
            if (!(AddressServerActionManager.getInstance().isAddressExistent(id))) {
                addAlarm(CompanySettingsUtil.getString("PageCurrencyPane.CompanyAddressBookIDdoesnotexist", id), AlarmSeverity.CRITICAL);
            }
        }
        String currency = vo.getCurrency();
        if (currency == null || currency.trim().isEmpty()) {
            addAlarm(CompanySettingsUtil.getString("PageCurrencyPane.Companycurrencydidnotset"), AlarmSeverity.CRITICAL);
        } else {
            // The address book currency is compared only when the id exists. For example, company
            // "usd" against address "USD" passes because case is ignored, while address "EUR"
            // raises the mismatch alarm.
            if (AddressServerActionManager.getInstance().isAddressExistent(id)) {
                CustomerVendorAddressVO addressVO = AddressServerActionManager.getInstance().getCustomerVendorAddressById(id);
                if (addressVO.getCurrency() == null || addressVO.getCurrency().trim().isEmpty()) {
                    addAlarm(CompanySettingsUtil.getString("PageCurrencyPane.CompanycurrencyinAddressBookisempty", id), AlarmSeverity.CRITICAL);
                } else {
                    if (!(currency.equalsIgnoreCase(addressVO.getCurrency()))) {
                        addAlarm(CompanySettingsUtil.getString("PageCurrencyPane.CurrencydoesnotequaltoCompanyAddress", new String[]{addressVO.getCurrency(), id}), AlarmSeverity.CRITICAL);
                    }
                }
            }
        }
        if (!(hasAlarm())) {
            addAlarm(CompanySettingsUtil.getString("PageCurrencyPane.Oknoerrorfound"), null);
        }
    }

    /**
     * @return the String to to say more about this field; null to do nothing.
     */
    protected String getInputExtraDescription() {
        return null;
    }

    /**
     * Initializes the center pane.
     */
    private void initComponent() {
        // The label adds a colon to the title that getTitle returns.
        title = getTitle();
        centerPane.add(new JLabel(title + ":"));

        inputPane.add(txtInput, BorderLayout.CENTER);
        centerPane.add(inputPane);

        centerPane.add(new JLabel());
        centerPane.add(new JLabel());
    }

    protected void setSpaceFiller() {
        // ensure the custom components are the last part of the center pane.
        centerPane.remove(lbSpaceFiller);
        centerPane.remove(txtSpaceFiller);
        // Removing first keeps a single pair of fillers across repeated calls, and removing a
        // component that is not in the pane changes nothing.
        centerPane.add(lbSpaceFiller);
        centerPane.add(txtSpaceFiller);
    }

    /**
     * Adds the component to the center pane.
     *
     * @param component the component to be added.
     */
    protected void addInputComponent(JComponent component) {
        centerPane.add(component);
    }

    @Override
    public String getTitle() {
        return StringUtil.removeLastColon(CompanySettingsUtil.getString("PageCurrencyPane.CompanyCurrency"));
    }

    @Override
    public String getDescription() {
        return CompanySettingsUtil.getString("PageCurrencyPane.SetupCompanyCurrency");
    }

    @Override
    public boolean commit() throws Exception {
        return true;
    }

    public String getValueFromVO(CompanyVO vo) {
        return vo.getCurrency();
    }

    public void setValueToVO(CompanyVO vo, String newValue) {
        vo.setCurrency(newValue);
    }

    public boolean checkInput(String input) {
        // Any input is accepted here.
        return true;
    }
}
