package bb.gui.swing.homepage;

/**
 * 首页代理面板界面
 * 
 * 
 */
public interface HomePageAgentPane
{

	/**
	 * 返回代理对象
	 * 
	 * @return 代理对象
	 */
	public Object getAgent();

	/**
	 * 设置当前面板的对象
	 * 
	 * @param agent
	 *            代理对象
	 */
	public void setAgent(Object agent);

	/**
	 * 让当前面板进入水平面板布局,同时重设界面的col和row属性
	 */
	public void changeToHorizontalLayout();

	/**
	 * 返回当前面板的列数目
	 */
	public int getColumnCount();
}
