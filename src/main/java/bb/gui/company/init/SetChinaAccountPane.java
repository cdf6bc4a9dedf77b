/*
 * Panel with one check box whose state is copied into useChinaAccount each time it fires an
 * action. The InitializePane methods do no work: checkError returns null and getInitStep returns
 * null rather than a step name.
 */
package bb.gui.company.init;

import bb.common.CompanyVO;
import bb.gui.ClientUtil;
import bb.gui.company.CompanySettingsUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Display China COA infor set panel.
 */

public class SetChinaAccountPane extends JPanel implements InitializePane {

    JCheckBox cbUseChinaAccount = new JCheckBox();

    JLabel lbUseChinaAccount = new JLabel("Use China Account");

    private JPanel addPane = new JPanel(new BorderLayout());

    private CompanyVO vo = null;

    /**
     * Holds the check box state as of its last action event; it starts false, matching the
     * unselected box.
     */
    private boolean useChinaAccount = false;

    InitCompanySettingUI parent = null;

    /**
     * The parent wizard is only stored here.
     */
    public SetChinaAccountPane(InitCompanySettingUI parent) {
        this.parent = parent;
        addPane.setBorder(ClientUtil.createTitleBorder(CompanySettingsUtil
                .getString("SetCompanyAddressPane.AddCompanyAddress")));

        addPane.add(lbUseChinaAccount, BorderLayout.WEST);
        addPane.add(cbUseChinaAccount);
        add(addPane);

        // Action events come from user clicks, so calling setSelected from code does not update
        // useChinaAccount.
        cbUseChinaAccount.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                useChinaAccount();
            }
        });
    }

    public void useChinaAccount() {
        this.useChinaAccount = cbUseChinaAccount.isSelected();
    }

    public String checkError() {
        return null;
    }

    public void initUIData() {

    }

    public boolean saveUIData() {
        return true;
    }

    public String getInitStep() {

        return null;
    }
}
