/*
 * Combo box listing every general-ledger month from the accounting server, pre-selecting either
 * the current month or the month twelve months later. Items stay as the server's month-year
 * strings. A custom renderer reparses each item with the "MMMyy" pattern and shows it as a
 * four-digit year, the year marker and the full month name, upper-cased. Server failures are shown
 * to the user and leave the list or the selection unchanged.
 */
package bb.gui.base;

import bb.common.GlMonthBudgetVO;
import bb.common.GlMonthVO;
import bb.gui.ClientConst;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.AccountingServerActionManager;

import java.awt.Component;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

public class CashFlowBudgetMonthComboBox extends JComboBox {

    /**
     * Field initializers run in textual order, so the marker is set before format builds its
     * pattern from it.
     */
    private String YEAR_MARKER = CompanySettingsUtil.getString("AbstractBarChart.YEAR");
    /**
     * Parsing uses a fixed default locale, so month abbreviations in the stored strings must match
     * that locale and not the user's.
     */
    private SimpleDateFormat parser = new SimpleDateFormat("MMMyy", ClientConst.DEFAULT_LOCALE);
    private SimpleDateFormat format = new SimpleDateFormat("yyyy" + YEAR_MARKER + " MMMM", ClientContext.getLocale());

    public CashFlowBudgetMonthComboBox(boolean startMonth) {
        super();
        setRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                // A null value renders as empty text instead of being parsed.
                setText(value == null ? "" : getDisplayName(value.toString()));
                return this;
            }
        });
        Vector<String> items = new Vector<String>();
        try {
            Collection month = AccountingServerActionManager.getInstance().findAllGlMonth(0, Integer.MAX_VALUE);
            if (month != null) {
                Iterator it = month.iterator();
                while (it.hasNext()) {
                    GlMonthVO item = (GlMonthVO) it.next();
                    items.add(item.getMonthYear());
                }
            }
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }

        // If loading failed, the model is empty, and the selection calls below still run.
        setModel(new DefaultComboBoxModel(items));

        // true selects the server's current month; false selects the month twelve months after it.
        if (startMonth) {
            try {
                GlMonthBudgetVO item = AccountingServerActionManager.getInstance().getCurrentMonthYear();
                if (item != null) {
                    // On a non-editable JComboBox, setSelectedItem leaves the selection unchanged
                    // when the value is not one of the loaded items.
                    setSelectedItem(item.getMonthYear());
                }
            } catch (ServerActionException e) {
                ClientUtil.showException(e);
            }
        } else {
            try {
                GlMonthBudgetVO item = AccountingServerActionManager.getInstance().getMonthYearAfter12Month();
                if (item != null) {
                    setSelectedItem(item.getMonthYear());
                }
            } catch (ServerActionException e) {
                ClientUtil.showException(e);
            }
        }
    }

    public String getDisplayName(String value) {
        try {
            Date date = parser.parse(value);
            // Formatting uses the client locale, so the month name follows the user's language
            // even though parsing does not.
            return format.format(date).toUpperCase();
        } catch (ParseException ex) {
            ex.printStackTrace();
            // An unparseable value is logged and shown as the raw string.
            return value;
        }
    }
}
