/*
 * Builds the template design screen: a design pane with the field tree on its east side and the
 * standard edit buttons below. Drops onto the design pane become elements placed at the drop point
 * and carrying the dragged string. setVO fills the tree from an object's class.
 */
package bb.gui.print.template;

import bb.gui.base.ClientUI;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.IOException;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class TemplatePrintDesignUI extends ClientUI {

    TemplatePrintDesignPropertyTree tree = new TemplatePrintDesignPropertyTree();
    JPanel mainPane = new JPanel(new BorderLayout());
    TemplatePrintDesignNetwork designPane = new TemplatePrintDesignNetwork();
    ButtonPane buttonPane = ButtonPaneFactory.createStandardEditWithoutCloseUIButtonPane();

    public TemplatePrintDesignUI() {
        super();

        this.setLayout(new BorderLayout());
        this.add(mainPane);
        this.add(buttonPane, BorderLayout.SOUTH);

        mainPane.add(designPane);
        mainPane.add(new JScrollPane(tree), BorderLayout.EAST);

        // Null layout, so components keep the positions they are given.
        designPane.setLayout(null);
        designPane.setDropTarget(new DropTarget(designPane, new DropTargetListener() {

            @Override
            public void dragEnter(DropTargetDragEvent dtde) {
            }

            @Override
            public void dragExit(DropTargetEvent dte) {
            }

            @Override
            public void dragOver(DropTargetDragEvent dtde) {
            }

            @Override
            public void drop(DropTargetDropEvent dtde) {
                try {
                    // The drop is accepted as a copy before the data is read; the element stores
                    // the dragged string and the drop location in design pane coordinates.
                    dtde.acceptDrop(DnDConstants.ACTION_COPY);
                    TemplatePrintDesignNetwork.Element e = new TemplatePrintDesignNetwork.Element();
                    e.setUserObject(dtde.getTransferable().getTransferData(DataFlavor.stringFlavor));
                    e.setX(dtde.getLocation().x);
                    e.setY(dtde.getLocation().y);
                    designPane.addElement(e);
                    dtde.dropComplete(true);
                } catch (UnsupportedFlavorException e) {
                    e.printStackTrace();
                    dtde.dropComplete(false);
                } catch (IOException e) {
                    e.printStackTrace();
                    dtde.dropComplete(false);
                }
            }

            @Override
            public void dropActionChanged(DropTargetDragEvent dtde) {
            }
        }));
    }

    public void setVO(Object vo) {
        // Uses the object's runtime class, so a subclass shows its own fields; inherited fields
        // are not listed because setClass reads only declared fields.
        tree.setClass(vo.getClass(), null);
    }
}
