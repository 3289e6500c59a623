package view;

/**
 * 自定义翻页滑动控件
 */
public interface FlowIndicator extends ViewFlow.ViewSwitchListener {
	/**
	 * Notifies the indicator that the user has scrolled inside the
	 * <code>ViewFlow</code>.
	 */
	void onScrolled(int h, int v, int oldh, int oldv);

	/**
	 * Sets the ViewFlow this indicator belongs to.
	 */
	void setViewFlow(ViewFlow view);
}
