/*
 * A combo box of currency codes from the client currency cache, with an optional blank first entry
 * for all currencies. It can also own an exchange-rate text field that follows the selection. Each
 * list row shows the code, followed by its exchange rate when the cache has one. After the main UI
 * exists, a change in the component tree reloads the model if the cache has changed and restores
 * the previous selection. getCustomExchange reads back a rate the user typed.
 */
package bb.gui.base;

import bb.common.CurrencyVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.company.CurrencyActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.CloneableComonent;

import java.awt.Component;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.math.BigDecimal;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;

public class CurrencyComboBox extends JComboBox implements CloneableComonent {
	private Map<String, CurrencyVO> currencies = null;
	private JTextField txtExchangeRate = null;
	private boolean inited = false;
	private boolean withAll = true;

	public CurrencyComboBox() {
		this(true);
	}

	public CurrencyComboBox(boolean withAll) {
		this(withAll, false);
		this.withAll = withAll;
	}

	public CurrencyComboBox(boolean withAll, boolean withExchangeRateTextField) {
		this.withAll = withAll;
		init(withAll, withExchangeRateTextField);
	}

	public JTextField getTxtExchangeRate() {
		return txtExchangeRate;
	}

	public void setSelectedItem(Object anObject) {
		super.setSelectedItem(anObject);
		if (txtExchangeRate != null) {
			// Looks the selection up by its string form; the blank entry or an unknown code finds
			// no VO and leaves the field as it is.
			CurrencyVO vo = currencies.get(getSelectedItem() + "");
			if (vo != null && inited) {
				txtExchangeRate.setText(ClientUtil.getExchangeRateNumberString(vo.getExchange()));
			}
		}
		inited = true;
	}

	public BigDecimal getCustomExchange() {
		if (txtExchangeRate == null)
			return null;

		// Only numeric, non-zero text gives a rate; for example, empty text or "0" returns null.
		if (ClientUtil.isDoubleDigit(txtExchangeRate.getText(), false)) {
			BigDecimal b = new BigDecimal(ClientUtil.getStringNumber(txtExchangeRate.getText()));
			if (b.compareTo(BigDecimal.ZERO) != 0) {
				return ClientUtil.getExchangeRateNumberBigDecimal(b);
			}
		}

		return null;
	}

	private void init(boolean withAll, boolean withExchangeRateTextField) {
		currencies = CurrencyActionManager.getCurrencyCache();
		// The model lists the cache keys in the map's own iteration order.
		DefaultComboBoxModel model = new DefaultComboBoxModel(currencies.keySet().toArray(new String[0]));
		setModel(model);
		if (withAll) {
			// The blank entry at index 0 stands for all currencies and is selected first.
			model.insertElementAt("", 0);
			setSelectedItem("");
		} else {
			// Without the blank entry, the company currency is preselected.
			String companyCurrency = CompanySettingServerActionManager.getInstance().getCompanyCurrency();
			setSelectedItem(companyCurrency);
		}

		// The rate field does not exist yet during the initial selection above. Resetting the flag
		// means the first setSelectedItem after construction fills nothing and only sets the flag
		// to true. The field is first filled on the selection after that.
		inited = false;
		if (withExchangeRateTextField) {
			txtExchangeRate = new JTextField();
		}

		setRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
					boolean cellHasFocus) {
				JLabel component = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected,
						cellHasFocus);
				// The blank entry and codes without a cached rate show only the value.
				CurrencyVO vo = currencies.get(value + "");
				if (vo != null && vo.getExchange() != null) {
					component.setText((value == null ? "" : value) + " " + ClientUtil.getExchangeRateNumberString(vo.getExchange()));
				} else {
					component.setText((value == null ? "" : value) + "");
				}
				return component;
			}
		});

		this.addHierarchyListener(new HierarchyListener() {

			public void hierarchyChanged(HierarchyEvent e) {
				// Map.equals compares the entries, so the model is rebuilt only when the cache
				// holds different currencies or rates.
				if (AbstractMainUI.isInstanced() && !currencies.equals(CurrencyActionManager.getCurrencyCache())) {
					currencies = CurrencyActionManager.getCurrencyCache();
					DefaultComboBoxModel model = new DefaultComboBoxModel(currencies.keySet().toArray(new String[0]));

					if (withAll) {
						model.insertElementAt("", 0);
					}
					// Saved before setModel so the same code is reselected in the new model; that
					// call also refreshes the rate field.
					String oldCurrency = (String) getSelectedItem();
					setModel(model);
					setSelectedItem(oldCurrency);
				}
			}

		});
	}

	public JComponent cloneComponent() throws Exception {
		// The clone uses the one-argument constructor, so it never has an exchange-rate field;
		// only the selection is copied.
		CurrencyComboBox newBox = new CurrencyComboBox(withAll);
		newBox.setSelectedItem(getSelectedItem());
		return newBox;
	}
}
