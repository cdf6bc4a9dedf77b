/*
 * A pane for picking many parts and passing the checked ones to addOrderItems. The search fields
 * at the top feed an anonymous AbstractListUI, which counts and fetches matching parts from the
 * engineering server page by page into the pane's HyperElementTable. The Add button runs
 * checkData, hands the selected rows to addOrderItems and disposes the pane. Subclasses customise
 * behaviour through protected hooks that do nothing by default: alreadyExists locks rows,
 * initElement prepares each added row, checkNodeData vetoes edits and addMoreTableAttributes adds
 * columns.
 */
package bb.gui.sales.so;

import bb.common.PartBasicInfo;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.MakeBuyComboBox;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.ColumnPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.table.TableCellRenderer;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;
import twaver.Element;
import twaver.ElementAttribute;
import twaver.TWaverUtil;
import twaver.table.TTable;

public class BatchAddOrderItemPane extends ClientUI {
    /**
     * One label instance is shared by every already-existing row, and the renderer returns it in
     * place of the check cell.
     */
    final JLabel lbExist = new JLabel(ClientUtil.getIcon("check.gif"));
    private HyperElementTable table = new HyperElementTable() {
        @Override
        public boolean isCellEditable(int row, int column) {
            // Rows reported by alreadyExists are read-only whatever column is edited.
            Element element = table.getElementByRowIndex(row);
            if (alreadyExists(element)) {
                return false;
            }
            return super.isCellEditable(row, column);
        }

        @Override
        public Component prepareRenderer(TableCellRenderer renderer, int row, int col) {
            Component c = super.prepareRenderer(renderer, row, col);
            Element element = table.getElementByRowIndex(row);
            // Only column 0, the check column from getSelectableAttributes, is swapped for the
            // icon. It copies the cell's background so the row's selection colour is kept.
            if (alreadyExists(element) && col == 0) {
                lbExist.setHorizontalAlignment(JLabel.CENTER);
                lbExist.setBackground(c.getBackground());
                lbExist.setOpaque(true);
                return lbExist;
            }
            return c;
        }

        @Override
        public void selectAllRows() {
            // Select-all marks every node except existing ones; each data box element is cast to
            // BB2Node.
            for (Object o : getDataBox().getAllElements()) {
                BB2Node node = (BB2Node) o;
                if (!alreadyExists(node)) {
                    node.putClientProperty("HyperElementTable.Select", true);
                }
            }
        }
    };

    private JPanel partSearchPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
    private BB2UIButton btnSearch = new BB2UIButton(GeneralUtil.getString("General.2Search"));
    private ButtonPane buttonPane = ButtonPaneFactory.createStandardAddUIButtonPane();
    private AbstractListUI listUI = null;
    /**
     * Guards the property listener. Reverting a value itself fires a property change, and without
     * this flag the listener would re-enter.
     */
    private boolean isAdjusting = false;
    /**
     * Runs while this class's fields are initialised, before any subclass fields are set. An
     * override of getSearchComponents therefore cannot rely on those fields.
     */
    private JComponent[] compoents = getSearchComponents();

    public BatchAddOrderItemPane() {
        init();
    }

    private void init() {
        // Columns are the check column, part number, part type and description, followed by
        // whatever a subclass appends.
        ArrayList<ElementAttribute> attributes = addMoreTableAttributes(initTableAttributes(table));
        table.registerElementClassAttributes(attributes);
        table.initExtendColumn();
        table.setEditable(true);
        // Every element added to the data box, such as each search result row, goes through the
        // initElement hook.
        table.getDataBox().addDataBoxListener(new DataBoxListener() {
            @Override
            public void elementAdded(DataBoxEvent event) {
                Element element = event.getElement();
                initElement(element);
            }

            @Override
            public void elementRemoved(DataBoxEvent event) {
            }

            @Override
            public void elementsCleared(DataBoxEvent event) {
            }
        });
        listUI = createListUI();
        add(partSearchPane, BorderLayout.NORTH);
        add(listUI.getMainPaneWithoutTitle());
        add(buttonPane, BorderLayout.SOUTH);
        ClientUtil.addMouseEnteredRequesetFocusListener(buttonPane.getAddButton());

        createSearchPane();
        btnSearch.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                searchPart();
            }
        });
        buttonPane.getAddButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // checkData may block the add. An empty selection returns without closing the
                // pane.
                if (checkData()) {
                    ArrayList<Element> elements = table.getSelectedElements();
                    if (elements == null || elements.isEmpty()) {
                        return;
                    }
                    addOrderItems(elements);
                    // The pane closes only after addOrderItems has returned.
                    dispose();
                }
            }
        });
        // Runs a first search with the fields' initial values as soon as the pane is built.
        btnSearch.doClick();

        // If checkNodeData rejects a node after an edit, the edited property is put back to its
        // old value.
        table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                if (isAdjusting)
                    return;
                String propertyName = TWaverUtil.getPropertyName(evt);
                isAdjusting = true;
                BB2Node node = (BB2Node) evt.getSource();
                if (!checkNodeData(node)) {
                    node.putClientProperty(propertyName, evt.getOldValue());
                }
                isAdjusting = false;
            }
        });
        ClientUtil.setupWindow(this);
    }

    protected void initElement(Element element) {
    }

    protected boolean alreadyExists(Element element) {
        return false;
    }

    protected boolean checkNodeData(BB2Node node) {
        return true;
    }

    public HyperElementTable getTable() {
        return table;
    }

    /**
     * Builds one labelled ColumnPane per search component, taking the label at the same index from
     * getSearchLables, so the label array must be at least as long as the component array. The
     * search button gets a blank-labelled column so it lines up with the fields.
     */
    private void createSearchPane() {
        int length = compoents.length;
        ColumnPane columnPane;
        JComponent[] components = new JComponent[length];
        for (int i = 0; i < length; i++) {
            columnPane = new ColumnPane();
            JLabel label = new JLabel(getSearchLables()[i]);
            components[i] = compoents[i];
            columnPane.setLabel(label);
            columnPane.setComponent(components[i]);
            partSearchPane.add(columnPane);
        }
        columnPane = new ColumnPane();
        columnPane.setLabel(new JLabel(" "));
        columnPane.setComponent(btnSearch);
        partSearchPane.add(columnPane);

        // Pressing Enter inside the search pane triggers the search button.
        ClientUtil.setupEnterKey(partSearchPane, btnSearch);
    }

    public JComponent[] getSearchComponents() {
        // Order matters: the list UI casts slots 0–7 as part from, part to, part type,
        // description, model, commodity code, product code and make/buy. An override must keep
        // these types at these positions, or the casts fail.
        return new JComponent[]{new PartNumberBrowsePane(), new PartNumberBrowsePane(), new PartTypeWithAllComboBox(), new JTextField(), new JTextField(), new JTextField(),
                new JTextField(), new MakeBuyComboBox(true),};
    }

    public String[] getSearchLables() {
        // Labels are listed in the same order as the components they caption.
        return new String[]{EngineeringUtil.getString("PartHomePageByTwoPartsAndDesSearchPane.PartFrom"), EngineeringUtil.getString("PartHomePageByTwoPartsAndDesSearchPane.PartTo"),
                EngineeringUtil.getString("PartHomePageByTwoPartsAndDesSearchPane.PartType"), EngineeringUtil.getString("PartHomePageByTwoPartsAndDesSearchPane.Description"),
                EngineeringUtil.getString("PartHomePageByTwoPartsAndDesSearchPane.Model"), EngineeringUtil.getString("PartHomePageByTwoPartsAndDesSearchPane.CommodityCode"),
                EngineeringUtil.getString("PartHomePageByTwoPartsAndDesSearchPane.ProductCode"), EngineeringUtil.getString("PartHomePageByTwoPartsAndDesSearchPane.MakeBuy"),};
    }

    private AbstractListUI createListUI() {
        AbstractListUI listUI = new AbstractListUI() {
            {
                // The instance initializer hides the list UI's operation pane, leaving only the
                // table.
                getOperationPane().setVisible(false);
            }

            private String getPartFrom() {
                return ((PartNumberBrowsePane) compoents[0]).getText();
            }

            private String getPartTo() {
                return ((PartNumberBrowsePane) compoents[1]).getText();
            }

            private String getPartType() {
                return (String) ((PartTypeWithAllComboBox) compoents[2]).getSelectedItem();
            }

            private String getDescription() {
                return ((JTextField) compoents[3]).getText();
            }

            private String getModel() {
                return ((JTextField) compoents[4]).getText();
            }

            private String getCommodityCode() {
                return ((JTextField) compoents[5]).getText();
            }

            private String getProductCode() {
                return ((JTextField) compoents[6]).getText();
            }

            private String getMakebuy() {
                // When make/buy is hidden, the filter is sent as an empty string.
                if (isShowMakeBuy()) {
                    return (String) ((MakeBuyComboBox) compoents[7]).getSelectedItem();
                }
                return "";
            }

            private String getSecurityLevel() {
                return "";
            }

            private String getOrganization() {
                return "";
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                // Organization and security level are passed only when the company setting allows
                // them; both getters return "" here, so the argument is empty either way.
                boolean isShowOrgAndLevel = CompanySettingsUtil.isShowOrgAndLevelForPart(this);
                // The count and the page query pass the same filters, so the total matches the
                // rows that can be paged through.
                return EngServerActionManager.getInstance().getPartsCountByPartAndDesc(getPartFrom(), getPartTo(), getPartType(), getDescription(), getModel(), getCommodityCode(),
                        getProductCode(), ClientContext.getLanguageCode(), isShowOrgAndLevel ? getOrganization() : "", isShowOrgAndLevel ? getSecurityLevel() : "", getMakebuy());
            }

            @Override
            protected Class getVOClass() {
                return PartBasicInfo.class;
            }

            @Override
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                boolean isShowOrgAndLevel = CompanySettingsUtil.isShowOrgAndLevelForPart(this);
                // firstIndex and maxLength select the page window requested by the list UI.
                return EngServerActionManager.getInstance().findPartsByPartAndDesc(getPartFrom(), getPartTo(), getPartType(), getDescription(), getModel(), getCommodityCode(),
                        getProductCode(), ClientContext.getLanguageCode(), isShowOrgAndLevel ? getOrganization() : "", isShowOrgAndLevel ? getSecurityLevel() : "", getMakebuy(),
                        firstIndex, maxLength);
            }

            @Override
            protected TTable createTable() {
                // The list UI reuses this pane's table, so results land in its data box and fire
                // initElement.
                return table;
            }
        };
        return listUI;
    }

    private void searchPart() {
        // Re-reads the current field values and reloads the list from its first page.
        listUI.initData();
    }

    public void addButton(JButton button) {
        // Lets callers place extra buttons in the button pane beside the standard ones.
        buttonPane.getRightLeftButtonPane().add(button);
    }

    protected void addOrderItems(ArrayList<Element> elements) {
    }

    protected boolean checkData() {
        return true;
    }

    private ArrayList<twaver.ElementAttribute> initTableAttributes(HyperElementTable table) {
        // Starts from the table's selectable check column, which becomes column 0 used by
        // prepareRenderer.
        ArrayList<twaver.ElementAttribute> attributes = table.getSelectableAttributes(true, false);
        String prefix = "bb2.";
        attributes.add(HyperElementTable.createClientProperty(prefix + "partPk.partNumber", EngineeringUtil.getString("PartBasicInfo.PartNumber")));
        attributes.add(HyperElementTable.createClientProperty(prefix + "partPk.partType", EngineeringUtil.getString("PartBasicInfo.PartType")));
        attributes.add(HyperElementTable.createClientProperty(prefix + "description", EngineeringUtil.getString("PartBasicInfo.Description"), false, true));
        return attributes;
    }

    protected ArrayList<twaver.ElementAttribute> addMoreTableAttributes(ArrayList<twaver.ElementAttribute> attributes) {
        return attributes;
    }

    protected boolean isShowMakeBuy() {
        return true;
    }

    public ButtonPane getButtonPane() {
        return buttonPane;
    }
}
