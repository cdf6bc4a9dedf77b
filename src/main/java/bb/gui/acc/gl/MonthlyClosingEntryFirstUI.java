/*
 * Opens the first step of the monthly closing entry, showing a month notice and a Next button;
 * Next closes this window and opens the second step.
 */
package bb.gui.acc.gl;

import bb.gui.acc.AccountingUtil;
import bb.gui.swing.NextButton;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;

public class MonthlyClosingEntryFirstUI extends MonthlyClosingEntryUI{
    public MonthlyClosingEntryFirstUI() {
        NextButton btnNext = new NextButton();
        buttonPane.getRightLeftButtonPane().add(btnNext);
        JLabel monthInfo = new JLabel(AccountingUtil.getString("GLHomePageMonthlyClosingEntryPane.monthinfo"));
        infoPane.add(monthInfo, BorderLayout.NORTH);
        btnNext.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                gotoNextStep();
            }
        });
    }

    public void gotoNextStep(){
        // This window is disposed before the second step is created and shown, so only one step
        // window is open at a time.
        dispose();
        MonthlyClosingEntrySecondUI ui = new MonthlyClosingEntrySecondUI();
        ui.setVisible(true);
    }
}
