/*
 * Toggle-button counterpart of BB2UIButton's look: the centre image is tiled over the face with
 * the edge image at both ends, painted whatever the enabled state. When the button is selected,
 * the whole background is drawn rotated 180 degrees about the centre so it appears flipped, which
 * marks the on state. Clicks and the 't' key both reach the onClick hook, and setText never leaves
 * the label empty.
 */
package bb.gui.swing;

import bb.gui.IconStore;

import free.FreeUtil;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

public class BB2UIToggleButton extends JToggleButton{

	ImageIcon backgroudIcon = FreeUtil.getImageIcon("button_center.png");
	ImageIcon backgroudLeftIcon = FreeUtil.getImageIcon("button_left.png");
	
	public BB2UIToggleButton(){
		this("");
	}

	public BB2UIToggleButton(String text){
		this(text, IconStore.BB2UIBUTTON_ICON);
	}

	public BB2UIToggleButton(Icon icon){
		this("", icon);
	}

	public BB2UIToggleButton(String text, Icon icon){
		super(text, icon);
		init();
	}
	
	private void init(){
		setHorizontalAlignment(SwingConstants.LEFT);
		addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				onClick();
			}
		});

		addKeyListener(new KeyAdapter(){
			public void keyPressed(KeyEvent e){
				// Pressing 't' while focused calls onClick directly, separate from the action
				// listener.
				if(e.getKeyChar() == 't'){
					onClick();
				}
			}
		});

		Insets oldInsets = getMargin();
		// Keeps the vertical margins but uses the top margin as the left margin and the bottom
		// margin as the right one.
		setMargin(new Insets(oldInsets.top, oldInsets.top, oldInsets.bottom, oldInsets.bottom));

		setContentAreaFilled(false);
		setFocusPainted(false);
		setRolloverEnabled(true);
	}
	
	protected void paintComponent(Graphics g) {
		// In the unselected state the painting matches the unpressed button, with no pressed or
		// disabled variant.
		if(!isSelected()) {
			Graphics2D g2d = (Graphics2D)g;
			
			Paint oldPaint = g2d.getPaint();
	        //create texture
	        BufferedImage bi = new BufferedImage(backgroudIcon.getIconWidth(), backgroudIcon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
	        Graphics biGraphics =  bi.createGraphics();
	        biGraphics.drawImage(backgroudIcon.getImage(), 0, 0, null);
	        biGraphics.dispose();
	        // The tile anchor is as wide as the image and as tall as the button, so the image
	        // stretches vertically.
	        TexturePaint paint = new TexturePaint(bi, new Rectangle(0,0,backgroudIcon.getIconWidth(), getHeight()));
	        g2d.setPaint(paint);
	        //background
	        g2d.fill(new Rectangle(0,0,getWidth(),getHeight()));
	        //left&right part
	        g2d.drawImage(backgroudLeftIcon.getImage(), 0, 0, null);
	        g2d.drawImage(backgroudLeftIcon.getImage(), 
	        		getWidth()-backgroudLeftIcon.getImage().getWidth(null), 0, null);
	        //restore
	        g2d.setPaint(oldPaint);
		} else {
			Graphics2D g2d = (Graphics2D)g;
			
			Paint oldPaint = g2d.getPaint();
	        //create texture
	        BufferedImage bi = new BufferedImage(backgroudIcon.getIconWidth(), backgroudIcon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
	        Graphics biGraphics =  bi.createGraphics();
	        biGraphics.drawImage(backgroudIcon.getImage(), 0, 0, null);
	        
	        biGraphics.dispose();
	        TexturePaint paint = new TexturePaint(bi, new Rectangle(0,0,backgroudIcon.getIconWidth(), getHeight()));
	        g2d.setPaint(paint);
	        // Rotating about the centre keeps the fill and edge images inside the bounds, just
	        // flipped both ways; on a 100x30 button the pivot is (50,15).
	        g2d.rotate(Math.toRadians(180), this.getWidth()/2, this.getHeight()/2);
	        //background
	        g2d.fill(new Rectangle(0,0,getWidth(),getHeight()));
	        //left&right part
	        g2d.drawImage(backgroudLeftIcon.getImage(), 0, 0, null);
	        g2d.drawImage(backgroudLeftIcon.getImage(), 
	        		getWidth()-backgroudLeftIcon.getImage().getWidth(null), 0, null);
	        //restore
	        
	        g2d.rotate(Math.toRadians(180), this.getWidth()/2, this.getHeight()/2);
	        // The second identical rotation just above undoes the first, so the paint is restored
	        // on an unrotated graphics and super.paintComponent draws the text upright.
	        g2d.setPaint(oldPaint);
		}
		super.paintComponent(g);
	}

	/**
	 * Null or empty text becomes a single space; the Swing constructor also sets its text through
	 * this method, so new BB2UIToggleButton() shows a space.
	 */
	public void setText(String text) {
		if(text != null && !text.isEmpty())
			super.setText(text);
		else
			super.setText(" ");
	}

	public void onClick(){}
	/**
	 * onPress only forwards to onClick, so overriding onClick covers both.
	 */
	public void onPress(){onClick();}
}
