// Stand-in for the Bukkit API: the chat colour and format codes that KothInfo sends.
package org.bukkit;

public enum ChatColor {
	RED('c'), DARK_RED('4'), DARK_GRAY('8'), GREEN('a'), YELLOW('e'), BOLD('l'), GRAY('7');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	/** Turns altColorChar before a colour or format code into the section sign; leaves every other character alone. */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		char[] chars = textToTranslate.toCharArray();
		for (int i = 0; i + 1 < chars.length; i++) {
			if (chars[i] == altColorChar && "0123456789abcdefklmnorABCDEFKLMNOR".indexOf(chars[i + 1]) >= 0) {
				chars[i] = '\u00a7';
			}
		}
		return new String(chars);
	}
}
