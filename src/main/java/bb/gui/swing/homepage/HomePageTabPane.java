/*
 * A panel holding a fixed grid of HomePageGroupPane cells inside a flow-layout wrapper with
 * 10-pixel gaps, with the grid, its cells and the wrapper all in the home-page background colour.
 * The grid size is fixed at construction. Groups are added row by row, so getGroupPane(index) maps
 * to row index / columns and column index % columns; in a 2x3 grid, index 4 is row 1, column 1.
 */
package bb.gui.swing.homepage;

import bb.gui.ColorStore;
import bb.gui.swing.TableLayoutEx;

import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.JPanel;

public class HomePageTabPane extends JPanel
{
	private FlowLayout layout = new FlowLayout();
	private JPanel pane = new JPanel();
	private int groupPaneRowCount = 0;
	private int groupPaneColumnCount = 0;
	private Color color = ColorStore.BACKGROUND_HOMEPAGE;
	private String title = "";

	public HomePageTabPane(int groupPaneRowCount,int groupPaneColumnCount)
	{
		this.groupPaneColumnCount = groupPaneColumnCount;
		this.groupPaneRowCount = groupPaneRowCount;
		init();
	}

	private void init()
	{
		layout.setHgap(10);
		layout.setVgap(10);
		this.setLayout(layout);


		double[] rows = new double[groupPaneRowCount];
		for (int i=0;i<rows.length;i++)
		{
			rows[i] = -2.;
		}
		double[] columns = new double[groupPaneColumnCount];
		for (int i=0;i<columns.length;i++)
		{
			columns[i] = -2.;
		}
		TableLayoutEx paneLayout = new TableLayoutEx(columns,rows);
		paneLayout.setVGap(10);
		paneLayout.setHGap(10);
		pane.setLayout(paneLayout);

		for (int i=0;i<groupPaneRowCount;i++)
		{
			for (int j=0;j<groupPaneColumnCount;j++)
			{
				HomePageGroupPane group = new HomePageGroupPane();
				// TableLayoutEx constraints are written as column then row, so j comes first.
				String constraints = j + "," + i;
				pane.add(group,constraints);
				group.setBackground(this.color);
			}
		}
		this.add(pane,null);
		this.setBackground(this.color);
		pane.setBackground(this.color);
	}

	public HomePageGroupPane getGroupPane(int groupPaneIndex)
	{
		return (HomePageGroupPane)pane.getComponent(groupPaneIndex);
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
