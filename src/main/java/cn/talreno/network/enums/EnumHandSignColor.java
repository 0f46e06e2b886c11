/*
 * Each constant stores a fully opaque colour int, which value() returns for painting.
 */
package cn.talreno.network.enums;

/** Pen colours of the hand signature (ARGB). */
public enum EnumHandSignColor {
	Black(0xFF000000), Blue(0xFF1E50C8), Red(0xFFD22828);

	EnumHandSignColor(int mValue) {
		this.value = mValue;
	}

	private int value;

	public int value() {
		return value;
	}
}
