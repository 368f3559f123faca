package co.ixnotor.base.util;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments, and the callback their host activities implement.
 */
public class IxnotorFragment extends Fragment {

    public interface FragmentInteractionListener {
        void onFragmentInteraction(boolean isShow, boolean isClose);
    }
}
