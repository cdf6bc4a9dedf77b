/*
 * Embeds the chart of accounts editor's main pane in a wizard step and adds an edit account number
 * button to the editor's button bar. The button is enabled only while exactly one account is
 * selected. It is also disabled when the visibility toggle is turned off while the first selected
 * account is inactive. The button opens EditChartOfAccountPane for the last selected account. The
 * step fails checkError only when the chart has no accounts, and saveUIData has nothing to save,
 * so changes are made directly through the editor.
 */
package bb.gui.company.init;

import bb.gui.acc.gl.ChartOfAccountTreeTable;
import bb.gui.acc.gl.ChartOfAccountUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.conf.node.AccountsChartNode;
import bb.gui.swing.BB2UIToggleButton;
import bb.gui.swing.EditButton;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;

import twaver.DataBoxSelectionEvent;
import twaver.DataBoxSelectionListener;

public class InitChartOfAccountPane extends AbstractWizardPage {

    private ChartOfAccountUI chartOfAccountUI = new ChartOfAccountUI();

    private JPanel charOfAccountPane = chartOfAccountUI.getMainPane();

    private JPanel buttonPane = chartOfAccountUI.getButtonPane();

    private ChartOfAccountTreeTable table = chartOfAccountUI.getTable();

    private EditButton btnEditAccountNumber = new EditButton();

    public InitChartOfAccountPane() {

        centerPane.setLayout(new BorderLayout());
        centerPane.add(charOfAccountPane, BorderLayout.CENTER);

        chartOfAccountUI.setPaneBorder();

        // Inserting at index 2 places the button third in the button bar; Container.add throws if
        // the bar holds fewer than two components.
        buttonPane.add(btnEditAccountNumber, 2);

        btnEditAccountNumber.setText(CompanySettingsUtil.getString("InitChartOfAccountPane.EditAccountNumber"));
        btnEditAccountNumber.setEnabled(false);
        btnEditAccountNumber.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                editAccountNumber();
            }
        });

        // 加载树对象的选中事件
        table.getDataBox().getSelectionModel().addDataBoxSelectionListener(new DataBoxSelectionListener() {
            public void selectionChanged(DataBoxSelectionEvent arg0) {
                List selections = table.getDataBox().getSelectionModel().getAllSelectedElement();
                boolean isEnabled = true;
                // The button is enabled for exactly one selection and disabled for none, several
                // or a null list. The local isEnabled is not read.
                if (selections != null && selections.size() == 1) {
                    btnEditAccountNumber.setEnabled(true);
                } else {
                    btnEditAccountNumber.setEnabled(false);
                }
            }
        });

        // 加载图片按钮的事件
        final BB2UIToggleButton btnVisible = chartOfAccountUI.getBtnVisible();
        btnVisible.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // This runs only when the click leaves the toggle unselected. It checks only the
                // first selected element, which is cast to AccountsChartNode.
                if (!btnVisible.isSelected()) {
                    List list = table.getDataBox().getSelectionModel().getAllSelectedElement();
                    if (list != null && list.size() > 0) {
                        AccountsChartNode node = (AccountsChartNode) list.get(0);
                        if (!node.isActive()) {
                            btnEditAccountNumber.setEnabled(false);
                        }
                    }
                }
            }
        });

    }

    private void editAccountNumber() {
        // The node is taken from the selection model's last element. With nothing selected it is
        // null, and no dialog opens.
        AccountsChartNode node = (AccountsChartNode) table.getDataBox().getSelectionModel().lastElement();
        if (node == null) {
            return;
        }
        EditChartOfAccountPane editPane = new EditChartOfAccountPane(this, node.getVO());
        editPane.setVisible(true);
    }

    /**
     * Unlike the other wizard pages, this returns an empty vector rather than null when accounts
     * exist. It returns one error when the data box is empty.
     */
    public Vector<String> checkError() {
        Vector<String> errors = new Vector<String>();
        if (table.getDataBox().isEmpty()) {
            errors.add(CompanySettingsUtil.getString("InitChartOfAccountPane.NoAccount"));
        }
        return errors;
    }

    @Override
    public Vector<String> checkWaring() {
        return null;
    }

    public String getInitStep() {
        return "SetupChartofAccount";
    }

    public void refresh() {
        chartOfAccountUI.refresh();
    }

    @Override
    public void initUIData() throws Exception {
        refresh();
    }

    public boolean saveUIData() {
        return true;
    }

    public boolean showErrorMessage() {
        return false;
    }


    public boolean showWaringMessage(){
        return true;
    }

    public String getDecription() {
        return CompanySettingsUtil.getString("InitChartOfAccountPane.Decription");
    }

    public String getRemark() {
        return null;
    }
}
