package view.pull.pulltorefresh;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * Labels, drawable and typeface for a loading indicator's pull, release and refreshing states.
 */
public interface ILoadingLayout {

	void setLastUpdatedLabel(CharSequence label);

	void setLoadingDrawable(Drawable drawable);

	void setPullLabel(CharSequence pullLabel);

	void setRefreshingLabel(CharSequence refreshingLabel);

	void setReleaseLabel(CharSequence releaseLabel);
	
	/**
	 * Set and Apply the Typeface for texts
	 */
	void setTextTypeface(Typeface tf);

}
