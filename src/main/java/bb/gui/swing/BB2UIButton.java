/*
 * Flat JButton that paints its own textured background from two image icons and routes clicks, and
 * the 't' key, to an onClick hook for subclasses. paintComponent tiles the centre image across the
 * whole face, gray-filtered while pressed, and stamps the edge image at both ends. Swing then
 * draws the text and icon on top, and disabled buttons get no background. Buttons without text
 * borrow the height of a one-letter button so they line up with labelled ones.
 */
package bb.gui.swing;

import bb.gui.IconStore;

import free.FreeUtil;

import java.awt.Dimension;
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

import javax.swing.GrayFilter;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;

public class BB2UIButton extends JButton{
	String text = "";
	Icon icon = null;

	ImageIcon backgroudIcon = FreeUtil.getImageIcon("button_center.png");
	ImageIcon backgroudLeftIcon = FreeUtil.getImageIcon("button_left.png");
	
	/**
	 * Measured once at class load from a sample button; that sample has text, so its own
	 * getPreferredSize never reads this field while it is still zero.
	 */
	private static int normalPreferredHeight = new BB2UIButton("A").getPreferredSize().height;
 
	public BB2UIButton(){
		this("");
	}

	public BB2UIButton(String text){
		this(text, IconStore.BB2UIBUTTON_ICON);
	}

	public BB2UIButton(Icon icon){
		this("", icon);
	}

	public BB2UIButton(String text, Icon icon){
		super(text, icon);
		this.text = text;
		this.icon = icon;
		init();
	}
	
	protected void paintComponent(Graphics g){
		if(isEnabled()){
			Graphics2D g2d = (Graphics2D)g;
			
			Paint oldPaint = g2d.getPaint();
	        //create texture
	        BufferedImage bi = new BufferedImage(backgroudIcon.getIconWidth(), backgroudIcon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
	        Graphics biGraphics =  bi.createGraphics();
	        // In the pressed state the tile is the gray, disabled-looking version of the centre
	        // image.
	        if(getModel().isPressed()){
	        	biGraphics.drawImage(GrayFilter.createDisabledImage(backgroudIcon.getImage()), 0, 0, null);
	        }else{
	        	biGraphics.drawImage(backgroudIcon.getImage(), 0, 0, null);
	        } 
	        biGraphics.dispose();
	        // The anchor is as wide as the image but as tall as the button, so one tile stretches
	        // to full height and repeats only sideways.
	        TexturePaint paint = new TexturePaint(bi, new Rectangle(0,0,backgroudIcon.getIconWidth(), getHeight()));
	        g2d.setPaint(paint);
	        //background
	        g2d.fill(new Rectangle(0,0,getWidth(),getHeight()));
	        //left&right part
	        g2d.drawImage(backgroudLeftIcon.getImage(), 0, 0, null);
	        // The same edge image is reused unmirrored for the right end, drawn flush with the
	        // right border.
	        g2d.drawImage(backgroudLeftIcon.getImage(), 
	        		getWidth()-backgroudLeftIcon.getImage().getWidth(null), 0, null);
	        //restore
	        g2d.setPaint(oldPaint);
		}
		super.paintComponent(g);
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
				// Pressing 't' while focused calls onClick directly, without going through an
				// action event.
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
	
	@Override
	public Dimension getPreferredSize() {
		// Empty or null text would make the button shorter, so the height measured from the sample
		// button is used instead.
		if(getText() == null || getText().isEmpty())
			return new Dimension(super.getPreferredSize().width, normalPreferredHeight);

		return super.getPreferredSize();
	}

	public void onClick(){}
	/**
	 * onPress only forwards to onClick, so overriding onClick covers both.
	 */
	public void onPress(){onClick();}
}
