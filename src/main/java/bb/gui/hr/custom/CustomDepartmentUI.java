/*
 * Read-only detail page for one custom department, showing id, name and description with help,
 * refresh, edit, add, lookup and close buttons. setVO fills the fields and the lookup box, and
 * retrieveVO reloads a department by the looked-up key or, if there is none, by the current id.
 * Edit opens CustomDepartmentActionManager's update wizard in a main-window tab, and add opens a
 * blank add dialog the same way. setVO must run before edit or retrieveVO is used, since both read
 * the held record.
 */
package bb.gui.hr.custom;

import bb.common.CustomDepartmentVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CustomDepartmentUI extends ClientUI implements DetailUI, PrintableDetailUI
{
    ButtonPane windowButtonPane =ButtonPaneFactory.createButtonPane("help,refresh,edit,add,lookup|close");
    JLabel lbId = new JLabel(HumanResourceUtil.getString("AddCustomDepartmentPane.Id"));
    JTextField txtId = new DisplayTextField();
    JLabel lbName = new JLabel(HumanResourceUtil.getString("AddCustomDepartmentPane.Name"));
    JTextField txtName = new DisplayTextField();
    JLabel lbDescription = new JLabel(HumanResourceUtil.getString("AddCustomDepartmentPane.Description"));
    JTextField txtDescription = new DisplayTextField();
    TableLayout mainLayout = new TableLayout(10, 0);
    JPanel mainPane = new JPanel();
    CustomDepartmentVO vo;

    public CustomDepartmentUI() {
        this.setLayout(new BorderLayout());
        this.add(mainPane, BorderLayout.CENTER);
        add(windowButtonPane, BorderLayout.SOUTH);
        windowButtonPane.setBorder(BorderFactory.createEmptyBorder());
        setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

        mainPane.setLayout(new TableLayout(10, 0));
        mainPane.setBorder(ClientUtil.createGeneralTitleBorder());
        mainPane.add(lbId);
        mainPane.add(txtId);
        mainPane.add(lbName);
        mainPane.add(txtName);
        mainPane.add(lbDescription);
        mainPane.add(txtDescription);
        setTitle(HumanResourceUtil.getString("CustomDepartmentUI.Department"));
        // createUpdateUI returns null when loading fails, and that null is passed straight to
        // showTab.
        windowButtonPane.getUpdateButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ClientUI ui = CustomDepartmentActionManager.createUpdateUI(CustomDepartmentUI.this, vo.getId());
                AbstractMainUI.getInstance().showTab(ui);
            }
        });

        windowButtonPane.getAddButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                AbstractMainUI.getInstance().showTab(AddUI.createAddDialog(new AddCustomDepartmentPane(),
                        HumanResourceUtil.getString("CustomDepartmentActionManager.2AddDepartment")));
            }
        });
    }

    /**
     * Requires a non-null vo, since its id is read at once; the lookup pane is set to that id so
     * the lookup box matches the shown department.
     */
    public void setVO(CustomDepartmentVO vo) {
        this.vo = vo;
        windowButtonPane.getLookUpPane().setLookupText(vo.getId());
        this.txtId.setText(vo.getId());
        this.txtName.setText(vo.getName());
        this.txtDescription.setText(vo.getDescription());
    }

    /**
     * The typed lookup text is used unchanged as the primary key, which retrieveVO then casts to
     * String.
     */
    @Override
    public Object getLookUpPK(String value) {
        return value;
    }

    /**
     * A null argument reloads the currently shown department by its id; otherwise the argument is
     * taken as the department id from getLookUpPK.
     */
    @Override
    public Object retrieveVO(Object object) throws ServerActionException {
        String id = vo.getId();
        if (object != null) {
            id = (String) object;
        }
        return HRServerActionManager.getInstance().getCustomDepartmentByPk(id);
    }

    @Override
    public TemplateGenerator getConcretGenerator() {
        return null;
    }

    @Override
    public PrintSettingPane getConcretSettingPane() {
        return null;
    }

    /**
     * Holds the current record, or null if setVO has not run.
     */
    @Override
    public Object[] getTemplatePrintData() {
        return new Object[]{vo};
    }


}
