/*
 * Lists part categories in a two-level tree table of big categories and small categories under
 * them, and lets the user add, edit or delete them through dialogs and server calls. The table's
 * selection listener turns the add-small, edit and delete buttons on and off from the
 * "BigCatagory" client property of the selected node. Each action method also checks for exactly
 * one selected row before it acts. After a delete, refresh() clicks the pane's own refresh button.
 * retrieveVO ignores its key and fetches every category.
 */
package bb.gui.eng.part.catagory;

import bb.common.CompanyVO;
import bb.common.PartCatagoryVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.EditButton;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.DataBoxSelectionEvent;
import twaver.DataBoxSelectionListener;

public class PartCatagoryUI extends ClientUI implements DetailUI {
    /**
     * Bottom button row built from a spec string, where "|" separates the left group from the
     * close button; refresh() relies on this pane's refresh button.
     */
    private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane(
            "help,refresh,|close");
    private JPanel mainPane = new JPanel(new BorderLayout());
    private JPanel tablePane = new JPanel(new BorderLayout());
    private JPanel tableButtonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT,
            0, 0));
    /**
     * Tree table whose data box selection model drives the button states and supplies the node
     * that every action works on.
     */
    private PartCatagoryTreeTable table = new PartCatagoryTreeTable();
    private AddButton btnAddBigCatagory = new AddButton(); // 大类别
    private AddButton btnAddSmallCatagory = new AddButton(); // 小类别
    private EditButton btnEditCatagory = new EditButton();
    private DeleteButton btnDeleteCatagory = new DeleteButton();

    public PartCatagoryUI() {
        init();
    }

    /**
     * Builds the layout and wires one listener per button, each routing exceptions to
     * ClientUtil.showException so a failed action shows a message instead of propagating. The
     * selection listener then keeps the button states in step with the table.
     */
    private void init() {
        setLayout(new BorderLayout());
        setTitle(EngineeringUtil
                .getString("PartCatagoryHomePageSearchPane.PartCatagory"));
        add(mainPane);
        add(buttonPane, BorderLayout.SOUTH);
        mainPane.add(tablePane);
        mainPane.add(tableButtonPane, BorderLayout.SOUTH);
        mainPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
        tablePane.add(new JScrollPane(table));
        tableButtonPane.add(btnAddBigCatagory);
        tableButtonPane.add(btnAddSmallCatagory);
        tableButtonPane.add(btnEditCatagory);
        tableButtonPane.add(btnDeleteCatagory);
        btnAddBigCatagory.setText(EngineeringUtil
                .getString("PartCatagoryUI.AddCatagory"));
        btnAddSmallCatagory.setText(EngineeringUtil
                .getString("PartCatagoryUI.AddSmallCatagory"));
        btnAddBigCatagory.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    addBigCatagory();
                } catch (Exception e1) {
                    ClientUtil.showException(e1);
                }
            }
        });
        btnAddSmallCatagory.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    addSmallCatagory();
                } catch (Exception e1) {
                    ClientUtil.showException(e1);
                }
            }
        });
        btnEditCatagory.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    editCatagory();
                } catch (Exception e1) {
                    ClientUtil.showException(e1);
                }
            }
        });
        btnDeleteCatagory.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    deleteCatagory();
                } catch (Exception e1) {
                    ClientUtil.showException(e1);
                }
            }
        });

        // 大类别未选中任何编码时不能增加小类别
        btnAddSmallCatagory.setEnabled(false);

        // 大类别选中时，不能编辑
        btnEditCatagory.setEnabled(false);

        // 未选中任何编码时不能删除
        btnDeleteCatagory.setEnabled(false);
        // All three buttons are enabled first and then narrowed down. Any selection other than one
        // node disables all of them. With one node, a big category keeps add-small and delete but
        // loses edit. A small category, or a node without the property, keeps edit and delete but
        // loses add-small.
        table.getDataBox().getSelectionModel().addDataBoxSelectionListener(
                new DataBoxSelectionListener() {
                    @Override
                    public void selectionChanged(DataBoxSelectionEvent evt) {
                        btnAddSmallCatagory.setEnabled(true);
                        btnEditCatagory.setEnabled(true);
                        btnDeleteCatagory.setEnabled(true);

                        if (table.getDataBox().getSelectionModel().size() != 1) {
                            btnAddSmallCatagory.setEnabled(false);
                            btnEditCatagory.setEnabled(false);
                            btnDeleteCatagory.setEnabled(false);
                            return;
                        }

                        BB2Node node = (BB2Node) table.getDataBox().getSelectionModel().lastElement();
                        if (node != null) {
                            Boolean b = (Boolean) node.getClientProperty("BigCatagory");
                            // A missing "BigCatagory" property counts as false, so an unmarked
                            // node is treated as a small category.
                            boolean add = (b == null) ? false : b.booleanValue();
                            if (add)
                                btnEditCatagory.setEnabled(false);
                            else
                                btnAddSmallCatagory.setEnabled(false);
                        }
                    }
                }
        );
    }

    /**
     * Hands the whole category list to the tree table, which builds the rows.
     */
    public void setVO(ArrayList<PartCatagoryVO> list) {
        table.setTableData(list);
    }

    /**
     * The dialog opened without a node is the one used to create a top-level category.
     */
    private void addBigCatagory() throws Exception {
        PartCatagoryAddEditDialog dlg = new PartCatagoryAddEditDialog(this);
        dlg.setVisible(true);
    }

    /**
     * The selected node is passed to the dialog as the parent of the new small category; the
     * row-count check repeats the button rule in case the action runs with a different selection.
     */
    private void addSmallCatagory() throws Exception {
        if (table.getSelectedRowCount() != 1) {
            CommonUI.showMessage(this,
                    EngineeringUtil.getString("PartCatagoryUI.SelectOneRow"));
            return;
        }

        BB2Node node = (BB2Node) table.getDataBox().getSelectionModel().lastElement();
        PartCatagoryAddEditDialog dlg = new PartCatagoryAddEditDialog(
                this, node);
        dlg.setVisible(true);
    }

    /**
     * Uses the same dialog constructor as addSmallCatagory, with the selected node as the category
     * being edited.
     */
    private void editCatagory() throws Exception {
        if (table.getSelectedRowCount() != 1) {
            CommonUI.showMessage(this,
                    EngineeringUtil.getString("PartCatagoryUI.SelectOneRow"));
            return;
        }

        BB2Node node = (BB2Node) table.getDataBox().getSelectionModel().lastElement();
        PartCatagoryAddEditDialog dlg = new PartCatagoryAddEditDialog(
                this, node);
        dlg.setVisible(true);
    }

    /**
     * After a yes answer, a big-category node is deleted by the big-category part of its key
     * alone, while a small one is deleted by its full key. A "no" or a closed dialog leaves the
     * data untouched and skips the refresh.
     */
    private void deleteCatagory() throws Exception {
        if (table.getSelectedRowCount() != 1) {
            CommonUI.showMessage(this,
                    EngineeringUtil.getString("PartCatagoryUI.SelectOneRow"));
            return;
        }

        int option = CommonUI.showWarningConfirm(
                this, CompanySettingsUtil.getString(
                        "AccountStepPane.Suretodelete"),
                JOptionPane.YES_NO_OPTION);
        if (option == JOptionPane.YES_OPTION) {
            BB2Node node = (BB2Node) table.getDataBox().getSelectionModel().lastElement();
            Boolean b = (Boolean) node.getClientProperty("BigCatagory");
            // `b != null && b` unboxes only after the null check, so a node without the property
            // takes the small-category branch.
            if (b != null && b) {
                PartCatagoryVO vo = (PartCatagoryVO) node.getUserObject();
                EngServerActionManager.getInstance()
                        .deletePartCatagory(vo.getPk().getBigCatagory());
            } else {
                PartCatagoryVO vo = (PartCatagoryVO) node.getUserObject();
                EngServerActionManager.getInstance().deletePartCatagory(vo.getPk());
            }
            // Clicking the refresh button fires its listeners, so the table is reloaded through
            // the same route as a manual refresh.
            refresh();
        }
    }

    public Object getLookUpPK(String text) {
        return null;
    }

    /**
     * The key is not used; the whole category list is fetched every time.
     */
    public Object retrieveVO(Object pk) throws ServerActionException {
        return EngServerActionManager.getInstance().findAllPartCatagorys();
    }

    public void refresh() {
        buttonPane.getRefreshButton().doClick();
    }

    /**
     * Returns the configured code length for big or small categories from the company settings. If
     * the settings call fails, the error is shown and 0 is returned, so callers get 0 rather than
     * an exception.
     */
    public static int getCatagoryLength(boolean big) {
        try {
            CompanyVO vo = CompanySettingServerActionManager
                    .getInstance().getCompanySettings();
            if (big) {
                return vo.getPartBigCatagoryLength();
            } else {
                return vo.getPartSmallCatagoryLength();
            }
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
            return 0;
        }
    }
}
