/*
 * Fits a network canvas with rulers and a crosshair. setRulerForNetwork stores the network, and
 * initRuler installs a column Ruler and a row Ruler as the canvas scroll pane's headers, plus a
 * blue "cm" corner label and a bordered viewport. Mouse listeners on the canvas record the pointer
 * in mouseX and mouseY and trigger a repaint. The canvas marker then draws dashed lines through
 * that point, and every canvas paint also repaints both rulers. The colour, stroke and visibility
 * setters store their value and repaint.
 */
package bb.gui.ware.label.format;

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

public class NetworkRulerSetter {
	private Ruler columnView;
	private Ruler rowView;
	private double mouseX;
	private double mouseY;
	private boolean markerLineVisible = false;
	private Color markerLineColor = Color.DARK_GRAY;
	private Stroke markerLineStroke = TWaverConst.DASHED_STROKE;
	private Color borderColor = Color.BLACK;
	private TNetwork network;
	private JScrollPane networkScrollPane;
	private JLabel corner = new JLabel("cm");

	private CanvasMarker marker = new CanvasMarker() {
		public void mark(Graphics2D g) {
			Rectangle clipBounds = g.getClipBounds();
			// Zero means there is no pointer, so the reset to 0 on mouse exit hides the lines, as
			// does a pointer on the top or left edge.
			if (mouseX > 0 && mouseY > 0 && markerLineVisible) {
				g.setStroke(markerLineStroke);
				g.setColor(markerLineColor);
				// Mouse positions are in zoomed canvas pixels, so they are divided by the zoom: at
				// zoom 2 a pointer at x 300 draws its vertical line at 150. Each line spans only
				// the current clip rectangle.
				double networkZoom = network.getZoom();
                Line2D.Double line = null;
                try{
                	line = new Line2D.Double(mouseX/networkZoom, clipBounds.y, mouseX/networkZoom, clipBounds.y+clipBounds.height);
    				g.draw(line);
    				line = new Line2D.Double(clipBounds.x, mouseY/networkZoom, clipBounds.x+clipBounds.width, mouseY/networkZoom);
    				g.draw(line);					
				}catch(Exception e){
					
				}

			}
		}
	};

	public void setRulerForNetwork(TNetwork network) {
		this.network = network;
		initRuler();
	}

	/**
	 * Needs network set first, which setRulerForNetwork does. Calling it again adds another marker
	 * and another set of listeners to the canvas.
	 */
	public void initRuler() {
		networkScrollPane = network.getCanvasScrollPane();
		// Each Ruler gets this setter and an axis flag: 0 for the column header, 1 for the row
		// header.
		columnView = new Ruler(this, 0);
		columnView.setTextGap(-2);
		rowView = new Ruler(this, 1);
		rowView.setTextGap(0);
		networkScrollPane.setViewportBorder(BorderFactory.createLineBorder(borderColor));
		networkScrollPane.setPreferredSize(new Dimension(300,250));
		
		networkScrollPane.setColumnHeaderView(columnView);
		networkScrollPane.setRowHeaderView(rowView);
		corner.setForeground(Color.BLUE);
		corner.setHorizontalAlignment(SwingConstants.CENTER);
		networkScrollPane.setCorner(ScrollPaneConstants.UPPER_LEFT_CORNER,corner);

		network.addCanvasMarker(marker);
		network.addCanvasPaintListener(new CanvasPaintAdapter() {
			public void afterPaint(Graphics g) {
				columnView.repaint();
				rowView.repaint();
			}
		});
		JComponent canvas = network.getCanvas();
		canvas.addPropertyChangeListener(new PropertyChangeListener() {

			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				// A size change only needs a repaint; the stored pointer is left as it is.
				if ("preferredSize".equals(evt.getPropertyName())) {
					repaintCanvas(null, false);
				}
			}
		});
		canvas.addMouseMotionListener(new MouseMotionListener() {

			@Override
			public void mouseDragged(MouseEvent e) {
				repaintCanvas(e, true);
			}

			@Override
			public void mouseMoved(MouseEvent e) {
				repaintCanvas(e, true);
			}
		});
		canvas.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseExited(MouseEvent e) {
				repaintCanvas(null, true);
			}
		});
	}

	/**
	 * With changeMouse false this only repaints. With true, a null event clears the pointer to
	 * 0,0, and a real event stores its coordinates clamped at 0, so a drag to x -5 stores 0.
	 */
	private void repaintCanvas(MouseEvent e, boolean changeMouse) {
		if (changeMouse) {
			if (e != null) {
				mouseX = e.getX();
				mouseY = e.getY();
				if (mouseX < 0) {
					mouseX = 0;
				}
				if (mouseY < 0) {
					mouseY = 0;
				}
			} else {
				mouseX = 0;
				mouseY = 0;
			}
		}
		network.getCanvas().repaint();
	}

	public double getMouseX() {
		return mouseX;
	}

	public double getMouseY() {
		return mouseY;
	}

	public Color getMarkerLineColor() {
		return markerLineColor;
	}

	public void setMarkerLineColor(Color markerLineColor) {
		this.markerLineColor = markerLineColor;
		repaintCanvas(null, false);
	}

	public Stroke getMarkerLineStroke() {
		return markerLineStroke;
	}

	public void setMarkerLineStroke(Stroke markerLineStroke) {
		this.markerLineStroke = markerLineStroke;
		repaintCanvas(null, false);
	}

	public void setColumnViewVisible(boolean visible) {
		if(visible){
			network.getCanvasScrollPane().setColumnHeaderView(columnView);
		}else{
			network.getCanvasScrollPane().setColumnHeaderView(null);
		}
	}

	public void setRowViewVisible(boolean visible) {
		if(visible){
			networkScrollPane.setRowHeaderView(rowView);
		}else{
			networkScrollPane.setRowHeaderView(null);
		}
	}

	public boolean isMarkerLineVisible() {
		return markerLineVisible;
	}

	public void setMarkerLineVisible(boolean markerLineVisible) {
		this.markerLineVisible = markerLineVisible;
		repaintCanvas(null, false);
	}

	public Color getBorderColor() {
		return borderColor;
	}

	public void setBorderColor(Color borderColor) {
		this.borderColor = borderColor;
		networkScrollPane.setViewportBorder(BorderFactory.createLineBorder(borderColor));
	}

	public JScrollPane getNetworkScrollPane() {
		return networkScrollPane;
	}

	public Ruler getColumnView() {
		return columnView;
	}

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
	 * Only swaps the field and repaints the new canvas; the rulers, marker and listeners stay on
	 * the network that initRuler set up.
	 */
	public void setNetwork(TNetwork network) {
		this.network = network;
		repaintCanvas(null, false);
	}
}
