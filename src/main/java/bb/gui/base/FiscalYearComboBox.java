/*
 * Lists the fiscal years, loaded from the accounting server when the box is built, and shows each
 * by its getFy code. Selecting a code string goes through the overridden setSelectedItem, which
 * maps the code to the matching settings object. The constructor uses that mapping to select the
 * current fiscal year. A server error is shown to the user and leaves the list empty or the
 * default selection in place. getSelectedFiscalYear casts the selection back to its settings type.
 */
package bb.gui.base;

import bb.common.FiscalYearSettingsVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.server.AccountingServerActionManager;

import java.awt.Component;
import java.util.Collection;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

/**
 * Lists the fiscal years as their settings; each one shows its fiscal year code. Selecting a code
 * string selects the fiscal year with that code.
 */
public class FiscalYearComboBox extends JComboBox {

    public FiscalYearComboBox() {
        super();
        Vector<FiscalYearSettingsVO> items = new Vector<FiscalYearSettingsVO>();
        try {
            // The 0 and Integer.MAX_VALUE bounds request every row in one call; a null result
            // leaves the list empty.
            Collection<FiscalYearSettingsVO> years = AccountingServerActionManager.getInstance().findAllFiscalYearSettings(0, Integer.MAX_VALUE);
            if (years != null) {
                items.addAll(years);
            }
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
        // A model built over a non-empty vector starts with its first item selected.
        setModel(new DefaultComboBoxModel(items));
        setRenderer(new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList list, Object value,
                    int index, boolean isSelected, boolean cellHasFocus) {
                super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                if (value instanceof FiscalYearSettingsVO) {
                    // Any other value, such as null when nothing is selected, keeps the text the
                    // default renderer set.
                    setText(((FiscalYearSettingsVO) value).getFy());
                }
                return this;
            }
        });
        // The current fiscal year is selected first; without one the first year stays selected.
        try {
            FiscalYearSettingsVO current = AccountingServerActionManager.getInstance().getCurrentFiscalYearSettings();
            if (current != null) {
                setSelectedItem(current.getFy());
            }
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
    }

    public void setSelectedItem(Object item) {
        // A code such as "FY1" selects the item whose getFy equals it; an unknown code returns and
        // leaves the selection unchanged, so no bare String becomes the selection and breaks the
        // cast in getSelectedFiscalYear.
        if (item instanceof String) {
            for (int i = 0; i < getItemCount(); i++) {
                // The cast relies on every item being a FiscalYearSettingsVO, as the constructor's
                // model provides.
                FiscalYearSettingsVO vo = (FiscalYearSettingsVO) getItemAt(i);
                if (item.equals(vo.getFy())) {
                    super.setSelectedItem(vo);
                    return;
                }
            }
            return;
        }
        super.setSelectedItem(item);
    }

    public FiscalYearSettingsVO getSelectedFiscalYear() {
        // Returns null when nothing is selected, for example when the list is empty.
        return (FiscalYearSettingsVO) getSelectedItem();
    }
}
