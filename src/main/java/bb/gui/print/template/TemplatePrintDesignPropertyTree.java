/*
 * Shows a class's fields as a tree and lets the user drag a field name out as text. setClass walks
 * the declared fields, recursing into field types that are not java types, and installs the
 * resulting model; the custom renderer labels field nodes by name. The nested transfer handler
 * exports a string from a tree, a text field or a TList selection. When it imports into a JPanel,
 * it turns that string into a button.
 */
package bb.gui.print.template;

import bb.gui.base.BB2Node;
import bb.gui.swing.BB2UIButton;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.lang.reflect.Field;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.TransferHandler;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import twaver.list.TList;

public class TemplatePrintDesignPropertyTree extends JTree {

    /**
     * Prefix that getSimpleName looks for.
     */
    private static String packageName = "bb.common.";

    public TemplatePrintDesignPropertyTree() {
        super();
        this.setCellRenderer(new DefaultTreeCellRenderer() {

            @Override
            public Component getTreeCellRendererComponent(JTree tree,
                    Object value, boolean sel, boolean expanded, boolean leaf, int row,
                    boolean hasFocus) {
                super.getTreeCellRendererComponent(tree, value, sel,
                        expanded, leaf, row, hasFocus);
                if (value instanceof DefaultMutableTreeNode) {
                    DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
                    if (node.getUserObject() instanceof Field) {
                        Field f = (Field) node.getUserObject();
                        // Replaces the default text, which would be the Field's toString with
                        // modifiers and type, with its name.
                        setText(getSimpleName(f.getName()));
                    }

                }
                return this;

            }
        });
        this.setTransferHandler(new AcionCodeTransferHandler());
        this.setDragEnabled(true);
    }

    /**
     * Returns the name from the last "bb.common." onwards, keeping that prefix, e.g.
     * "x.bb.common.A" gives "bb.common.A"; a name without it comes back unchanged.
     */
    public static String getSimpleName(String name) {
        if (name.lastIndexOf(packageName) != -1) {
            return name.substring(name.lastIndexOf(packageName), name.length());
        } else {
            return name;
        }
    }

    public void setClass(Class clazz, DefaultMutableTreeNode parent) {
        // Each call builds a fresh root and model. Recursive calls install their own model as
        // well, but the outermost call runs setModel last, so its tree is the one shown.
        DefaultMutableTreeNode root = new DefaultMutableTreeNode(clazz.getSimpleName());
        DefaultTreeModel model = new DefaultTreeModel(root);
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            DefaultMutableTreeNode node = new DefaultMutableTreeNode();
            node.setUserObject(field);
            // In a recursive call the field goes under the node of the field being expanded, so
            // the new nodes join the outer call's tree, not this call's root.
            if (parent != null) {
                parent.add(node);
            } else {
                root.add(node);
            }
            // Field types whose names do not start with "java" are expanded recursively. A field
            // of the class's own type is not expanded.
            if (!field.getType().getName().startsWith("java") && field.getType() != clazz) {
                setClass(field.getType(), node);
            }
        }

        this.setModel(model);
    }

    public static class ActionCodeTransferable implements Transferable {

        /**
         * Only the plain string flavor is offered.
         */
        DataFlavor flavors[] = {DataFlavor.stringFlavor};
        String code = "";

        public ActionCodeTransferable(String code) {
            this.code = code;
        }

        @Override
        public DataFlavor[] getTransferDataFlavors() {
            return this.flavors;
        }

        @Override
        public Object getTransferData(DataFlavor flavor) {
            if (flavor.equals(DataFlavor.stringFlavor)) {
                return code;
            }
            // Any other flavor gives null rather than an exception.
            return null;
        }

        @Override
        public boolean isDataFlavorSupported(DataFlavor flavor) {
            return flavor.equals(DataFlavor.stringFlavor);
        }
    }

    public static class AcionCodeTransferHandler extends TransferHandler {

        @Override
        public Transferable createTransferable(JComponent c) {
            //如果拖拽的对象是 list
            if ((Object) c instanceof TList) {
                TList list = (TList) (Object) c;
                // Uses the last element in the data box's selection and reads its "code" client
                // property.
                BB2Node node = (BB2Node) list.getDataBox().getSelectionModel().lastElement();
                String code = (String) node.getClientProperty("code");
                return new ActionCodeTransferable(code);
            } else if (c instanceof JTextField) {
                JTextField txt = (JTextField) c;
                return new ActionCodeTransferable(txt.getText());
            } else if (c instanceof JTree) {
                JTree tree = (JTree) c;
                TreePath path = tree.getSelectionPath();
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
                // A tree drag carries the selected node's text; for a field node that is the
                // field name.
                if (node.getUserObject() instanceof Field) {
                    return new ActionCodeTransferable(getSimpleName(((Field) node.getUserObject()).getName()));
                }
                // For other nodes, such as the root, the user object's toString is used: for the
                // root, the class's simple name.
                return new ActionCodeTransferable(node.getUserObject().toString());
            }
            // Other components export nothing.
            return null;
        }

        @Override
        public boolean canImport(JComponent c, DataFlavor flavors[]) {

            // Accepts any transfer that offers a string, and any JTextField target whatever the
            // flavors.
            for (DataFlavor flavor : flavors) {
                if (flavor.equals(DataFlavor.stringFlavor)) {
                    return true;
                }
            }
            if (c instanceof JTextField) {
                return true;
            }
            return false;
        }

        @Override
        public boolean importData(JComponent c, Transferable t) {
            if (canImport(c, t.getTransferDataFlavors())) {
                try {
                    String code = (String) t.getTransferData(DataFlavor.stringFlavor);
                    // Only a JPanel target changes: it gets a button labelled with the string at
                    // fixed bounds, which hold only if the panel has no layout manager. Other
                    // accepted targets return true without any change.
                    if (c instanceof JPanel) {
                        BB2UIButton btnCode = new BB2UIButton(code);
                        c.add(btnCode);
                        btnCode.setBounds(100, 100, 100, 100);
                    }
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return false;
        }

        /**
         * Nothing is removed from the source, even when the action was a move.
         */
        @Override
        public void exportDone(JComponent c, Transferable data, int action) {
        }

        @Override
        public int getSourceActions(JComponent c) {
            return TransferHandler.COPY_OR_MOVE;
        }
    }
}
