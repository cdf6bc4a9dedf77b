/*
 * A vertical bar whose height is 10 pixels per unit of load. Load above maxLoad is painted as a
 * horizontal sub-range band at the bottom of the bar, and the node is hidden whenever load is
 * zero.
 */
package bb.gui.man.mps;

import java.awt.Color;
import java.awt.Font;

/**
 * 
 * 显示工作量的节点，超出最大负荷的部分通过subrange显示
 *
 */
public class WorkLoadNode extends SubRangeNode {

	private int maxLoad = 0;

	private int load = 0;

	public WorkLoadNode(int width,int height) {
		init();
		setSize(width, height);
	}

	private void init() {
		setImage("-");
		putLabelColor(Color.black);
		putLabelHighlightable(false);
		putLabelPosition(1);
		putLabelFont(new Font("Dialog",Font.BOLD,10));
		super.setSubRangeType(SubRangeNode.SUB_RANGE_TYPE_HORIZONAL);
		putCustomDraw(false);
		putCustomDrawFill(false);
		putCustomDrawOutline(true);
	}
	
	public int getLoad(){
		return load;
	}
	
	public void setLoad(int load){
		this.load =load;
		fireShowLoad();
	}

	public void addLoad(int workLoad) {
		load += workLoad;
		// A negative total clamps to zero, which hides the node.
		if(load<=0){
			load =0;
		}
		setLoad(load);
	}

	public void addWorkLoad() {
		this.load++;
		setLoad(load);
	}

	public int getMaxLoad() {
		return this.maxLoad;
	}

	/**
	 * Changing the maximum does not redraw; it takes effect at the next load change.
	 */
	public void setMaxLoad(int maxLoad) {
		this.maxLoad = maxLoad;
	}

	private void fireShowLoad() {
		this.setVisible(true);
		// For example, load 7 gives height 70.
		this.setSize(getSize().width, 10 * load);
		// With maxLoad 5 and load 7, the band covers offsets 50 to 70; at or below maxLoad the
		// earlier sub-range is left as it was.
		if (maxLoad < load) {
			subRange(maxLoad * 10, 10 * load);
		}
		if(load<=0){
			setVisible(false);
		}
	}
}
