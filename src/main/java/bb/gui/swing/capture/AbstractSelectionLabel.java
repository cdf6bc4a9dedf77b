/*
 * Label over a source image whose subclasses choose a selected region; showing the editor hands
 * that selection to the shared CaptureEditorUI window.
 */
package bb.gui.swing.capture;

import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JLabel;

public abstract class AbstractSelectionLabel extends JLabel
{
	private BufferedImage image = null;

	public AbstractSelectionLabel(BufferedImage image)
	{
		this.image = image;
	}

	protected BufferedImage getImage()
	{
		return image;
	}

	public abstract BufferedImage getSelectedImage();

	public void showCaptureEditorUI()
	{
		// A null selection means nothing is chosen, and the editor is then left untouched.
		BufferedImage image = getSelectedImage();
		if (image != null)
		{
			CaptureEditorUI editor = CaptureEditorUI.getInstance();
			editor.setImage(image);
			editor.setVisible(true);
			// Restores the window if it was minimized.
			editor.setExtendedState(JFrame.NORMAL);
		}
	}
}
