/*
 * Add form for a new quote boilerplate, built on the shared field panel. add() checks that the id
 * is not blank and is not already on the server, saves the record, and clears the action manager's
 * cache. getFollowingUI then opens the saved record for editing. The vo field carries the saved id
 * from add() to getFollowingUI, so the latter needs a successful add first.
 */
package bb.gui.sales.quote.boilerplate;

import bb.common.QuoteBoilerplateVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;

/**
 * <p>Description: 增加管理订单相关文件的模板信息的页面</p>
 *
 */
public class QuoteBoilerPlateAddPane extends AddActionPane {
    TableLayout flowLayout1 = new TableLayout();
    QuoteBoilerplateVO vo = new QuoteBoilerplateVO();
    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * Built with the no-argument constructor, so all three fields are editable.
     */
    QuoteBoilerPlateConnPanel con = new QuoteBoilerPlateConnPanel();

    public QuoteBoilerPlateAddPane() {
        try {
            init();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 增加当前设置的报价模板
     * @return 如果当前设置的报价模板在系统中保存成功则返回 true，否则返回 false
     * @throws Exception 如果当前设置的报价模板在系统中保存时出现异常，则向外抛出异常。
     */
    @Override
    public boolean add() throws Exception {

        //去掉输入框中的空格
        ClientUtil.trimWindowTextFields(this);
        // A blank id stops here with a message, before any server call.
        String id = con.txtBPID.getText().trim();
        if ("".equalsIgnoreCase(id)) {
            CommonUI.showMessage(this,
                    SalesUtil.getString("QuoteBoilerPlateAddPane.MissingBPID"));
            return false;
        }

        // Uniqueness is checked on the server before saving; a taken id returns false and nothing
        // is sent.
        boolean isExist = SalesServerActionManager.getInstance().isQuoteBoilerplateExist(id);
        if (isExist) {
            CommonUI.showMessage(this,
                                 SalesUtil.getString("QuoteBoilerPlateAddPane.thisWOBoilerplateIDisExist"));
            return false;
        }

        vo.setBoilerplateId(id);
        vo.setDescription(con.txtBPDes.getText());
        vo.setQtBoilerplate(con.txtBP.getText());

        QuoteBoilerplateVO result = SalesServerActionManager.getInstance().addQuoteBP(vo);
        if (result != null) {
            // vo is replaced with the object the server returns, so getFollowingUI opens the
            // stored record. A null result leaves vo as entered and returns false.
            vo = result;
            QuoteBoilerPlateActionManager.clearCache();
            return true;
        }
        return false;
    }

    /**
     * 增加成功后打开该模板的修改页面。
     * @return 总是返回 null，修改页面已直接显示
     * @throws Exception 如果打开修改页面时出现异常，则向外抛出异常。
     */
    @Override
    @SuppressWarnings("unchecked")
    public ClientUI getFollowingUI() throws Exception {
        QuoteBoilerPlateActionManager.showUpdateUI(this,vo.getBoilerplateId());
        return null;
    }

    private void init() {
        this.setLayout(borderLayout1);
        this.add(con,BorderLayout.CENTER);

        // Marks the id label as required to match the blank-id check in add().
        ClientUtil.setRequisiteLabel(con.lbBPID);
    }

    /**
     * Looked up once, when the class loads.
     */
    public static final String ADD_TITLE = SalesUtil.getString("QuoteBoilerPlateAddPane.AddQuoteBoilerplate");

}
