/*
 * Browser field that trims the typed text when its action fires and opens that company unit's
 * detail tab through CompanyUnitActionManager, which itself reports a missing unit or a failed
 * lookup.
 */
package bb.gui.company.unit;

import bb.gui.swing.BrowserPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

@SuppressWarnings("serial")
public class CompanyUnitBrowserPane extends BrowserPane
{
    public CompanyUnitBrowserPane()
    {
        addActionListener(new ActionListener()
            {
                public void actionPerformed(final ActionEvent e)
                {
                    final String text = CompanyUnitBrowserPane.this.getText().trim();

                    CompanyUnitActionManager.showCompanyUnitUI(CompanyUnitBrowserPane.this, text);
                }
            });
    }
}
