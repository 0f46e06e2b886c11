/*
 * Maps document-operation codes 0 to 9 to constants, each holding its integer code and a display
 * label, so a stored or received integer can be turned back into a constant through parseToEnum.
 */
package cn.talreno.network.enums;

public enum EnumDocumentOpt {
	Invalid(0, "未操作"), Start(1, "发起签署"), Sign(2, "签署"), Remind(3, "催签"), Restart(
			4, "重新签署"), SendBack(5, "退回"), Close(6, "关闭"), Delete(7, "签署"), StartTemp(
			8, "发签署临时状态"), RestartTemp(9, "重新签署临时状态");

	/**
	 * Any code outside 0 to 9, such as -1 or 10, falls through the switch and yields Invalid, so
	 * this never returns null.
	 */
	public static EnumDocumentOpt parseToEnum(int type) {
		switch (type) {
		case 0:
			return Invalid;
		case 1:
			return Start;
		case 2:
			return Sign;
		case 3:
			return Remind;
		case 4:
			return Restart;
		case 5:
			return SendBack;
		case 6:
			return Close;
		case 7:
			return Delete;
		case 8:
			return StartTemp;
		case 9:
			return RestartTemp;
		}
		return Invalid;
	}

	EnumDocumentOpt(int mValue, String mText) {
		this.value = mValue;
		this.text = mText;
	}

	private int value;
	private String text;

	public String text() {
		return text;
	}

	public int value() {
		return value;
	}
}
