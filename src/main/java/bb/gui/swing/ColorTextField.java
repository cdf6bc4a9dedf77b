/*
 * Text field whose background is fixed at construction by one of four colour codes; green uses
 * FreeUtil's highlighter colour rather than a plain green.
 */
package bb.gui.swing;

import free.FreeUtil;

import java.awt.Color;

import javax.swing.JTextField;

/**
 * Just for changing the TextField Background Color
 *
 */
public class ColorTextField extends JTextField {

	/**
	 * 绿色
	 */
	public final static int COLOR_GREEN = 1;
	
	/**
	 * 红色
	 */
	public final static int COLOR_RED = 2;
	
	/**
	 * 黄色
	 */
	public final static int COLOR_YELLOR =3;
	
	/**
	 * 蓝色
	 */
	public final static int COLOR_BLUE = 4;
	
	public ColorTextField(int color){
		// Any other code leaves the look-and-feel default background.
		switch(color){
		case COLOR_GREEN:
			this.setBackground(FreeUtil.HighLighter);
			break;
		case COLOR_RED:
			this.setBackground(Color.red);
			break;
		case COLOR_YELLOR:
			this.setBackground(Color.yellow);
			break;
		case COLOR_BLUE:
			this.setBackground(Color.blue);
			break;
		}
	}
}
