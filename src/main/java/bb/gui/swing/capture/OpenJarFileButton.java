/*
 * Toolbar button that lets the user pick a jar or zip file and loads it into the editor's network.
 * The data box is cleared and then filled by DataBoxJarReader over a jar: URL connection. The
 * editor then gets the file's base name as its picture name, and drag mode is turned off. Failures
 * are shown in an exception dialog anchored at this button.
 */
package bb.gui.swing.capture;

import bb.gui.ClientUtil;
import bb.gui.IconStore;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;

import javax.swing.JFileChooser;

import twaver.DataBoxJarReader;
import twaver.network.toolbar.BaseNetworkButton;
import twaver.swing.FileChooserFilter;

public class OpenJarFileButton extends BaseNetworkButton {

    /**
     * Created on the first click and then reused, so later dialogs keep the same filter and
     * directory.
     */
    private JFileChooser chooser = null;

    public OpenJarFileButton(final CaptureEditorUI ui) {
        super(ui.getNetwork());
        setIcon(IconStore.OPEN_ICON);
        setToolTipText("Open Jar File");
        addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                if (chooser == null) {
                    chooser = new JFileChooser();
                    FileChooserFilter filter = new FileChooserFilter();
                    filter.addExtension("jar");
                    filter.addExtension("zip");
                    filter.setDescription("jar or zip files");
                    chooser.setFileFilter(filter);
                    // Only the jar/zip filter is offered, because the accept-all filter is
                    // removed.
                    chooser.setAcceptAllFileFilterUsed(false);
                }
                int state = chooser.showOpenDialog(ClientUtil.getWindowForComponent(network));
                File file = chooser.getSelectedFile();
                // Both checks are needed, because a chooser can still hold an earlier selection
                // after the user cancels.
                if (file != null && state == JFileChooser.APPROVE_OPTION) {
                    try {
                        String filePath = file.toURI().toURL().toString();
                        if (filePath != null) {
                            // Addresses the archive root. For example, file:/x/shot.jar becomes
                            // jar:file:/x/shot.jar!/.
                            URL url = new URL("jar:" + filePath + "!/");
                            JarURLConnection connection = (JarURLConnection) url.openConnection();
                            DataBoxJarReader reader = new DataBoxJarReader(connection);
                            // Clearing first makes the loaded elements replace the old ones rather
                            // than add to them. If read then throws, the box stays cleared and the
                            // picture name stays unchanged.
                            network.getDataBox().clear();
                            reader.read(network.getDataBox());

                            String pictureName = file.getName();
                            // Strips only the last extension, so "shot.v2.jar" becomes "shot.v2".
                            // A name with no dot is kept whole.
                            if (pictureName.contains(".")) {
                                pictureName = pictureName.substring(0, pictureName.lastIndexOf("."));
                            }
                            ui.setPictureName(pictureName);
                            ui.setDragMode(false);
                        }
                    } catch (Exception ex) {
                        ClientUtil.showException(OpenJarFileButton.this, ex);
                    }
                }
            }
        });
    }

}
