/*
 * Pairs a text field with a pick button for entering part numbers, and also provides a type-ahead
 * field that suggests parts. On a click the pane looks for a part-type combo box and a part-from
 * combo box near itself in the Swing hierarchy, unless they were set explicitly, and caches what
 * it finds. The part-from selection decides whether the engineering part picker or the
 * manufacturing tool picker opens. A single pick replaces the text and syncs the part-type combo
 * box, while a multiple pick appends comma-separated numbers.
 */
package bb.gui.swing;

import bb.common.PartBasicInfo;
import bb.common.ToolBasicInfo;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.base.PartFromComboBox;
import bb.gui.company.DocumentTypeComboBox;
import bb.gui.company.DocumentTypeWithNullComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.i18n.BB2Translator;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.picker.PickerUI;

import free.FreeTabbedPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;

import twaver.ElementAttribute;

public class PartNumberBrowsePane extends JPanel implements HomePageBrowsePane, CloneableComonent {

    private JTextField textField = new JTextField();
    private BrowserButton btnPickPart = new BrowserButton(IconStore.PICK_PN_ICON);
    /**
     * When true, the pickers return several numbers, which are appended to the field instead of
     * replacing it.
     */
    private boolean canSelectedMultiple = false;
    /**
     * Used only on the single-pick inventory path, to return focus to the text field after a pick.
     */
    private boolean isFocus = false;
    /**
     * Package-visible and filled lazily, either by setPartTypeComboBox or by the first search on a
     * click, then reused. It may hold a document-type combo box as well as a part-type one.
     */
    JComboBox partTypeComboBox = null;
    /**
     * Found lazily like partTypeComboBox; its selection routes picks between the part picker and
     * the tool picker.
     */
    private PartFromComboBox partFromComboBox = null;

    public PartNumberBrowsePane() {
        this(false);
    }

    public PartNumberBrowsePane(boolean canSelectedMultiple) {
        this(canSelectedMultiple, false);
    }

    /**
     * init runs before the flags are stored; this works because the listener reads the flags only
     * when clicked.
     */
    public PartNumberBrowsePane(boolean canSelectedMultiple, boolean isFocus) {
        init();
        this.canSelectedMultiple = canSelectedMultiple;
        this.isFocus = isFocus;
    }

    private void init() {
        setLayout(new BorderLayout(1, 1));
        textField.setColumns(7);
        add(textField, BorderLayout.CENTER);
        add(btnPickPart, BorderLayout.EAST);
        btnPickPart.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                btnPickPart_actionPerformed(e);
            }
        });
    }

    /**
     * Each lookup runs only while its cached combo box is null, so a box that was not found is
     * searched for again on every click.
     */
    void btnPickPart_actionPerformed(ActionEvent e) {
        //search the nearest sibling combo boxes
        String partType = "";
        if (partTypeComboBox == null) {
            partTypeComboBox = searchPartTypeComboBox(this);
        }
        if (partTypeComboBox != null) {
            partType = partTypeComboBox.getSelectedItem() + "";
        }
        // INVENTORY is the default route; any other part-from value sends the pick to the
        // manufacturing pickers.
        String partFrom = "INVENTORY";
        if (partFromComboBox == null) {
            partFromComboBox = searchPartFromComboBox(this);
        }
        if (partFromComboBox != null && partFromComboBox.getSelectedItem() != null) {
            // A found combo box with no selected item keeps the inventory default.
            partFrom = partFromComboBox.getSelectedItem().toString();
        }
        if (partFrom.equals("INVENTORY")) {
            if (canSelectedMultiple) {
                String s = EngineeringUtil.pickPartNumber(this, partType, canSelectedMultiple);
                if (s != null) {
                    String str = textField.getText();
                    str = (str == null) ? "" : str.trim();
                    // Trailing commas are stripped before joining. For example, existing text "A1,
                    // " trims to "A1,", loses the comma, and with pick B2 becomes A1,B2, while
                    // empty text yields just B2.
                    while (str.endsWith(",")) {
                        str = str.substring(0, str.length() - 1);
                    }
                    textField.setText(str + ((str.equals("")) ? "" : ",") + s);
                }
            } else {
                // A single pick replaces the whole field and pushes the picked type into the found
                // combo box, so the two stay consistent.
                PartBasicInfo info = EngineeringUtil.pickPartBasicInfo(this);
                if (info != null) {
                    textField.setText(info.getPartPk().getPartNumber());
                    if (isFocus) {
                        textField.requestFocus();
                    }
                    if (partTypeComboBox != null) {
                        partTypeComboBox.setSelectedItem(info.getPartPk().getPartType());
                    }
                }
            }
        } else {
            // Tool-side mirror of the branch above: the picker takes no part type, and this path
            // never requests focus.
            if (canSelectedMultiple) {
                String s = ManufacturingUtil.pickPartNumber(this, canSelectedMultiple);
                if (s != null) {
                    String str = textField.getText();
                    str = (str == null) ? "" : str.trim();
                    while (str.endsWith(",")) {
                        str = str.substring(0, str.length() - 1);
                    }
                    textField.setText(str + ((str.equals("")) ? "" : ",") + s);
                }
            } else {
                ToolBasicInfo info = ManufacturingUtil.pickToolBasicInfo(this);
                if (info != null) {
                    textField.setText(info.getPartPk().getPartNumber());
                    if (partTypeComboBox != null) {
                        partTypeComboBox.setSelectedItem(info.getPartPk().getPartType());
                    }
                }
            }
        }
    }

    /**
     * Returns the raw field text, which may hold several comma-separated numbers in multiple mode.
     */
    public Object getValue() {
        return textField.getText();
    }

    public void setValue(Object value) {
        // A null value clears the field.
        textField.setText(ClientUtil.getNullString(value));
    }

    public void setText(String str) {
        textField.setText(str);
    }

    public String getText() {
        return textField.getText();
    }

    public JTextField getTextField() {
        return textField;
    }

    @Override
    public void requestFocus() {
        textField.requestFocus();
    }

    public void setPartTypeComboBox(JComboBox partTypeComboBox) {
        this.partTypeComboBox = partTypeComboBox;
    }

    public void setPartFromComboBox(PartFromComboBox partFromComboBox) {
        this.partFromComboBox = partFromComboBox;
    }

    /**
     * Non-editable mode hides the pick button as well as disabling it, so only the field remains
     * visible.
     */
    public void setEditable(boolean aFlag) {
        textField.setEditable(aFlag);
        btnPickPart.setEnabled(aFlag);
        btnPickPart.setVisible(aFlag);
    }

    /**
     * Type-ahead field for part numbers. Its picker shows number, type and description columns,
     * queries the server with the typed text and the count limit, and inserts only the part number
     * of the chosen row.
     */
    public static class PartNoteTextField extends NoteTextField {

        @Override
        public ArrayList<ElementAttribute> getAttribute() {
            ArrayList<ElementAttribute> columns = new ArrayList<ElementAttribute>();
            columns.add(PickerUI.createColumn("bb2.partPk.partNumber", BB2Translator.getString("PartTarget.Part"), false));
            columns.add(PickerUI.createColumn("bb2.partPk.partType", BB2Translator.getString("PartTarget.Type"), false));
            columns.add(PickerUI.createColumn("bb2.description", BB2Translator.getString("PartTarget.Description"), true));
            return columns;
        }

        @Override
        public Collection getObjects(String input, int count) throws Exception {
            return EngServerActionManager.getInstance().findPartsByPartLike(input, "", 0, count);
        }

        @Override
        public String getResults(Object obj) {
            // Objects of any other type give null.
            if (obj instanceof PartBasicInfo) {
                return ((PartBasicInfo) obj).getPartPk().getPartNumber();
            }
            return null;
        }
    }

    /**
     * Searches only the subtree of the immediate parent, depth first in component order, and
     * returns the first PartFromComboBox found. Unlike the part-type search it does not climb to
     * higher ancestors, and it returns null at once when the parent is a FreeTabbedPane.
     */
    private PartFromComboBox searchPartFromComboBox(Component component) {
        Component c = component.getParent();
        JComponent parent = null;
        if (c instanceof FreeTabbedPane) {
            return null;
        } else if (c instanceof JComponent) {
            parent = (JComponent) c;
            if (parent != null) {
                // Always true when reached from the click handler, which searches only while the
                // cache is empty.
                if (partFromComboBox == null) {
                    int count = parent.getComponentCount();
                    for (int i = 0; i < count; i++) {
                        Component child = parent.getComponent(i);
                        if (child instanceof PartFromComboBox) {
                            return (PartFromComboBox) child;
                        } else if (child instanceof JComponent) {
                            PartFromComboBox box = searchChildPartFromComboBox((JComponent) child);
                            if (box != null) {
                                return box;
                            }
                        }
                    }
                }
            }
        } else {
            return null;

        }
        return null;
    }

    /**
     * Depth-first search over every descendant; the first match in child order wins, and null
     * means none exists below parent.
     */
    private PartFromComboBox searchChildPartFromComboBox(JComponent parent) {
        int count = parent.getComponentCount();
        for (int i = 0; i < count; i++) {
            Component child = parent.getComponent(i);
            if (child instanceof PartFromComboBox) {
                return (PartFromComboBox) child;
            } else if (child instanceof JComponent) {
                PartFromComboBox box = searchChildPartFromComboBox((JComponent) child);
                if (box != null) {
                    return box;
                }
            }
        }
        return null;
    }

    /**
     * Climbs one ancestor per call. It scans the parent's whole subtree, which also contains this
     * pane, and if nothing matches it repeats from the parent's parent, so the nearest matching
     * box wins. The climb returns null at the first ancestor that is not a JComponent, such as a
     * top-level window.
     */
    private JComboBox searchPartTypeComboBox(Component component) {
        Component c = component.getParent();
        JComponent parent = null;
        if (c instanceof JComponent) {
            parent = (JComponent) c;
            if (parent != null) {
                if (partTypeComboBox == null) {
                    int count = parent.getComponentCount();
                    for (int i = 0; i < count; i++) {
                        Component child = parent.getComponent(i);
                        // Four combo box kinds count as a type source, so a document-type box can
                        // also supply the type passed to the part picker.
                        if (child instanceof PartTypeComboBox) {
                            return (PartTypeComboBox) child;
                        } else if (child instanceof PartTypeWithAllComboBox) {
                            return (PartTypeWithAllComboBox) child;
                        } else if (child instanceof DocumentTypeComboBox) {
                            return (DocumentTypeComboBox) child;
                        } else if (child instanceof DocumentTypeWithNullComboBox) {
                            return (DocumentTypeWithNullComboBox) child;
                        } else if (child instanceof JComponent) {
                            JComboBox box = searchChildPartTypeComboBox((JComponent) child);
                            if (box != null) {
                                return box;
                            }
                        }
                    }
                }
                return searchPartTypeComboBox(parent);
            }
        } else {
            return null;

        }
        return null;
    }

    /**
     * Applies the same matching rules as the upward search, depth first below one component.
     */
    private JComboBox searchChildPartTypeComboBox(JComponent parent) {
        int count = parent.getComponentCount();
        for (int i = 0; i < count; i++) {
            Component child = parent.getComponent(i);
            if (child instanceof PartTypeComboBox) {
                return (PartTypeComboBox) child;
            } else if (child instanceof PartTypeWithAllComboBox) {
                return (PartTypeWithAllComboBox) child;
            } else if (child instanceof DocumentTypeComboBox) {
                return (DocumentTypeComboBox) child;
            } else if (child instanceof DocumentTypeWithNullComboBox) {
                return (DocumentTypeWithNullComboBox) child;
            } else if (child instanceof JComponent) {
                JComboBox box = searchChildPartTypeComboBox((JComponent) child);
                if (box != null) {
                    return box;
                }
            }
        }
        return null;
    }

    /**
     * The copy carries over only the text and the multiple-selection flag. isFocus starts false
     * and the combo box caches start empty, so the clone runs its own search on its first click.
     */
    @Override
    public JComponent cloneComponent() throws Exception {
        PartNumberBrowsePane component = new PartNumberBrowsePane(canSelectedMultiple);
        component.setValue(getValue());
        return component;
    }

    public JButton getButton() {
        return btnPickPart;
    }
}
