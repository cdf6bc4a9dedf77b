/*
 * Starts a copy drag of the edited capture when the listener is enabled and the network's data box
 * holds elements. It copies the image file, and also the jar file when export is on, to files
 * named after the picture name in the image file's directory. The copies are offered through
 * TextFileTransferable, and this object also acts as the drag source listener. Any exception is
 * shown against the editor UI.
 */
package bb.gui.swing.capture;

import bb.gui.ClientUtil;

import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceAdapter;
import java.io.File;

public class FileDragGestureListener extends DragSourceAdapter implements DragGestureListener {

    /**
     * Off by default, so gestures are ignored until setEnable(true) is called.
     */
    private boolean enable = false;
    private CaptureEditorUI ui = null;

    public FileDragGestureListener(CaptureEditorUI ui) {
        this.ui = ui;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void dragGestureRecognized(DragGestureEvent evt) {
        if (enable && !ui.getNetwork().getDataBox().isEmpty()) {
            try {
                String path = ui.getImageFile().getParent();
                File newImageFile = new File(path + "/" + ui.getPictureName() + ".png");
                // An existing file of the same name is deleted before the copy, so the drag always
                // carries the current image.
                if (newImageFile.exists()) {
                    newImageFile.delete();
                }

                ClientUtil.copyFile(ui.getImageFile(), newImageFile);

                // Stays null when jar export is off, and is passed as null to
                // TextFileTransferable.
                File newJarFile = null;
                if (ui.isExportJar()) {
                    newJarFile = new File(path + "/" + ui.getPictureName() + ".jar");
                    if (newJarFile.exists()) {
                        newJarFile.delete();
                    }
                    ClientUtil.copyFile(ui.getJarFile(), newJarFile);
                }

                TextFileTransferable transferable = new TextFileTransferable(newImageFile, newJarFile);

                evt.startDrag(DragSource.DefaultCopyDrop, transferable, this);
            } catch (Exception ex) {
                ClientUtil.showException(ui, ex);
            }
        }
    }

}
