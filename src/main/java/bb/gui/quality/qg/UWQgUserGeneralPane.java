/*
 * A step panel for editing a quality group user in an UpdateStep flow. The constructor copies id,
 * name, password, email and creation time from the given QualityGroupVO; only email is made
 * editable here. When the step is left, beforeLeave writes the password and email back into the
 * VO, creating one if none was given, and sends it through updateQualityGroup. Cancel asks the
 * user for confirmation, while the finish checks return true.
 */
package bb.gui.quality.qg;

import bb.common.QualityGroupPK;
import bb.common.QualityGroupVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.ChangePasswordBrowserPane;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWQgUserGeneralPane extends JPanel implements UpdateStep {
    QualityGroupVO vo = null;
    QualityGroupPK pk = null;
    JLabel lbId = new JLabel();
    JTextField txtId = new JTextField();
    JLabel lbName = new JLabel();
    JTextField txtName = new JTextField();
    JLabel lbPassword = new JLabel();
    ChangePasswordBrowserPane txtPassword = new ChangePasswordBrowserPane();
    JLabel lbEmail = new JLabel();
    JTextField txtEmail = new JTextField();
    JLabel lbCreateTime = new JLabel();
    JTextField txtCreateTime = new JTextField();
    JPanel infoPane = new JPanel();

    /**
     * With a null vo, pk stays null and every field stays empty.
     */
    public UWQgUserGeneralPane(QualityGroupVO vo) {
        this.vo = vo;
        this.pk = vo == null ? null : vo.getPk();
        init();
        if (vo != null) {
            txtId.setText(pk.getAddId());
            txtName.setText(pk.getUserName());
            txtEmail.setText(vo.getEmail());
            txtPassword.setText(vo.getPassword());
            txtCreateTime.setText(ClientUtil.getDateLocalString(vo.getCreateTime()));
        }
    }

    private void init() {
        lbId.setText(QualityUtil.getString("UWQgUserGeneralPane.CustomerID"));
        lbName.setText(QualityUtil.getString("UWQgUserGeneralPane.Name"));
        lbPassword.setText(QualityUtil.getString("QgUserHomepage.Password"));
        lbEmail.setText(QualityUtil.getString("UWQgUserGeneralPane.Email"));
        lbCreateTime.setText(QualityUtil.getString("UWQgUserGeneralPane.CreateTime"));

        this.setLayout(new BorderLayout());
        // -2.0 = preferred size, -1.0 = fill remaining space
        infoPane.setLayout(new TableLayoutEx(new double[]{-2.0, -1.0},
                new double[]{-2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -2.0}, 5, 5));
        txtId.setEditable(false);
        txtName.setEditable(false);
        txtCreateTime.setEditable(false);
        // Email is the one plain text field left editable; the password goes through its own
        // ChangePasswordBrowserPane.
        txtEmail.setEditable(true);

        infoPane.add(lbId, "0,0");
        infoPane.add(txtId, "1,0");
        infoPane.add(lbName, "0,1");
        infoPane.add(txtName, "1,1");
        infoPane.add(this.lbPassword, "0,2");
        infoPane.add(this.txtPassword, "1,2");
        infoPane.add(lbEmail, "0,3");
        infoPane.add(txtEmail, "1,3");
        infoPane.add(lbCreateTime, "0,4");
        infoPane.add(txtCreateTime, "1,4");
        this.add(infoPane, BorderLayout.CENTER);
    }

    public void afterActive() {
    }

    public boolean beforeCancel() {
        int answer = CommonUI.showCancelWarningMessage(this);
        // Cancel goes ahead only when the dialog is answered Yes.
        return answer == JOptionPane.YES_OPTION;
    }

    public boolean beforeFinish() {
        return true;
    }

    public String getTitle() {
        return QualityUtil.getString("UWQgUserGeneralPane.QGUserGeneralInformation");
    }

    public void doHelp() {
    }

    public boolean isCancelable() {
        return true;
    }

    public boolean isFinishable() {
        return true;
    }

    /**
     * Text fields are trimmed before any value is read. A VO made here carries only the password
     * and email from this step.
     */
    public boolean beforeLeave() {
        ClientUtil.trimWindowTextFields(this);
        if (this.vo == null) {
            vo = new QualityGroupVO();
        }
        // The stored password is whatever QualityUtil.getPassword returns for the pane's password
        // text, not the raw text.
        vo.setPassword(QualityUtil.getPassword(txtPassword.getTxtPassword()));
        vo.setEmail(txtEmail.getText().trim());

        try {
            // The whole vo is sent, so fields this step does not edit go back to the server as
            // they were loaded.
            QualityServerActionManager.getInstance().updateQualityGroup(vo);
        } catch (ServerActionException e) {
            // A server error is shown in a dialog, and the method returns true just as it does on
            // success.
            ClientUtil.showException(this, e);
            return true;
        }
        return true;
    }
}
