/*
 * Form for creating a quality group user bound to a customer address. init lays out the ID picker
 * and the name, password and email fields. add validates the input against the server and saves a
 * new record, and getFollowingUI opens the update wizard for that record. The vo field links the
 * last two calls, so getFollowingUI needs a successful add first.
 */
package bb.gui.quality.qg;

import bb.common.BB2TimeFactory;
import bb.common.QualityGroupPK;
import bb.common.QualityGroupVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.TableLayout;

import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * 添加QGUser 页面的主页面
 * 
 */
public class QgUserAddPane extends AddActionPane{
    JLabel lbId = new JLabel();
    JLabel lbName = new JLabel();
    JTextField txtName = new JTextField();
    JLabel lbPassword = new JLabel();
    JPasswordField txtPassword = new JPasswordField();
    JLabel lbEmail = new JLabel();
    JTextField txtEmail = new JTextField();
    /**
     * Set only when add succeeds; it stays null before that.
     */
    QualityGroupVO vo = null;
    AddressBrowserPickPane QgUSerIDPickPane = new AddressBrowserPickPane();

    public QgUserAddPane(){
        init();
    }

    private void init(){
    lbId.setText(QualityUtil.getString("QgUserHomepage.CustomerID"));
        this.setLayout(new TableLayout(5, 5));
        lbName.setText(QualityUtil.getString("QgUserHomepage.Name"));
        lbPassword.setText(QualityUtil.getString("QgUserHomepage.Password"));
        txtPassword.setText("");
        lbEmail.setText(QualityUtil.getString("QgUserHomepage.Email"));
        this.add(lbId, null);
        this.add(QgUSerIDPickPane, null);
        this.add(lbName,  null);
        this.add(txtName, null);
        this.add(lbPassword,  null);
        this.add(txtPassword);
        this.add(lbEmail);
        this.add(txtEmail);
    // ID, name and password are marked required; email is optional and is saved even when blank.
    ClientUtil.setRequisiteLabel(lbId);
    ClientUtil.setRequisiteLabel(lbName);
        ClientUtil.setRequisiteLabel(lbPassword);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, returning false after a message.
     * The address must exist and must not be deleted, the name must be non-blank, the id and name
     * pair must not already exist, and the password must be non-blank. For example, a new name
     * under an existing customer with an empty password passes the duplicate check and then fails
     * on the password.
     */
    public boolean add() throws Exception{
    // Trimming first makes input of only spaces count as empty in the checks below.
    ClientUtil.trimWindowTextFields(this);
    String id = QgUSerIDPickPane.getValue().toString();
    String name = txtName.getText().trim();
    String email = txtEmail.getText().trim();
    String password = QualityUtil.getPassword(txtPassword);
    if (!CVAddressActionManager.isAddressExistent(id)) {
        CommonUI.showMessage(this, QualityUtil.getString("QgUserHomePageSearchPane.CustomerIDdoesNotExist", id));
        return false;
    }
    else if (AddressServerActionManager.getInstance().isAddressDeleted(id)){
        CommonUI.showMessage(this, QualityUtil.getString("QgUserAddPane.CustomerIDisinactive"));
        return false;
    }

    else if (name.equals("")){
       CommonUI.showInputRequied(this, QualityUtil.getString("QgUserHomepage.Name"));
       txtName.requestFocus();
       return false;
    }
    else if (QualityServerActionManager.getInstance().isQualityGroupExist(name,id)) {
       CommonUI.showMessage(this, QualityUtil.getString("QgUserHomepage.QGUserexist", new String[] {id,
           txtName.getText()}));
       return false;
    }
    else if(password.equals("")){
       CommonUI.showInputRequied(this,QualityUtil.getString("QgUserHomepage.Password"));
       txtPassword.requestFocus();
       return false;
    }
    else{
        QualityGroupPK pk = new QualityGroupPK(id,name);
        vo = new QualityGroupVO();
        vo.setPk(pk);
        vo.setPassword(QualityUtil.getPassword(txtPassword));
        vo.setEmail(email);
        vo.setCreateTime(BB2TimeFactory.getBB2Time());
        QualityServerActionManager.getInstance().addQualityGroup(vo);
        return true;
    }
    }

    /**
     * Uses the key of the record saved by the last successful add.
     */
    public ClientUI getFollowingUI() throws Exception{
        return QgUserActionManger.createUpdateQualityGroupUserUI(this,vo.getPk());
    }
}
