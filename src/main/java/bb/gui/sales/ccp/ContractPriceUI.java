/*
 * Shows one contract price record in a detail window. setVO copies the record into the general
 * pane's text fields and rebuilds its tabs with paged item and customer lists, which query the
 * server by the held contract number. retrieveVO reloads a record by key and replaces the held
 * value. The update and add buttons open new tabs through the main window. For printing,
 * getConcretSettingPane creates the setting pane, and the generator later reads its options from
 * it; the print data is the single held record.
 */
package bb.gui.sales.ccp;

import bb.common.ContractPriceVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.JPanel;

public class ContractPriceUI extends ClientUI implements DetailUI, PrintableDetailUI {
    BorderLayout layout = new BorderLayout();
    ContractPriceUIGeneralPane generalPane = null;
    ContractPriceVO vo = null;
    ContractPriceItemListUI itemUI;
    /**
     * Built during field initialization, before the constructor body runs, so init can attach
     * listeners to its update and add buttons and place it at the bottom of the window.
     */
    ButtonPane windowButtonPane = ButtonPaneFactory.createStandardDetailUIButtonPane(this);
    /**
     * Stays null until getConcretSettingPane is called, and getConcretGenerator passes whatever it
     * holds, so the setting pane must be requested before the generator.
     */
    ContractPricePrintSettingPane settingPane;

    public ContractPriceUI() {
        super();
        init();
        // generalPane is created inside init, so this call and any other access to the pane's
        // fields must come after init().
        ClientUtil.setHighlightComponent(generalPane.txtNumber);
        ClientUtil.setupWindow(this);
    }

    public PrintSettingPane getConcretSettingPane() {
        // Assigns as well as returns, so the generator built next reads its options from this same
        // pane; each call replaces the earlier pane.
        return settingPane = new ContractPricePrintSettingPane(this);
    }

    public TemplateGenerator getConcretGenerator() {
        return new ContractPricePrintGenerator(settingPane);
    }

    public void setVO(ContractPriceVO vo) {
        this.vo = vo;
        // A null record only clears the held value; fields and tabs keep whatever they last
        // showed.
        if (vo != null) {
            windowButtonPane.getLookUpPane().setLookupText(vo.getContractNumber());
            this.generalPane.txtCurrency.setText(vo.getCurrency());
            this.generalPane.txtDescription.setText(vo.getDescription());
            this.generalPane.txtName.setText(vo.getContractName());
            this.generalPane.txtNumber.setText(vo.getContractNumber());
            // Dates go through ClientUtil's localized formatting, while text fields take the
            // record's strings directly.
            this.generalPane.txtCreateDate.setText(ClientUtil.getDateLocalString(vo.getCreateDate()));
            this.generalPane.txtOrigin.setText(vo.getOrigin());
            this.generalPane.txtLastChanged.setText(ClientUtil.getDateLocalString(vo.getLastChangeDate()));
            this.generalPane.txtLastChangedBy.setText(vo.getLastChangeUser());
            this.generalPane.txtStatus.setText(vo.getStatus());
            this.generalPane.txtStartDate.setText(ClientUtil.getDateLocalString(vo.getStartDate()));
            this.generalPane.txtExpireDate.setText(ClientUtil.getDateLocalString(vo.getExpireDate()));
            itemUI = getContractPriceItemListUI();
            // Clearing all tabs first lets repeated setVO calls replace the item and customer tabs
            // instead of stacking duplicates; items are added first, so they become the first tab.
            generalPane.tab.removeAll();
            JPanel itemPane = itemUI.getMainPaneWithoutTitle();
            generalPane.tab.add(itemPane, SalesUtil.getString("ContractPriceUI.ContractItems"));
            ContractPriceCustomerListUI customerUI = getContractPriceCustomerListUI();
            JPanel customerPane = customerUI.getMainPaneWithoutTitle();
            generalPane.tab.add(customerPane, SalesUtil.getString("ContractPriceUI.Customers"));
            // Data is loaded only after both panes are in the tab pane, and each load calls back
            // into the overridden count and query methods below.
            itemUI.initData();
            customerUI.initData();
        }
    }

    private void init() {
        this.generalPane = new ContractPriceUIGeneralPane();
        this.setLayout(layout);
        this.setTitle(SalesUtil.getString("ContractPriceUI.Title"));
        this.add(this.generalPane, BorderLayout.CENTER);
        this.add(windowButtonPane, BorderLayout.SOUTH);
        windowButtonPane.getUpdateButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Reads the contract number from the held record, so a record must have been set
                // before the update button is pressed.
                ClientUI ui = ContractPriceActionManager.createUpdateUI(ContractPriceUI.this,vo.getContractNumber());
                AbstractMainUI.getInstance().showTab(ui);
            }
        });
        windowButtonPane.getAddButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Opens an empty add dialog in its own tab, independent of the record shown here.
                ClientUI ui = AddUI.createAddDialog(new ContractPriceAddPane(), SalesUtil.getString("ContractPriceActionManager.AddNewContractPrice"));
                AbstractMainUI.getInstance().showTab(ui);
            }
        });
    }

    /**
     * A null key reloads the current record by its held contract number; any other key is turned
     * into a string, e.g. lookup text "C-100" becomes getContractPriceById("C-100"). When the
     * server returns null, the held record is left unchanged and null is returned.
     */
    public Object retrieveVO(java.lang.Object key) throws ServerActionException {
        ContractPriceVO temp;
        if (key == null) {
            temp = SalesServerActionManager.getInstance().getContractPriceById(vo.getContractNumber());
        } else {
            temp = SalesServerActionManager.getInstance().getContractPriceById(key.toString());
        }
        if (temp != null) {
            this.vo = temp;
            return this.vo;
        } else {
            return null;
        }
    }

    /**
     * The lookup text itself serves as the key, unchanged, for retrieveVO.
     */
    public Object getLookUpPK(String text) {
        return text;
    }

    public Object[] getTemplatePrintData() {
        return new Object[]{vo};
    }

    public ContractPriceItemListUI getContractPriceItemListUI() {
        // The anonymous subclass reads this.vo on every call, not once at creation, so after
        // retrieveVO swaps the record, later counts and pages use the new contract number.
        return new ContractPriceItemListUI(this) {
            public int getTotalCount() throws ServerActionException {
                return SalesServerActionManager.getInstance().getContractItemsCountByContractNumber(ContractPriceUI.this.vo.getContractNumber());
            }

            // firstIndex and length are passed to the server unchanged, e.g. (20, 10) asks for the
            // slice that starts at index 20 and holds up to 10 items.
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return SalesServerActionManager.getInstance().findContractItemsByContractNumber(ContractPriceUI.this.vo.getContractNumber(), firstIndex, length);
            }
        };
    }
    /**
     * Same pattern as the item list, but for customers, and again the contract number is read from
     * the held record at query time.
     */
    public ContractPriceCustomerListUI getContractPriceCustomerListUI() {
        return new ContractPriceCustomerListUI(this) {
            public int getTotalCount() throws ServerActionException {
                return SalesServerActionManager.getInstance().getContractCustomersCountByContractNumber(ContractPriceUI.this.vo.getContractNumber());
            }

            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return SalesServerActionManager.getInstance().findContractCustomersByContractNumber(ContractPriceUI.this.vo.getContractNumber(), firstIndex, length);
            }
        };
    }

    public ContractPriceVO getContractPriceVO(){
        return this.vo;
    }

}
