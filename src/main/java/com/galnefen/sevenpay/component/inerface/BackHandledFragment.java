package com.galnefen.sevenpay.component.inerface;

import android.support.v4.app.Fragment;

/**
 * A cashier screen that may handle the back key itself: when it starts, it tells its host
 * (a BackHandledInterface), which asks onBackPressed first.
 */
public abstract class BackHandledFragment extends Fragment {

	/** True when the fragment handled back; false lets the host do the default. */
	public abstract boolean onBackPressed();

	@Override
	public void onStart() {
		super.onStart();
		if (getActivity() instanceof BackHandledInterface) {
			((BackHandledInterface) getActivity()).setSelectedFragment(this);
		}
	}
}
