package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;

import java.io.File;
import java.net.MalformedURLException;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;

/**
 * a button which supply opting a image file and then convert the file to the ImageIcon
 * if user cancel to open, then return null 
 */

public class OpenImageFileButton extends BrowserButton{
	/**
	 * Kept after loadImage so getSelectedFile can report the last choice.
	 */
	JFileChooser chooser ;
	
	public OpenImageFileButton() {
		super();

		setIcon(IconStore.OPEN_ICON);
		// The same icon is used when disabled, so a disabled button does not change its look.
		setDisabledIcon(IconStore.OPEN_ICON);
		setToolTipText("Click to open file.");

	}
	/**
	 * it will convert a image file to a ImageIcon and return it
	 */
	public ImageIcon loadImage(){
		// A new chooser is built on each call, so the directory and filter never carry over from
		// the last dialog.
		chooser = new JFileChooser();
		chooser.setFileFilter(new ImageFileFilter());
		// Only the image filter is offered; the all-files option is removed.
		chooser.setAcceptAllFileFilterUsed(false);
		chooser.setAccessory(new ImageFileFilterPreview(chooser));
		chooser.setMultiSelectionEnabled(false);
		int returnVal = chooser.showOpenDialog(ClientUtil.getClientUIForComponent(this));

		if(returnVal == JFileChooser.APPROVE_OPTION ) {
			File file =chooser.getSelectedFile();
			// The chooser can approve with no file selected, so null is checked here.
			if (file==null){
				return null;
			}else{
				ImageIcon icon;
				try {
					icon = new ImageIcon(file.toURI().toURL());
					return icon;
				} catch (MalformedURLException ex) {
					CommonUI.showException(this, ex);
					return null;
				}
			}
		}else{
			return null;
		}		
	}
	/**
	 * Null before the first loadImage; afterwards it also returns the file of a cancelled dialog.
	 */
	public File getSelectedFile(){
		if(chooser==null) return null;
		return chooser.getSelectedFile();
	}
}
