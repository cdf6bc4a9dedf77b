/*
 * Adds rulers and a crosshair that follows the mouse to a TNetwork canvas. setRulerForNetwork must
 * be called first: it stores the network, then installs two Ruler headers, a "cm" corner label and
 * a line border on the canvas scroll pane. It then registers a canvas marker and the listeners.
 * Mouse moves store the pointer position and repaint the canvas, and the marker draws dashed lines
 * through that point. Each canvas paint also repaints both rulers so they stay in step.
 */
package bb.gui.print.template;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Line2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import twaver.TWaverConst;
import twaver.network.CanvasMarker;
import twaver.network.CanvasPaintAdapter;
import twaver.network.TNetwork;

public class NetworkRulerSetter
{
	private Ruler columnView;
	private Ruler rowView;
	
	/**
	 * Pointer position in canvas pixels; a 0 in either coordinate means no crosshair is drawn.
	 */
	private double mouseX;
	private double mouseY;
	private boolean markerLineVisible=false;
	private Color markerLineColor=Color.DARK_GRAY;
	private Stroke markerLineStroke=TWaverConst.DASHED_STROKE;
	
	private Color borderColor=Color.BLACK;
	
	private TNetwork network;
	
	private JScrollPane networkScrollPane;
	private JLabel corner=new JLabel("cm");
	
	/**
	 * Draws a vertical and a horizontal line through the pointer across the clip rectangle, but
	 * only when both coordinates are positive and the lines are switched on. Pointer pixels are
	 * divided by the zoom, so mouseX 200 at zoom 2 draws at x 100. Any exception while drawing is
	 * dropped so the rest of the paint goes on.
	 */
	private CanvasMarker marker=new CanvasMarker(){
		public void mark(Graphics2D g2d){
			Rectangle rect = g2d.getClipBounds();
			if(mouseX>0 && mouseY>0 && markerLineVisible){
				g2d.setStroke(markerLineStroke);
				g2d.setColor(markerLineColor);
				double networkZoom=network.getZoom();
				try {
					Line2D.Double line=new Line2D.Double(mouseX/networkZoom, rect.y, mouseX/networkZoom, rect.y+rect.height);
					g2d.draw(line);
					
					line=new Line2D.Double(rect.x, mouseY/networkZoom, rect.x+rect.width, mouseY/networkZoom);
					g2d.draw(line);
				} catch (Exception e) {}
			}
		}
	};
	
	
	public void setRulerForNetwork(TNetwork network){
		this.network=network;
		initRuler();
	}
	
	public void initRuler()
	{
		networkScrollPane=network.getCanvasScrollPane();
		
		columnView=new Ruler(this, SwingConstants.HORIZONTAL);
		columnView.setTextGap(-2);
		rowView=new Ruler(this, SwingConstants.VERTICAL);
		rowView.setTextGap(0);
		
		networkScrollPane.setViewportBorder(BorderFactory.createLineBorder(borderColor));
		networkScrollPane.setPreferredSize(new Dimension(300,250));
		networkScrollPane.setColumnHeaderView(columnView);
		networkScrollPane.setRowHeaderView(rowView);
		
		corner.setForeground(Color.BLUE);
		corner.setHorizontalAlignment(SwingConstants.CENTER);
		networkScrollPane.setCorner(ScrollPaneConstants.UPPER_LEFT_CORNER, corner);
		
		network.addCanvasMarker(marker);
		// Rulers are repainted after every canvas paint, so scrolling and zoom changes show in
		// them too.
		network.addCanvasPaintListener(new CanvasPaintAdapter()
		{
			public void afterPaint(Graphics g)
			{
				columnView.repaint();
				rowView.repaint();
			}
		});
		
		JComponent canvas=network.getCanvas();
		canvas.addPropertyChangeListener(new PropertyChangeListener()
		{
			public void propertyChange(PropertyChangeEvent evt)
			{
				// A canvas size change repaints without moving the stored pointer.
				if("preferredSize".equals(evt.getPropertyName()))
				{
					repaintCanvas(null, false);
				}
			}
		});
		
		canvas.addMouseMotionListener(new MouseMotionListener()
		{
			public void mouseDragged(MouseEvent e)
			{
				repaintCanvas(e,true);
			}
			public void mouseMoved(MouseEvent e)
			{
				repaintCanvas(e,true);
			}
		});
		
		canvas.addMouseListener(new MouseAdapter()
		{
			// Leaving the canvas resets the pointer to 0,0, which hides the crosshair.
			public void mouseExited(MouseEvent e)
			{
				repaintCanvas(null, true);
			}
		});
	}
	
	/**
	 * Updates the pointer only when changeMouse is true. It takes the event position with
	 * negatives clamped to 0, or uses 0,0 when the event is null. It always ends with a canvas
	 * repaint, so the network must already be set.
	 */
	private void repaintCanvas(MouseEvent e,boolean changeMouse)
	{
		if(changeMouse)
		{
			if(e!=null)
			{
				mouseX=e.getX();
				mouseY=e.getY();
				if(mouseX<0){
					mouseX=0;
				}
				if(mouseY<0){
					mouseY=0;
				}
			}
			else
			{
				mouseX=0;
				mouseY=0;
			}
		}
		network.getCanvas().repaint();
	}
	
	public double getMouseX(){
		return this.mouseX;
	}
	
	public double getMouseY(){
		return this.mouseY;
	}
	
	public Color getMarkerLineColor(){
		return markerLineColor;
	}
	
	public void setMarkerLineColor(Color markerLineColor){
		this.markerLineColor=markerLineColor;
		repaintCanvas(null, false);
	}
	
	public Stroke getMarkerLineStroke(){
		return markerLineStroke;
	}
	
	public void setMarkerLineStroke(Stroke markerLineStroke){
		this.markerLineStroke=markerLineStroke;
		repaintCanvas(null, false);
	}
	
	/**
	 * Reads the scroll pane from the network on each call, while setRowViewVisible uses the pane
	 * stored by initRuler.
	 */
	public void setColumnViewVisible(boolean visible){
		if(visible){
			network.getCanvasScrollPane().setColumnHeaderView(columnView);
		}else{
			network.getCanvasScrollPane().setColumnHeaderView(null);
		}
	}
	
	public void setRowViewVisible(boolean visible)
	{
		if(visible)
		{
			networkScrollPane.setRowHeaderView(rowView);
		}
		else
		{
			networkScrollPane.setRowHeaderView(null);
		}
	}

	public boolean isMarkerLineVisible()
	{
		return markerLineVisible;
	}

	public void setMarkerLineVisible(boolean markerLineVisible)
	{
		this.markerLineVisible = markerLineVisible;
		repaintCanvas(null, false);
	}
	
	public Color getBorderColor(){
		return borderColor;
	}
	
	public void setBorderColor(Color borderColor){
		this.borderColor=borderColor;
		networkScrollPane.setViewportBorder(BorderFactory.createLineBorder(borderColor));
	}
	
	public JScrollPane getNetworkScrollPane(){
		return networkScrollPane;
	}
	
	public Ruler getColumnView() {
		return columnView;
	}

	/**
	 * Only stores the ruler and repaints the canvas. The scroll pane keeps its old header until
	 * setColumnViewVisible(true) installs this one.
	 */
	public void setColumnView(Ruler columnView) {
		this.columnView = columnView;
		repaintCanvas(null, false);
	}

	public Ruler getRowView() {
		return rowView;
	}

	public void setRowView(Ruler rowView) {
		this.rowView = rowView;
		repaintCanvas(null, false);
	}

	public TNetwork getNetwork() {
		return network;
	}

	/**
	 * Installs no rulers or listeners on the new network; setRulerForNetwork does that.
	 */
	public void setNetwork(TNetwork network) {
		this.network = network;
		repaintCanvas(null, false);
	}	
}
