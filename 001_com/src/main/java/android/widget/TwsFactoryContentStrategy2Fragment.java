/*
 * A fragment that shows a view passed in at construction instead of inflating a layout.
 */
package android.widget;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class TwsFactoryContentStrategy2Fragment extends Fragment {
	private View mTabContent;

    public TwsFactoryContentStrategy2Fragment() {
    }

    public TwsFactoryContentStrategy2Fragment(View content) {
    	this.mTabContent = content;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the stored view as it is; after the no-argument constructor this is null, so the
        // fragment shows no UI.
        return mTabContent;
    }
}
