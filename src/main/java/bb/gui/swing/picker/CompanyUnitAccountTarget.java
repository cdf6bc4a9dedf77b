/*
 * Extends the account picker with a company-unit filter and an optional subtype mode. When a
 * subtype array is given, searches and counts go to the subtype queries, and the input pane swaps
 * the inherited account-type field for the subtype field. Otherwise the account type is used. Both
 * query paths include the id of the unit selected in cbCompanyUnit, which the constructor presets.
 */
package bb.gui.swing.picker;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.company.unit.CompanyUnitComboBox;
import bb.gui.server.AccountingServerActionManager;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

public class CompanyUnitAccountTarget extends AccountTarget {
    private CompanyUnitComboBox cbCompanyUnit = new CompanyUnitComboBox();
    /**
     * A non-null value switches both queries and the input pane into subtype mode; the same array
     * is also handed to the superclass.
     */
    private String[] accountSubType = null;

    public CompanyUnitAccountTarget(String companyUnitID, String account, String accountType, boolean enableAccountType) {
        this(companyUnitID, account, accountType, null, enableAccountType);
    }

    public CompanyUnitAccountTarget(String companyUnitID, String account, String accountType, String[] accountSubType, boolean enableAccountType) {
        super(account, accountType, accountSubType, enableAccountType, "");
        cbCompanyUnit.setCompanyUnitID(companyUnitID);
        this.accountSubType = accountSubType;
    }

    public void setupComponent(final PickerUI ui) {
        super.setupComponent(ui);
        // In the A2 client the combo is not shown, yet the queries still read it, so they use the
        // unit preset in the constructor.
        if (!ClientUtil.isA2()) {
            ui.getMap().get(this).getInputPane().add(cbCompanyUnit, BorderLayout.WEST);
        }
        // Runs after super.setupComponent, so the swap acts on the pane the parent has already
        // filled.
        if (accountSubType != null) {
            ui.getMap().get(this).getInputPane().remove(txtAccountType);
            ui.getMap().get(this).getInputPane().add(txtSubType, BorderLayout.EAST);
        }
        // A different unit returns to the first page and reloads.
        cbCompanyUnit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ui.getMap().get(CompanyUnitAccountTarget.this).resetPageCount();
                ui.getMap().get(CompanyUnitAccountTarget.this).updateData();
            }
        });
    }

    /**
     * Rows start at pageCount * pageSize; for example, page 3 with 10 rows per page starts at row
     * 30.
     */
    public Collection getObjects(String input, final int pageCount, final int pageSize) throws Exception {
        if (accountSubType != null) {
            return AccountingServerActionManager.getInstance().findAccountsChartsBySubType(input,
                    ClientContext.getLanguageCode(), cbCompanyUnit.getCompanyUnitVO().getId(),
                    getSubType(), pageCount * pageSize, pageSize);
        } else {
            return AccountingServerActionManager.getInstance().findAccountsChartsByCompanyUnit(input,
                    ClientContext.getLanguageCode(), getAccountType(), cbCompanyUnit.getCompanyUnitVO().getId(), pageCount * pageSize, pageSize);
        }
    }

    /**
     * Branches exactly as getObjects does, so the paging total matches the rows returned.
     */
    public int getObjectsCount(String input) throws Exception {
        if (accountSubType != null) {
            return AccountingServerActionManager.getInstance().getAccountsChartsBySubTypeCount(input,
                    ClientContext.getLanguageCode(), cbCompanyUnit.getCompanyUnitVO().getId(), getSubType());
        } else {
            return AccountingServerActionManager.getInstance().getAccountsChartsCountByCompanyUnit(input,
                    ClientContext.getLanguageCode(), getAccountType(), cbCompanyUnit.getCompanyUnitVO().getId());
        }
    }

    public CompanyUnitComboBox getCompanyUnitComboBox() {
        return cbCompanyUnit;
    }

}
