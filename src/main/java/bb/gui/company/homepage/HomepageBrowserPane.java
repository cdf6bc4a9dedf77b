/*
 * Lets a user pick a homepage with a browse button while showing its localized name. The chosen
 * key is kept in a hidden text field and its display name in the visible centre field. The button
 * opens PickHomepageUI seeded with the current key and, on OK with a selection, writes both
 * fields. The getters expose the button and both fields to the code that reads or fills them.
 */
package bb.gui.company.homepage;

import bb.gui.ClientUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.conf.MainTreeHelper;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.DisplayTextField;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JTextField;

public class HomepageBrowserPane extends JPanel {

    /**
     * Hidden field holding the raw homepage key that PickHomepageUI receives and returns.
     */
    private DisplayTextField txtHomepage=new DisplayTextField();
    private DisplayTextField txtDisplayName=new DisplayTextField();
    private BrowserButton btnBrowser=new BrowserButton();
    public HomepageBrowserPane() {
        init();
    }

    private void init() {
        setLayout(new BorderLayout());
        txtHomepage.setVisible(false);
        add(txtHomepage, BorderLayout.WEST);
        add(btnBrowser, BorderLayout.EAST);
        add(txtDisplayName, BorderLayout.CENTER);
        btnBrowser.setToolTipText(CompanySettingsUtil.getString("HomepageBrowserPane.Tip"));

        btnBrowser.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // The dialog is owned by the enclosing window, and its result is read right after
                // setVisible returns.
                Window parent = ClientUtil.getWindowForComponent(HomepageBrowserPane.this);
                PickHomepageUI ui = new PickHomepageUI(parent, txtHomepage.getText());
                ui.setVisible(true);
                // Cancelling, or OK with nothing picked, leaves both fields unchanged.
                if (ui.isOKButtonPressed() && ui.getSelectedHomepage() != null) {
                    String nameKey = ui.getSelectedHomepage();
                    txtHomepage.setText(nameKey);
                    // The visible text is looked up from the key through MainTreeHelper, so the
                    // two fields always change together.
                    txtDisplayName.setText(MainTreeHelper.getI18nNameByKey(nameKey));
                    revalidate();
                }
            }
        });
    }

    public BrowserButton getButton() {
        return btnBrowser;
    }

    public JTextField getHomepageTextField() {
        return txtHomepage;
    }

    public JTextField getDisplayNameTextField() {
        return txtDisplayName;
    }
}
