/*
 * Edits a weekly work calendar as seven text fields, one per weekday from Sunday to Saturday,
 * stored together as one string. setVO splits a string of entries like "2<text>;" into the fields,
 * and getVO joins the non-blank fields back into that form, so the two must agree on the format.
 * Opened without a pick target, the dialog loads company settings from the server and fills the
 * fields. On OK it writes the joined string back to the server. Opened with a WorkCalendarPick, it
 * is modal, and on OK it only hands the string to that pick. Each row's button opens a
 * WorkCalendarTimeDialog that edits that row's field.
 */
package bb.gui.swing;

import bb.common.CompanyVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.CompanySettingServerActionManager;

import free.FreeIconStore;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormatSymbols;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class WorkCalendarWeekDialog extends JDialog {
    public static final String             LIST_SEQPARATOR = ",";

    /**
     * Weekday names in the client locale. init and getVO size their loops by this array, so it
     * must stay at seven entries to match txtTimePered.
     */
    public final String[]                  WEEK            = getWeekday();

    private ButtonPane                     buttonPane      = ButtonPaneFactory
                                                                   .createButtonPane("help|ok,addCancel");

    private WorkCalendarPick               pick;

    /**
     * One field per weekday, with index 0 being Sunday; each field holds the text found between
     * '<' and '>' for that day.
     */
    private DisplayTextField[]             txtTimePered    = new DisplayTextField[7];

    /**
     * Company settings loaded by the no-arg constructor. It stays null in the pick constructor,
     * and the OK handler checks it together with pick to decide what to do.
     */
    private CompanyVO                      vo              = null;

    public WorkCalendarWeekDialog() {
        // Builds the fields before the server load, because setVO writes into them.
        this.init();
        try {
            this.vo = CompanySettingServerActionManager.getInstance()
                    .getCompanySettings();
            // With no settings on the server the fields stay blank, and OK will only close the
            // dialog.
            if (this.vo == null) {
                CommonUI.showMessage(this, CompanySettingsUtil
                        .getString("CompanySettingHomePage.NotExist"));
            } else {
                this.setVO(this.vo.getWorkTimePeriod());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            CommonUI.showException(this, ex);
        }
        this.setTitle(CompanySettingsUtil.getString("CompanyUIDefaultsPane.WorkCalendar"));
        this.setSize(310, 280);
        this.setIconImage(FreeIconStore.BB2_FRAME_ICON);
        ClientUtil.setupWindow(this);
    }

    /**
     * Used from a WorkCalendarPick: the dialog is modal over the pick's window and is not filled
     * from the server, so callers can call setVO to show existing text.
     */
    public WorkCalendarWeekDialog(WorkCalendarPick pick) {
        super(ClientUtil.getWindowForComponent(pick));
        this.setModal(true);
        this.pick = pick;
        this.init();
        this.setTitle(CompanySettingsUtil.getString("CompanyUIDefaultsPane.WorkCalendar"));
        this.setSize(310, 260);
        ClientUtil.setupWindow(this);
    }

    private void init() {
        JPanel timePane = new JPanel();
        // three columns (label, time field, pick button), one row per weekday
        timePane.setLayout(new TableLayoutEx(new double[] { -2.0, -1.0, -2.0 }, new double[] {
                -2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -2.0 }, 0, 5));
        for (int i = 0; i < this.WEEK.length; i++) {
            this.txtTimePered[i] = new DisplayTextField();
            timePane.add(new JLabel(this.WEEK[i]
                    + CompanySettingsUtil.getString("TaskEditPane.Colon")), 0 + "," + i);
            timePane.add(this.txtTimePered[i], 1 + "," + i);
            BrowserButton btnOk = new BrowserButton(IconStore.PICK_PN_ICON);
            // Copy of the loop index, so each listener opens the time dialog for its own row.
            final int j = i;
            btnOk.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    // The time dialog receives this row's field and its current text as the
                    // starting value.
                    WorkCalendarTimeDialog dialog = new WorkCalendarTimeDialog(
                            WorkCalendarWeekDialog.this.txtTimePered[j]);
                    dialog.setVO(WorkCalendarWeekDialog.this.txtTimePered[j].getText());
                    dialog.setVisible(true);
                }
            });
            timePane.add(btnOk, 2 + "," + i);
        }
        timePane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        this.add(timePane, "Center");

        this.buttonPane.getOkButton().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                if (WorkCalendarWeekDialog.this.pick == null) {
                    // Nothing was loaded, so there is nothing to update; the dialog just closes.
                    if (WorkCalendarWeekDialog.this.vo == null) {
                        WorkCalendarWeekDialog.this.setVisible(false);
                        return;
                    }
                    // Replaces the stored period with the joined field text; for example, with
                    // only Monday filled the result is "2<...>;".
                    WorkCalendarWeekDialog.this.vo.setWorkTimePeriod(WorkCalendarWeekDialog.this
                            .getVO());
                    try {
                        CompanySettingServerActionManager.getInstance().updateCompanySettings(
                                WorkCalendarWeekDialog.this.vo);
                        CommonUI.showMessage(
                                WorkCalendarWeekDialog.this,
                                CompanySettingsUtil
                                        .getString("CompanySettingHomePage.SaveSuccessfully"));
                    } catch (ServerActionException e1) {
                        // A failed save shows the error, and the dialog still closes below.
                        e1.printStackTrace();
                        CommonUI.showException(WorkCalendarWeekDialog.this, e1);
                    }
                } else {
                    // With a pick target nothing is saved here; the pick receives the joined
                    // string instead.
                    WorkCalendarWeekDialog.this.pick.setText(WorkCalendarWeekDialog.this.getVO());
                }
                WorkCalendarWeekDialog.this.setVisible(false);
            }
        });
        this.add(this.buttonPane, "South");
    }

    /**
     * Fills the fields from "N<text>;" entries, where N is the single character just before '<':
     * '1' maps to field 0 (Sunday) and '7' to field 6. A null string returns at once, and fields
     * whose day does not appear keep their current text.
     */
    public void setVO(String timePeriod) {
        StringBuffer buffer = new StringBuffer();
        if (timePeriod == null) {
            return;
        }
        int len = timePeriod.length();
        int dayWeek = 0;
        int start = 0, end = 0;
        for (int i = 0; i < len; i++) {
            char c = timePeriod.charAt(i);
            if (c == '<') {
                // Subtracting 49, the character code of '1', turns the day digit into an index;
                // for example, '3' (51) becomes 2.
                dayWeek = timePeriod.charAt(i - 1) - 49;
                start = i;
            } else if (c == '>') {
                end = i;
            } else if (c == ';') {
                // The ';' closes an entry: the text strictly between the last '<' and '>' goes to
                // that day, so "3<08:00>;" puts "08:00" in field 2.
                this.txtTimePered[dayWeek].setText(timePeriod.substring(start + 1, end));
            } else {
                buffer.append(c);
            }
        }
    }

    /**
     * Writes each field whose text is not blank as day number i+1, then the untrimmed text in
     * angle brackets, then ';'. Blank days are left out, so seven blank fields give "".
     */
    public String getVO() {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < this.WEEK.length; i++) {
            String timePered = this.txtTimePered[i].getText();
            if (!timePered.trim().isEmpty()) {
                buffer.append(i + 1);
                buffer.append('<');
                buffer.append(timePered);
                buffer.append('>');
                buffer.append(';');
            }
        }
        return buffer.toString();
    }

    /**
     * getWeekdays returns eight entries, with index 0 unused and Sunday at index 1, so copying
     * seven from index 1 gives Sunday through Saturday.
     */
    public static String[] getWeekday() {
        String[] week = new String[7];
        System.arraycopy(new DateFormatSymbols(ClientContext.getLocale()).getWeekdays(), 1, week, 0,
                7);
        return week;
    }
}
