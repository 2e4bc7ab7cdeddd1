package com.zalmevex.agilelabs.obtevio.pojo;

/**
 * POJO class For Holding Home List Items
 */
public final class RetailerHomeListItem {

    /**
     * The code field is package-private while the other fields are public, so only this package
     * and the setter can write it directly.
     */
    int         code;
    public String         mTitle;
    public String         mSubTitle;
    /**
     * Both icons are Drawables held by reference; nothing here loads, copies or clears them.
     */
    public android.graphics.drawable.Drawable mHomeIcon;
    public android.graphics.drawable.Drawable mHomeArrowIcon;

	/**
	 * @return the code
	 */
	public int getCode() {
		return code;
	}

	/**
	 * @return the mHomeArrowIcon
	 */
	public android.graphics.drawable.Drawable getmHomeArrowIcon() {
		// Getter names keep the "m" prefix of the fields, so callers use getmTitle and similar
		// names.
		return mHomeArrowIcon;
	}

	/**
	 * @return the mHomeIcon
	 */
	public android.graphics.drawable.Drawable getmHomeIcon() {
		return mHomeIcon;
	}

	/**
	 * @return the mSubTitle
	 */
	public String getmSubTitle() {
		return mSubTitle;
	}

	/**
	 * @return the mTitle
	 */
	public String getmTitle() {
		return mTitle;
	}

	/**
	 * @param code the code to set
	 */
	public void setCode(int code) {
		this.code = code;
	}

	/**
	 * @param mHomeArrowIcon the mHomeArrowIcon to set
	 */
	public void setmHomeArrowIcon(android.graphics.drawable.Drawable mHomeArrowIcon) {
		this.mHomeArrowIcon = mHomeArrowIcon;
	}

	/**
	 * @param mHomeIcon the mHomeIcon to set
	 */
	public void setmHomeIcon(android.graphics.drawable.Drawable mHomeIcon) {
		this.mHomeIcon = mHomeIcon;
	}

	/**
	 * @param mSubTitle
	 *            the mSubTitle to set
	 */
	public void setmSubTitle(String mSubTitle) {
		this.mSubTitle = mSubTitle;
	}

	/**
	 * @param mTitle
	 *            the mTitle to set
	 */
	public void setmTitle(String mTitle) {
		this.mTitle = mTitle;
	}

}
