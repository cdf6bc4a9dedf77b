package bb.gui.base;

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
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

/**
 * Lists the GL months as their "MMMyy" codes; getSelectedItem returns the code, the renderer
 * shows the year and the month name, as CashFlowBudgetMonthComboBox does.
 */
public class GLMonthComboBox extends JComboBox {

    private String YEAR_MARKER = CompanySettingsUtil.getString("AbstractBarChart.YEAR");
    private SimpleDateFormat parser = new SimpleDateFormat("MMMyy", ClientConst.DEFAULT_LOCALE);
    private SimpleDateFormat format = new SimpleDateFormat("yyyy" + YEAR_MARKER + " MMMM", ClientContext.getLocale());

    private Boolean onlyOpen = Boolean.FALSE;

    private Map<String, GlMonthVO> months = new HashMap<String, GlMonthVO>();

    /**
     * Opens on this month where the list holds it.
     */
    public GLMonthComboBox() {
        this(ClientUtil.getCurrentMonthYear(), Boolean.FALSE);
    }

    public GLMonthComboBox(String monthYear) {
        this(monthYear, Boolean.FALSE);
    }

    /**
     * With onlyOpen true, the months whose status is CLOSED are left out.
     */
    public GLMonthComboBox(String monthYear, Boolean onlyOpen) {
        super();
        this.onlyOpen = onlyOpen;
        setRenderer(new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                setText(value == null ? "" : getDisplayName(value.toString()));
                return this;
            }
        });
        refreshMonth();
        if (monthYear != null) {
            setSelectedItem(monthYear);
        }
    }

    /**
     * Reads the months from the server again and adds them to the list.
     */
    public void refreshMonth() {
        months.clear();
        try {
            Collection result = AccountingServerActionManager.getInstance().findAllGlMonth(0, Integer.MAX_VALUE);
            if (result != null) {
                for (Iterator it = result.iterator(); it.hasNext();) {
                    GlMonthVO item = (GlMonthVO) it.next();
                    if (Boolean.TRUE.equals(onlyOpen) && "CLOSED".equalsIgnoreCase(item.getStatus())) {
                        continue;
                    }
                    months.put(item.getMonthYear(), item);
                    addItem(item.getMonthYear());
                }
            }
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
    }

    /**
     * The first day of the selected month, or null without a selection.
     */
    public Date getSelectedDate() {
        return getSelectedDate(false);
    }

    /**
     * The last day of the selected month when end is true, else its first day.
     */
    public Date getSelectedDate(boolean end) {
        Object item = getSelectedItem();
        GlMonthVO vo = item == null ? null : months.get(item.toString());
        if (vo == null) {
            return null;
        }
        return end ? vo.getEndMonth() : vo.getStartMonth();
    }

    public String getSelectedDisplayName() {
        Object item = getSelectedItem();
        return item == null ? "" : getDisplayName(item.toString());
    }

    /**
     * For example "JAN24" becomes "2024&lt;marker&gt; JANUARY"; a code that does not parse is
     * shown unchanged.
     */
    public String getDisplayName(String value) {
        try {
            Date date = parser.parse(value);
            return format.format(date).toUpperCase();
        } catch (ParseException ex) {
            return value;
        }
    }
}
