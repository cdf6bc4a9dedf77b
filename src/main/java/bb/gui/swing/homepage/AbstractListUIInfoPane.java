/*
 * Shows a collection of beans as a grid of label and value pairs, placed south of a list view.
 * Each setData call rebuilds the panel. It hides the panel when the input is not a collection or
 * is empty. Otherwise it builds a TableLayout of alternating label and value columns. For each
 * record and each configured property it adds a label and a read-only field wrapped in a
 * permission panel. A property entry may end in "@C" or "@P" to pick the cost or price permission
 * panel. Values are shown as integers or formatted decimals, with an optional currency prefix.
 */
package bb.gui.swing.homepage;

import bb.gui.ClientUtil;
import bb.gui.WindowUtil;
import bb.gui.base.ListUIInfoPane;
import bb.gui.base.ReflectUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PermissionPanel;

import java.awt.BorderLayout;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JLabel;
import javax.swing.JPanel;

import twaver.swing.TableLayout;

/**
 * 抽象的信息面板
 * 
 * 
 */
public class AbstractListUIInfoPane extends JPanel implements ListUIInfoPane
{

	/**
	 * 标签的名称
	 */
	private String[] labels;
	/**
	 * 标签对应的bean的属性
	 */
	private String[] propertys;
	/**
	 * 金额的币种的属性名，如果属性名是"",则使用公司的设置
	 */
	private String currency;

	/**
	 * 每条记录的行数，同一条记录占用的行数
	 */
	private int rowForEveryRecord = 1;

	/**
	 * 是否需要显示币种符号，主要是码明码晰金额
	 */
	private boolean needCurrency = true;

	/**
	 * 构造一个信息面板
	 * 
	 * @param labels
	 *            标签的名称的列表
	 * @param propertys
	 *            标签的名称对应的值的属性的列表。注意：此列表的顺序和上面的<code>labels</code>中的标签一一对应。
	 * @param needCurrency
	 *            显示金额属性时，是否需要显示币种，此构造会使币种设置为空，也既表示使用公司的设置
	 */
	public AbstractListUIInfoPane(String[] labels, String[] propertys, boolean needCurrency)
	{
		// needCurrency is set after delegating because the four-argument constructor leaves it at
		// its default of true.
		this(labels, propertys, "", 1);
		this.needCurrency = needCurrency;
	}

	/**
	 * 构造一个信息面板
	 * 
	 * @param labels
	 *            标签的名称的列表
	 * @param propertys
	 *            标签的名称对应的值的属性的列表。注意：此列表的顺序和上面的<code>labels</code>中的标签一一对应。
	 * @param currency
	 *            标签的名称对应的值的属性的列表中如果有金额属性（四舍五入版本的），那么，填写其对应的币种名称，如果用公司的设置则设置为null
	 */
	public AbstractListUIInfoPane(String[] labels, String[] propertys, String currency)
	{
		this(labels, propertys, currency, 1);
	}

	/**
	 * 构造一个信息面板
	 * 
	 * @param labels
	 *            标签的名称的列表
	 * @param propertys
	 *            标签的名称对应的值的属性的列表。注意：此列表的顺序和上面的<code>labels</code>中的标签一一对应。
	 * @param currency
	 *            标签的名称对应的值的属性的列表中如果有金额属性（四舍五入版本的），那么，填写其对应的币种名称，如果用公司的设置则设置为null
	 * @param rowForEveryRecord
	 *            每条记录的行数，比如，把一个字段显示在一行，其余的字段显示在下面
	 */
	public AbstractListUIInfoPane(String[] labels, String[] propertys, String currency, int rowForEveryRecord)
	{
		this.labels = labels;
		this.propertys = propertys;
		this.currency = currency;
		this.rowForEveryRecord = rowForEveryRecord;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setData(Object data) throws Exception
	{
		if (!(data instanceof Collection))
		{
			this.setVisible(false);
			return;
		}

		Collection result = (Collection) data;

		// 计算需要的行数
		int row = result.size() * this.rowForEveryRecord;
		// Returning here also stops a rowForEveryRecord of zero from reaching the division below.
		if (row == 0)
		{
			this.setVisible(false);
			return;
		}

		this.setVisible(true);

		// 计算需要的列数目
		int tmp = (labels.length + rowForEveryRecord - 1) / this.rowForEveryRecord;

		double[] cols = new double[tmp * 2];
		double[] rows = new double[row];

		// Even columns hold labels at preferred width, and odd columns hold values that take the
		// remaining width.
		for (int i = 0; i < cols.length; i++)
		{
			if (i % 2 == 0)
			{
				cols[i] = TableLayout.PREFERRED;
			}
			else
			{
				cols[i] = TableLayout.FILL;
			}
		}
		for (int i = 0; i < row; i++)
		{
			rows[i] = TableLayout.PREFERRED;
		}

		TableLayout layout = new TableLayout(cols, rows, 5, 5);

		this.setLayout(layout);

		// Clears the components from any earlier setData call so rebuilt cells do not stack on old
		// ones.
		this.removeAll();

		Iterator it = result.iterator();
		// 当前行的索引
		int i = -1;
		// 遍历结果列表
		while (it.hasNext())
		{
			Object total = it.next();

			// 添加所有的标签内容
			for (int col = 0; col < this.labels.length; col++)
			{
				// 当前列的索引
				int tmpCol = col % tmp;
				// The row index moves forward at the start of each group of tmp fields. With tmp 3
				// and 5 labels, fields 0–2 go on one row and fields 3–4 on the next.
				if (tmpCol == 0)
				{
					i++;
				}

				// When this property is skipped on earlier records, its cells stay empty; the column
				// comes from col, so later fields keep the same grid positions.
				if (propertys[col].equalsIgnoreCase("totalStandardCost"))
				{
					// totalStandardCost 只在最后一条记录中显示
					if (it.hasNext())
					{
						continue;
					}

				}

				// 标签
				this.add(new JLabel(this.labels[col]), tmpCol * 2 + "," + i);

				// 内容
				DisplayTextField txt = new DisplayTextField(4, true);
				// "amount@C" gives the property "amount" and the permission "C". Without exactly
				// one "@", the whole entry is the property name and the default permission panel
				// is kept.
				String[] propertyAndPermission = propertys[col].split("@");
				String property = propertys[col];
				String permission = "";
				PermissionPanel permissionPane = new PermissionPanel(true, txt);

				if (propertyAndPermission.length == 2)
				{
					property = propertyAndPermission[0];
					permission = propertyAndPermission[1];
				}

				if (permission != null && "C".equals(permission.toUpperCase()))
				{
					permissionPane = PermissionPanel.getCostPanel(txt);
				}
				else if (permission != null && "P".equals(permission.toUpperCase()))
				{
					permissionPane = PermissionPanel.getPricePanel(txt);
				}
				String str = "";
				// 整数直接显示，其余按小数位设置格式化
				if (ReflectUtil.getObjectBeanValue(total, property) instanceof Integer)
				{
					str = ReflectUtil.getObjectBeanValue(total, property).toString();
				}
				else
				{
					str = ClientUtil.getNumberStringControlledDecimal((BigDecimal) ReflectUtil.getObjectBeanValue(total,
							property));
				}
				if (this.needCurrency)
				{
					// The currency text comes first, then a space, then the formatted number.
					str = "" +
					// 如果属性名是"",则用公司的设置，否则从当前属性中获取
							(ClientUtil.isNullObject(this.currency) ? CompanySettingServerActionManager.getInstance()
									.getCompanyCurrency() : ReflectUtil.getObjectBeanValue(total, this.currency)) + " "
							+ str;
				}
				txt.setText(str);
				// The value goes in the odd column just right of its label.
				this.add(permissionPane, tmpCol * 2 + 1 + "," + i);
			}

		}

		// Styling runs after all the new components are added so that they are covered. revalidate
		// then makes the new TableLayout take effect.
		WindowUtil.setBackground(this);
		WindowUtil.setTextFieldBorder(this);
		this.revalidate();
		ClientUtil.setupWindow(this);
	}

	/**
	 * {@inheritDoc}
	 */
	public String getLayoutLocation()
	{
		return BorderLayout.SOUTH;
	}

}
