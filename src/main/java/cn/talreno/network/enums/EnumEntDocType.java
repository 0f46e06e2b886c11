/*
 * Names three document-list categories by string key, each with two display labels, and parses a
 * key back into its constant.
 */
package cn.talreno.network.enums;

public enum EnumEntDocType {
	iSign("iSign", "待我签署", "需要我签字"), otherSign("otherSign", "待他人签署", "需要他人签字"), signed(
			"signed", "已完成签署", "已完成签署");

	private String value;
	private String text;
	private String text2;

	/**
	 * Unknown keys fall back to iSign, while a null key throws NullPointerException, because a
	 * switch on a String calls hashCode on it.
	 */
	public static EnumEntDocType parseToEnum(String type) {
		switch (type) {
		case "iSign":
			return EnumEntDocType.iSign;
		case "otherSign":
			return EnumEntDocType.otherSign;
		case "signed":
			return EnumEntDocType.signed;
		}
		return EnumEntDocType.iSign;
	}

	EnumEntDocType(String value, String text, String text2) {
		this.value = value;
		this.text = text;
		this.text2 = text2;
	}

	public String getText() {
		return text;
	}

	public String getText2() {
		return text2;
	}

	public String value() {
		return value;
	}
}
