/*
 * Checks two properties-file tools on temporary files. One formats and sorts an English file. The
 * other turns a file of native characters into escapes that Properties.load reads back as the same
 * text.
 */
package bb.gui.i18n;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.Test;

public class ConvertorToolsTest {

	/**
	 * Builds an expected line: the key right-padded with spaces to 70 characters, then the rest.
	 * For example, menu.close has 10 characters and is followed by 60 spaces; a key of 70 or more
	 * characters gets no padding.
	 */
	private static String padded(String key, String rest) {
		StringBuilder line = new StringBuilder(key);
		while (line.length() < 70) {
			line.append(' ');
		}
		return line.append(rest).toString();
	}

	@Test
	public void anEnglishFileIsAlignedAndSortedInGroupsOfKeys() throws Exception {
		File file = File.createTempFile("Sales_en_US", ".properties");
		try {
			FileOutputStream out = new FileOutputStream(file);
			// The keys are out of order, one has spaces around its equals sign, and a blank line
			// sits between entries.
			out.write("sales.total = Total\nmenu.open=Open\n\nmenu.close=Close\n".getBytes("UTF-8"));
			out.close();

			ConvertorTools.formatEnglish(file.getPath());
			// Both tools rewrite the same file, formatting first and then sorting; the expected
			// lines show both applied.
			ConvertorTools.sortEnglish(file.getPath());

			// keys padded to column 70, sorted, a blank line where the part before the dot changes
			List<String> lines = Files.readAllLines(file.toPath());
			assertEquals(Arrays.asList(padded("menu.close", "=Close"), padded("menu.open", "=Open"), "",
					padded("sales.total", "= Total")), lines);
		} finally {
			file.delete();
		}
	}

	@Test
	public void aChineseFileGivesEscapesOfFourDigitsThatLoad() throws Exception {
		File file = File.createTempFile("Sales", ".Chinese.properties");
		// The output sits beside the input, with .Chinese.properties replaced by .properties; the
		// test reads and then deletes that file.
		File out = new File(file.getPath().replace(".Chinese.properties", ".properties"));
		// U+03A9 takes three hex digits; translateChinese reads the file in the platform charset
		Charset charset = Charset.defaultCharset();
		// Passing the text through the default charset keeps only what that charset can encode, so
		// the expected value equals what the file can actually hold.
		String text = new String("\u03a9\u4e2d".getBytes(charset), charset);
		try {
			FileOutputStream fout = new FileOutputStream(file);
			fout.write(("title=" + text + "\n").getBytes(charset));
			fout.close();

			ConvertorTools.translateChinese(file.getPath());

			Properties properties = new Properties();
			InputStream in = new FileInputStream(out);
			try {
				properties.load(in);
			} finally {
				in.close();
			}
			assertEquals(text, properties.getProperty("title"));
		} finally {
			file.delete();
			out.delete();
		}
	}
}
