/*
 * Base panel for one wizard step, with a description heading on top, a centre area that subclasses
 * fill, and an optional red remark at the bottom. The layout is built in the constructor from
 * getDecription and getRemark. Those overrides therefore run before the subclass's own fields are
 * initialized and can only use state available at that point.
 */
package bb.gui.company.init;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

@SuppressWarnings("serial")
public abstract class AbstractWizardPage extends JPanel implements WizardPage{
	private JLabel lbMessage = new JLabel();
	private JPanel titlePane = new JPanel(new BorderLayout());
	/**
	 * 子类在此面板上放Data/Business Component界面
	 */
	protected JPanel centerPane = new JPanel();
	private JLabel lbRemark = new JLabel();
	
	private String message = "";
	
	public AbstractWizardPage() {
		setLayout(new BorderLayout(0, 0));
		setMessage();
		setRemark();
		titlePane.add(lbMessage);
		
		// With a description, a separator goes under it and a 10-pixel vertical gap replaces the
		// zero gap set earlier.
		if(message != null && !"".equals(message)){
			setLayout(new BorderLayout(0, 10));
			JSeparator separator = new JSeparator();
			separator.setOpaque(false);
			titlePane.add(separator, BorderLayout.SOUTH);
		}
		
		add(titlePane, BorderLayout.NORTH);
		add(centerPane, BorderLayout.CENTER);
		if(!"".equalsIgnoreCase(lbRemark.getText())){
			lbRemark.setForeground(Color.RED);
			add(lbRemark, BorderLayout.SOUTH);
		}
		setOpaque(false);
		titlePane.setOpaque(false);
		centerPane.setOpaque(false);
	}
	
	private void setMessage(){
		message = getDecription();
		if(message != null && !"".equals(message)){
			// The html prefix makes the label render the description as HTML; null or empty text
			// is left unchanged.
			message = "<html>" + message;
		}
		lbMessage.setText(message);
	}
	
	private void setRemark(){
		// A null or empty remark becomes empty text, which keeps the remark label out of the
		// bottom of the layout.
		if(null==getRemark()||getRemark().isEmpty()||"".equalsIgnoreCase(getRemark())){
			lbRemark.setText("");
		}else{
			lbRemark.setText(getRemark());
		}
	}

	abstract public void initUIData() throws Exception;

	abstract public boolean saveUIData();

	abstract public Vector<String> checkError();

	abstract public String getInitStep();

	abstract public boolean showErrorMessage();
	
	abstract public Vector<String> checkWaring();

	abstract public boolean showWaringMessage();
	
	/**
	 * 返回这个页面的描述
	 */
	abstract public String getDecription();

	/**
	 * 返回这个页面的备注
	 */
	abstract public String getRemark();
}
